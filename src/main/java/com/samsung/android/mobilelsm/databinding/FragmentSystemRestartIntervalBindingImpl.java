/*
 * Connects the system restart interval layout to its view model and fragment, and forwards both
 * into the included bottom one-button binding. The view model's dimBtnOk LiveData sets the
 * button's dim state, and the fragment's onEvents method becomes the button's click handler.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * then pushes new values into layoutControl and runs that binding's own pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into layoutControl, so both
 * bindings refresh and observe together.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSystemRestartIntervalBindingImpl extends FragmentSystemRestartIntervalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, at index 0, contains the layout_bottom_one_button include, which is stored at
        // index 1. The RecyclerView is found by id at index 2, which gives the array size of 3
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_one_button"},
            new int[] {1},
            new int[] {com.samsung.android.mobilelsm.R.layout.layout_bottom_one_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.functionList, 2);
    }
    // listeners
    @Nullable
    private Function1Impl mFragmentOnEventsListener;

    public FragmentSystemRestartIntervalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSystemRestartIntervalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Marks layoutControl as nested in this binding. executeBindings drives it later through
        // executeBindingsOn.
        setContainedBinding(this.layoutControl);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both masks 0x16 and 0x18, so the next pass rewrites both the dim
                // state and the click listener. The included binding keeps its own flags, so it is
                // invalidated as well.
                mDirtyFlags = 0x10L;
        }
        layoutControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, because executeBindings
        // finishes by running it.
        if (layoutControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 59 and 20 are the ones setVm and setFragment announce. Any other id returns false.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalViewModel) variable);
        }
        else if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x18, so a new fragment rebuilds the click listener
            // without re-reading dimBtnOk.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same lifecycle owner lets the included binding's LiveData observers follow
        // this screen's lifecycle.
        layoutControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutControl((com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) object, fieldId);
            case 1 :
                return onChangeVmDimBtnOk((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutControl(com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding LayoutControl, int fieldId) {
        // Bit 0x1 is in neither update mask. It only marks the binding pending, and the pass it
        // triggers still runs executeBindingsOn(layoutControl).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDimBtnOk(androidx.lifecycle.LiveData<java.lang.Boolean> VmDimBtnOk, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmDimBtnOk = null;
        boolean vmDimBtnOkGet = false;
        com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalViewModel vm = mVm;
        java.lang.Boolean vmDimBtnOkGet_1 = null;
        com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalFragment fragment = mFragment;
        Function1Impl fragmentOnEventsListener = null;

        // Mask 0x16 covers dimBtnOk, vm and full invalidation. A missing view model or a null
        // value unboxes to false, so the button is set to not dimmed.
        if ((dirtyFlags & 0x16L) != 0) {


                if (vm != null) {
                    // read vm.dimBtnOk
                    vmDimBtnOk = vm.getDimBtnOk();
                }
                updateLiveDataRegistration(1, vmDimBtnOk);


                if (vmDimBtnOk != null) {
                    // read vm.dimBtnOk.getValue()
                    vmDimBtnOkGet_1 = vmDimBtnOk.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.dimBtnOk.getValue())
                vmDimBtnOkGet = androidx.databinding.ViewDataBinding.safeUnbox(vmDimBtnOkGet_1);
        }
        // Mask 0x18 covers fragment and full invalidation. With no fragment, the listener stays
        // null and setOnClickEvent receives null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (fragment != null) {
                    // reuse the cached listener, creating it on first use
                    if (mFragmentOnEventsListener == null) {
                        mFragmentOnEventsListener = new Function1Impl();
                    }
                    fragmentOnEventsListener = mFragmentOnEventsListener.setValue(fragment);
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.layoutControl.setDimButton(vmDimBtnOkGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutControl.setOnClickEvent(fragmentOnEventsListener);
        }
        // Runs the included binding only after the new dim state and listener have been pushed
        // into it.
        executeBindingsOn(layoutControl);
    }
    /**
     * Adapts the fragment's onEvents method to a Kotlin Function1 so it can be handed over as a
     * click callback. One instance is kept and retargeted on each pass.
     */
    public static class Function1Impl implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>{
        private com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalFragment value;
        @Override
        public kotlin.Unit invoke(android.view.View view) {
            value.onEvents(view);
            return null;
        }
        public Function1Impl setValue(com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalFragment value) {
            this.value = value;
            // Returning null for a null fragment means the button receives null rather than a
            // wrapper with no target.
            return this.value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutControl
        flag 1 (0x2L): vm.dimBtnOk
        flag 2 (0x4L): vm
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
