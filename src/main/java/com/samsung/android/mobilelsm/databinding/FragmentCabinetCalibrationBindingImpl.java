/*
 * Binds the cabinet calibration fragment layout by locating its eleven id'd views and handing them
 * to the base binding's typed fields, with a ScrollView as the root. The constructor has
 * mapBindings fill a 12-slot array (slot 0 is the root, slots 1 to 11 come from the static id
 * table), casts each slot in the order the superclass constructor expects, tags the root and
 * invalidates. No layout expression reads the view model, so the dirty flags only track whether a
 * pass is pending: invalidateAll sets them and executeBindings clears them.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.CabinetCalibrationViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView;
import com.samsung.android.mobilelsm.utils.view.customview.SignageTabLayout;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;
import com.samsung.android.mobilelsm.utils.view.stepviewpager.NoSwipeViewPager;

public class FragmentCabinetCalibrationBindingImpl extends FragmentCabinetCalibrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is kept
        // for the root, so the ids use 1 to 11 and the array size passed below is 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.glLeft, 2);
        sViewsWithIds.put(R.id.glRight, 3);
        sViewsWithIds.put(R.id.tvGuide, 4);
        sViewsWithIds.put(R.id.llListCabinets, 5);
        sViewsWithIds.put(R.id.layoutCabinetGroup, 6);
        sViewsWithIds.put(R.id.zoomLayout, 7);
        sViewsWithIds.put(R.id.layoutCabinetGroupZoom, 8);
        sViewsWithIds.put(R.id.layoutCabinetGroupZoomFake, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentCabinetCalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns 12 entries: the root at index 0 and each
        // view whose id is in sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCabinetCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false. Each cast must match the index table; for example, bindings[2] and
        // bindings[3] are the glLeft and glRight guidelines.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (LayoutCabinetView) bindings[6]
            , (LayoutCabinetView) bindings[8]
            , (LayoutCabinetView) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (SignageTabLayout) bindings[10]
            , (TextView) bindings[4]
            , (NoSwipeViewPager) bindings[11]
            , (ZoomLayout) bindings[7]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root view's tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. requestRebind runs
                // outside the lock.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 59 is accepted and routed to setVm. Any other id returns false, telling
        // the caller this layout has no such variable.
        if (59 == variableId) {
            setVm((CabinetCalibrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CabinetCalibrationViewModel Vm) {
        // Only stores the model; no dirty bit or rebind is requested, because executeBindings
        // reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
