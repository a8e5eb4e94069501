package vd.samsung.mobilecalibration.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text parses as an integer inside the range, or as one
 * that more typed digits can still bring into the range, and the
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
            // Builds the text as it will be after the edit replaces dest[dstart, dend).
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            // Clearing the field stays allowed.
            if (result.isEmpty())
                return null;
            int input = Integer.parseInt(result);
            if (isInRange(mIntMin, mIntMax, input) || canReachRange(mIntMin, mIntMax, input))
                return null;
        } catch (NumberFormatException nfe) { }
        // Empty string rejects the input, including a lone minus sign or an out-of-range value.
        return "";
    }
 
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    private boolean canReachRange(int a, int b, long c) {
        long lo = Math.min(a, b), hi = Math.max(a, b);
        for (long p = 10; p <= 10000000000L; p *= 10) {
            long first = c * p;
            long last = c < 0 ? first - (p - 1) : first + (p - 1);
            if (Math.max(lo, Math.min(first, last)) <= Math.min(hi, Math.max(first, last)))
                return true;
            if (Math.abs(first) > 4294967296L)
                break;
        }
        return false;
    }
}
