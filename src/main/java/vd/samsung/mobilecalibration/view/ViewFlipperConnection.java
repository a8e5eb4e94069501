/*
 * Shows the connection screen: at build time it inflates a portrait or landscape layout, chosen by
 * the current orientation, and adds it as its only child. Both lifecycle hooks do nothing, so this
 * view keeps no state and needs no call order.
 */
package vd.samsung.mobilecalibration.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.ViewFlipperInterface;
import vd.samsung.mobilecalibration.util.Logger;

public class ViewFlipperConnection extends ConstraintLayout implements ViewFlipperInterface {

    private final String ClassName = "ViewFlipperConnection";
    private final Context mContext;

    public ViewFlipperConnection(Context context) {
        super(context);
        mContext = context;
        Logger.addDebug(ClassName, "ViewFlipperConnection");
        initView();
    }

    public ViewFlipperConnection(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        Logger.addDebug(ClassName, "ViewFlipperConnection atts");
        initView();
    }

    /**
     * defStyleAttr is not passed to the superclass here, so this constructor behaves like the
     * two-argument one.
     */
    public ViewFlipperConnection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        mContext = context;
        Logger.addDebug(ClassName, "ViewFlipperConnection atts defStyle");
        initView();
    }

    private void initView() {
        Logger.addDebug(ClassName, "initView + ");
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int orientation = mContext.getResources().getConfiguration().orientation;
        // Any orientation other than portrait or landscape inflates nothing, leaving this view
        // empty.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            View v = li.inflate(R.layout.viewflipper_port_connect, this, false);
            addView(v);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View v = li.inflate(R.layout.viewflipper_land_connect, this, false);
            addView(v);
        }
        Logger.addDebug(ClassName, "initView -");
    }

    /**
     * Both hooks are required by ViewFlipperInterface and do no work for this view.
     */
    @Override
    public void viewResume() {}

    @Override
    public void viewPause() {}
}
