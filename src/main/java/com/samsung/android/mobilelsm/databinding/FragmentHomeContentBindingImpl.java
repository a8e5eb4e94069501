/*
 * Holds the views of the home content screen and drives binding for its two included child
 * layouts. The static tables tell mapBindings which of the 27 slots each view fills: three
 * tag-found containers at slots 0 to 2, the included layouts at slots 4 and 5 inside the container
 * at slot 2, and id-matched views in the other slots. The constructor casts those slots into the
 * parent's fields, registers the child bindings, then calls invalidateAll so a first rebind is
 * scheduled. A change reported by either child sets a bit in mDirtyFlags, and executeBindings
 * clears the flags and runs the children's pending bindings; this binding evaluates no expressions
 * of its own.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeContentBindingImpl extends FragmentHomeContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 27 slots that mapBindings fills; setIncludes records that the view in
        // slot 2 holds two included layouts, named here, which land in slots 4 and 5 and come from
        // the given layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2, 
            new String[] {"layout_list_connected_device", "layout_sbox_full"},
            new int[] {4, 5},
            new int[] {com.samsung.android.mobilelsm.R.layout.layout_list_connected_device,
                com.samsung.android.mobilelsm.R.layout.layout_sbox_full});
        // Maps each view id to its slot in the bindings array; slots 0 to 2 and the two includes
        // have no entry here and are located another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.btnAllSettings, 3);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.toolbar, 6);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glRight, 7);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glCenterForHeader, 8);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtTitle, 9);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.imgDevice, 10);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.imgDeviceStatus, 11);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtDeviceName, 12);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtDeviceIP, 13);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.btnMenu, 14);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.layoutHomeRoot, 15);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.gl3_home, 16);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.gl4_home, 17);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtQuickControl, 18);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.btnEdit, 19);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.functionList, 20);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.overlayView, 21);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.bottom_sheet, 22);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.bottom_sheet_shadow, 23);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.button_drag, 24);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.tab_layout, 25);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.pager, 26);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentHomeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 27 entries, which the
        // private constructor casts by index, so its length must cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentHomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two child bindings that
        // onFieldChange handles as ids 0 and 1; each cast must agree with the view type at that
        // slot or a ClassCastException follows.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.LayoutListConnectedDeviceBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.samsung.android.mobilelsm.databinding.LayoutSboxFullBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[21]
            , (com.samsung.android.mobilelsm.ui.homecontent.bottomsheetviewpager.BottomSheetViewPager) bindings[26]
            , (com.samsung.android.mobilelsm.utils.view.customview.SignageTabLayout) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            );
        // These views have no entry in sViewsWithIds, so they were found through their tags during
        // mapping; the tags are cleared once the references are held.
        this.layoutConstraint.setTag(null);
        // Registers both included bindings with this parent so they are bound as part of it.
        setContainedBinding(this.layoutDeviceList);
        setContainedBinding(this.layoutSboxFull);
        this.llMain.setTag(null);
        // The root CoordinatorLayout is kept only here, not in the parent's fields.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll touches layoutDeviceList and layoutSboxFull, which must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, kept apart from 0x1 and 0x2 set by the child change
                // handlers; plain assignment drops earlier bits since everything will be rebound.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated as well so a full rebind also reaches the included layouts.
        layoutDeviceList.invalidateAll();
        layoutSboxFull.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock their writers use; pending work in either include
        // also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDeviceList.hasPendingBindings()) {
            return true;
        }
        if (layoutSboxFull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of vm
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel) variable);
        }
        else {
            // Any other id is reported as not set, since vm is the only variable this layout
            // accepts.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel Vm) {
        // Only stores the view model; no dirty bit is set here and executeBindings does not read
        // mVm, so this call schedules no rebind.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layouts observe lifecycle-aware data under the same owner as
        // this binding.
        layoutDeviceList.setLifecycleOwner(lifecycleOwner);
        layoutSboxFull.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the device list include and id 1 the full sbox include; any other id returns
        // false, meaning nothing became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDeviceList((com.samsung.android.mobilelsm.databinding.LayoutListConnectedDeviceBinding) object, fieldId);
            case 1 :
                return onChangeLayoutSboxFull((com.samsung.android.mobilelsm.databinding.LayoutSboxFullBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDeviceList(com.samsung.android.mobilelsm.databinding.LayoutListConnectedDeviceBinding LayoutDeviceList, int fieldId) {
        // Only field id 0 is acted on; bit 0x1 records the device list change and the true result
        // tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSboxFull(com.samsung.android.mobilelsm.databinding.LayoutSboxFullBinding LayoutSboxFull, int fieldId) {
        // Same handling for the second include, recording the change in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children execute, so a change reported while they run
            // sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutDeviceList);
        executeBindingsOn(layoutSboxFull);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
