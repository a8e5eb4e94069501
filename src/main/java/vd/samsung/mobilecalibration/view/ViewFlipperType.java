/*
 * Lets the user choose the wall type with two radio buttons: the land button stores 0 in
 * DataManager and the port button stores 1. The layout is inflated for the current orientation,
 * the view registers itself with DataManager as its type-view listener, and both buttons route
 * their clicks through checkedType. setTypeCheck copies DataManager's stored value back onto the
 * buttons on creation and on every resume.
 */
package vd.samsung.mobilecalibration.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.ViewFlipperInterface;
import vd.samsung.mobilecalibration.util.Logger;

public class ViewFlipperType extends ConstraintLayout implements ViewFlipperInterface {
    private DataManager dManager;
    private RadioButton radio_land;
    private RadioButton radio_port;

    private String ClassName = "ViewFlipperType";

    public ViewFlipperType(@NonNull Context context) {
        super(context);
        initView();
    }

    public ViewFlipperType(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewFlipperType(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        Logger.addDebug(ClassName, "initView + ");
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        int orientation = getContext().getResources().getConfiguration().orientation;
        final View view;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = inflater.inflate(R.layout.viewflipper_port_type, this, false);

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view = inflater.inflate(R.layout.viewflipper_land_type, this, false);

        } else {
            view = null;
        }
        addView(view);
        dManager = DataManager.getInstance(getContext().getApplicationContext());
        dManager.setTypeViewListener(new WeakReference<>(this));
        Logger.addDebug(ClassName, "initView -");

        // The buttons live in the inflated layout, so they can only be found after addView.
        radio_land = (RadioButton) findViewById(R.id.radio_land);
        radio_port = (RadioButton) findViewById(R.id.radio_port);
        radio_land.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                checkedType(v);
            }
        });
        radio_port.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                checkedType(v);
            }
        });
        setTypeCheck();
    }
    /**
     * Sets both buttons explicitly, so exactly one is checked after each click, and writes the
     * matching wall type to DataManager.
     */
    public void checkedType(View v) {
        int id = v.getId();
        if (id == R.id.radio_land) {
            radio_land.setChecked(true);
            radio_port.setChecked(false);
            dManager.setWallType(0);
        } else if (id == R.id.radio_port) {
            radio_port.setChecked(true);
            radio_land.setChecked(false);
            dManager.setWallType(1);
        } else {
            // Any view other than the two buttons is rejected with an exception.
            throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }
    /**
     * Any stored value other than 0 shows the port button as checked.
     */
    private void setTypeCheck() {
        if (dManager.getWallType() == 0) {
            radio_land.setChecked(true);
            radio_port.setChecked(false);
        } else {
            radio_port.setChecked(true);
            radio_land.setChecked(false);
        }
    }

    @Override
    public void viewResume() {
        // Re-reads the stored wall type so the buttons match DataManager whenever this page is
        // resumed.
        setTypeCheck();
    }

    @Override
    public void viewPause() {

    }
}
