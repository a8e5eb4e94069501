/*
 * Keeps the bottom button of the input-signal-plus layout in step with its fragment and view
 * model. Setting vm or fragment, or a change in the observed vm.getDimButtonOK() LiveData, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits
 * and recomputes only the values whose bits are set. The dim state comes from the LiveData, and
 * the click handler wraps fragment.onClickEvent in a reused Function1Impl. Both are pushed into
 * the included layoutBottomInputSignal binding, and then that binding runs its own pending work.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentInputSingalPlusBindingImpl extends FragmentInputSingalPlusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root RelativeLayout, 1 is the included
        // layout_bottom_one_button placed under slot 0, and 2 is the RecyclerView found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_one_button"},
            new int[] {1},
            new int[] { com.samsung.android.mobilelsm.R.layout.layout_bottom_one_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.rcvFunctionListInputSignalPlus, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private Function1Impl mFragmentOnClickEventKotlinJvmFunctionsFunction1;

    public FragmentInputSingalPlusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInputSingalPlusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields match the ids handled in onFieldChange: 0 for the included layout and
        // 1 for vm.dimButtonOK.
        super(bindingComponent, root, 2
            , (com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.layoutBottomInputSignal);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-values bit and lies inside both masks used in executeBindings
                // (0x16 and 0x18), so a full invalidate recomputes both the dim state and the
                // click handler.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty flags, so it is invalidated as well.
        layoutBottomInputSignal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBottomInputSignal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the id setVm reports through notifyPropertyChanged, and 20 is the one setFragment
        // reports; any other id changes nothing and returns false.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusViewModel) variable);
        }
        else if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is the vm bit; together with 0x2 and 0x10 it makes up the mask 0x16, so a new
            // view model makes the next pass re-read dimButtonOK.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 is the fragment bit; with 0x10 it makes up the mask 0x18, so only the click
            // handler is rebuilt.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData in the included layout is observed only when it has a lifecycle owner, so the
        // same owner is passed down.
        layoutBottomInputSignal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomInputSignal((com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) object, fieldId);
            case 1 :
                return onChangeVmDimButtonOK((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomInputSignal(com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding LayoutBottomInputSignal, int fieldId) {
        // Only a change reported for all fields marks this slot. Its bit 0x1 falls in neither
        // mask, so no setter in executeBindings runs for it; the child's own work runs via
        // executeBindingsOn.
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDimButtonOK(androidx.lifecycle.LiveData<java.lang.Boolean> VmDimButtonOK, int fieldId) {
        // A full change of the LiveData sets 0x2, which is inside the 0x16 mask, so the next pass
        // re-reads the dim value.
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmDimButtonOKGetValue = null;
        com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmDimButtonOK = null;
        Function1Impl fragmentOnClickEventKotlinJvmFunctionsFunction1 = null;
        boolean vmDimButtonOKBoolean = false;
        com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusFragment fragment = mFragment;

        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.dimButtonOK
                    vmDimButtonOK = vm.getDimButtonOK();
                }
                // Points local field 1 at the current LiveData, or at nothing when vm is null, so
                // the LiveData of a replaced view model stops marking this binding dirty.
                updateLiveDataRegistration(1, vmDimButtonOK);


                if (vmDimButtonOK != null) {
                    // read vm.dimButtonOK.getValue()
                    vmDimButtonOKGetValue = vmDimButtonOK.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.dimButtonOK.getValue())
                vmDimButtonOKBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmDimButtonOKGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // The cached Function1Impl is created once and reused, and setValue swaps in the
                // current fragment. With a null fragment the handler stays null, and the
                // setOnClickEvent call below clears it.
                if (fragment != null) {
                    // read (fragment)::onClickEvent
                    fragmentOnClickEventKotlinJvmFunctionsFunction1 = (((mFragmentOnClickEventKotlinJvmFunctionsFunction1 == null) ? (mFragmentOnClickEventKotlinJvmFunctionsFunction1 = new Function1Impl()) : mFragmentOnClickEventKotlinJvmFunctionsFunction1).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // safeUnbox turns a null value into false, so the value passed here is false when
            // there is no vm or no value yet.
            this.layoutBottomInputSignal.setDimButton(vmDimButtonOKBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutBottomInputSignal.setOnClickEvent(fragmentOnClickEventKotlinJvmFunctionsFunction1);
        }
        // The included layout runs its pending bindings only after its setters were called, so it
        // sees the new values.
        executeBindingsOn(layoutBottomInputSignal);
    }
    // Listener Stub Implementations
    public static class Function1Impl implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>{
        private com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusFragment value;
        @Override
        public kotlin.Unit invoke(android.view.View arg0) { 
            // Forwards the clicked view to the fragment stored by the most recent setValue call.
            this.value.onClickEvent(arg0);
            return null;
        }
        public Function1Impl setValue(com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusFragment value) {
            this.value = value;
            return this.value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBottomInputSignal
        flag 1 (0x2L): vm.dimButtonOK
        flag 2 (0x4L): vm
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
