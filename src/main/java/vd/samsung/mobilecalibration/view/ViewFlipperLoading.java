/*
 * Inflates the loading layout into this ConstraintLayout and registers the view with the shared
 * DataManager as its connection-view listener. Each of the four constructors ends in innitView, so
 * the layout is added whether the view is built from code or from XML. viewResume and viewPause
 * only log.
 */
package vd.samsung.mobilecalibration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.ViewFlipperInterface;
import vd.samsung.mobilecalibration.util.Logger;

public class ViewFlipperLoading extends ConstraintLayout implements ViewFlipperInterface {
    private final String CLASSNAME = "ViewFlipperLoading";
    /**
     * Field initializers run right after the super constructor returns, so getContext() is already
     * set and dManager is ready before innitView is called.
     */
    private final DataManager dManager = DataManager.getInstance(getContext().getApplicationContext());

    public ViewFlipperLoading(@NonNull Context context) {
        super(context);
        innitView();
    }

    public ViewFlipperLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        innitView();
    }

    public ViewFlipperLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        innitView();
    }

    public ViewFlipperLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        innitView();
    }

    public void innitView() {
        Logger.addDebug(CLASSNAME, "innitView Entry");
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false still resolves the layout's root params against this
        // parent; the view is attached explicitly on the next line.
        View loading = inflater.inflate(R.layout.viewflipper_port_loading, this, false);
        addView(loading);
        // Only a weak reference is handed over, so holding it does not by itself keep this view
        // reachable.
        dManager.setConnectionViewListener(new WeakReference<>(this));
    }

    @Override
    public void viewResume() {
        Logger.addDebug(CLASSNAME, "viewResume Entry");
    }

    @Override
    public void viewPause() {
        Logger.addDebug(CLASSNAME, "viewPause Entry");
    }
}
