package vd.samsung.mobilecalibration.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text parses as an integer inside the range, and the
 * bounds may be given in either order.
 */
public class MinMaxFilter implements InputFilter {
 
    private int mIntMin;
    private int mIntMax;
 
    public MinMaxFilter(int minValue, int maxValue) {
        this.mIntMin = minValue;
        this.mIntMax = maxValue;
    }
 
    public MinMaxFilter(String minValue, String maxValue) {
        this.mIntMin = Integer.parseInt(minValue);
        this.mIntMax = Integer.parseInt(maxValue);
    }
 
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Joins the new input after the whole current text, ignoring dstart and dend, so edits
            // in the middle are checked as if appended.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(mIntMin, mIntMax, input))
                return null;
        } catch (NumberFormatException nfe) { }
        // Empty string rejects the input, including a lone minus sign or an out-of-range value.
        return "";
    }
 
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
