/*
 * Binds the reset layout to its fragment and view model. The views are mapped into an array of 12,
 * and changed inputs are tracked as bits in mDirtyFlags. On each rebind, the view model's selected
 * option sets the three checkboxes and the bottom button's dim state, and the fragment's onEvents
 * handler is wired as the click listener. Setters and LiveData change callbacks only OR bits into
 * the mask and request a rebind. executeBindings then takes and clears the mask under the same
 * lock and updates only the views whose inputs are flagged. The included bottom button binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentResetSboxBindingImpl extends FragmentResetSboxBinding  {

    /**
     * Describes the single included layout; 12 is the total number of slots that mapBindings
     * fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The included layout sits under root slot 0, and its binding lands in slot 4, which the
        // constructor casts to LayoutBottomOneButtonBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_one_button"},
            new int[] {4},
            new int[] {com.samsung.android.mobilelsm.R.layout.layout_bottom_one_button});
        // Views that only need an id lookup get fixed slots 5 to 11; the root and the three
        // checkboxes are found by tag instead, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glLeft, 5);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.sboxLayoutAll, 6);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtAll, 7);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.sboxLayoutPicture, 8);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtPicture, 9);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.sboxLayoutSystem, 10);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtSystem, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached listener stubs
    private Function1Impl mFragmentOnEventsKotlinJvmFunctionsFunction1;
    /**
     * Both listener stubs are created once and reused; a later rebind only swaps the fragment they
     * point to.
     */
    private OnClickListenerImpl mFragmentOnEventsAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set so that any check before the first binding sees pending work; the
     * constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    public FragmentResetSboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 12-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentResetSboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the included binding and slot 1 is the selected-option
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags used only to locate these views during mapping.
        this.chbAll.setTag(null);
        this.chbPicture.setTag(null);
        this.chbSystem.setTag(null);
        // Links the included binding to this one as its container before the first rebind runs.
        setContainedBinding(this.layoutControl);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of ORing drops no work, because 0x10 is in both masks
                // that executeBindings tests, so every block runs.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so its own views refresh in the same cycle.
        layoutControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this binding still has work; otherwise the answer depends on the
            // included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 and 59 are the same ids that setFragment and setVm pass to notifyPropertyChanged; any
        // other id returns false because this layout declares no other variable.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 makes the next pass rebuild the click listeners; notifyPropertyChanged lets
            // observers of this binding see the new fragment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread selectedOption from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same lifecycle as this
        // one.
        this.layoutControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number: 0 for the included binding and 1 for the LiveData
        // registered through updateLiveDataRegistration(1, ...); any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutControl((com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) object, fieldId);
            case 1 :
                return onChangeVmSelectedOption((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutControl(com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding LayoutControl, int fieldId) {
        // Only field id 0, meaning the whole object changed, sets bit 0x1; other property ids are
        // reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedOption(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSelectedOption, int fieldId) {
        // Bit 0x2 is part of mask 0x1a, so a new LiveData value re-evaluates the checkboxes and
        // the dim state.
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
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmGetSboxAll = false;
        com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxFragment fragment = mFragment;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSelectedOption = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmSelectedOptionGetValue0 = 0;
        com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxViewModel vm = mVm;
        java.lang.Integer vmSelectedOptionGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmSelectedOptionGetValue = false;
        boolean vmGetSboxSystem = false;
        boolean vmSboxPictureGetValue = false;
        Function1Impl fragmentOnEventsKotlinJvmFunctionsFunction1 = null;
        OnClickListenerImpl fragmentOnEventsAndroidViewViewOnClickListener = null;

        // 0x14 combines the fragment bit 0x4 with the invalidate-all bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {



                // If the fragment is null, both listeners stay null, and the later block removes
                // the click listeners from the views.
                if (fragment != null) {
                    // read fragment::onEvents
                    fragmentOnEventsKotlinJvmFunctionsFunction1 = (((mFragmentOnEventsKotlinJvmFunctionsFunction1 == null) ? (mFragmentOnEventsKotlinJvmFunctionsFunction1 = new Function1Impl()) : mFragmentOnEventsKotlinJvmFunctionsFunction1).setValue(fragment));
                    // read fragment::onEvents
                    fragmentOnEventsAndroidViewViewOnClickListener = (((mFragmentOnEventsAndroidViewViewOnClickListener == null) ? (mFragmentOnEventsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnEventsAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0x1a combines selectedOption 0x2, vm 0x8 and invalidate-all 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.selectedOption
                    vmSelectedOption = vm.getSelectedOption();
                }
                // Replaces whatever LiveData slot 1 observed before, including with none when vm
                // is null, so a replaced view model's old LiveData stops triggering rebinds.
                updateLiveDataRegistration(1, vmSelectedOption);


                // If vm, the LiveData or its value is null, safeUnbox yields 0: all three boxes
                // end unchecked and the dim flag is true. A value of 2 checks only chbPicture and
                // clears the dim flag, and a value outside 0 to 3 checks nothing and also leaves
                // the button undimmed.
                if (vmSelectedOption != null) {
                    // read vm.selectedOption.getValue()
                    vmSelectedOptionGetValue = vmSelectedOption.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedOption.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmSelectedOptionGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectedOptionGetValue);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedOption.getValue())) == (2)
                vmSboxPictureGetValue = (androidxDatabindingViewDataBindingSafeUnboxVmSelectedOptionGetValue0) == (2);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedOption.getValue())) == (3)
                vmGetSboxSystem = (androidxDatabindingViewDataBindingSafeUnboxVmSelectedOptionGetValue0) == (3);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedOption.getValue())) == (1)
                vmGetSboxAll = (androidxDatabindingViewDataBindingSafeUnboxVmSelectedOptionGetValue0) == (1);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedOption.getValue())) == (0)
                androidxDatabindingViewDataBindingSafeUnboxVmSelectedOptionGetValue = (androidxDatabindingViewDataBindingSafeUnboxVmSelectedOptionGetValue0) == (0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbAll, vmGetSboxAll);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbPicture, vmSboxPictureGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbSystem, vmGetSboxSystem);
            // The bottom button is dimmed exactly when the selected option is 0.
            this.layoutControl.setDimButton(androidxDatabindingViewDataBindingSafeUnboxVmSelectedOptionGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All three checkboxes share one listener, which passes the clicked view to the
            // fragment's onEvents.
            this.chbAll.setOnClickListener(fragmentOnEventsAndroidViewViewOnClickListener);
            this.chbPicture.setOnClickListener(fragmentOnEventsAndroidViewViewOnClickListener);
            this.chbSystem.setOnClickListener(fragmentOnEventsAndroidViewViewOnClickListener);
            this.layoutControl.setOnClickEvent(fragmentOnEventsKotlinJvmFunctionsFunction1);
        }
        // Runs the included binding's pending work after its setters above, so the dim state and
        // click handler reach its views in this same pass.
        executeBindingsOn(layoutControl);
    }
    // Listener Stub Implementations
    public static class Function1Impl implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
        private com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxFragment value;
        /**
         * Returns null for a null fragment, so the binding installs no handler instead of a stub
         * that points at nothing.
         */
        public Function1Impl setValue(com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Only called while installed, which setValue allows only with a non-null fragment; the
         * clicked view is forwarded unchanged to onEvents.
         */
        @Override
        public kotlin.Unit invoke(android.view.View arg0) {
            this.value.onEvents(arg0); 
            return null;
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxFragment value;
        /**
         * Same contract as Function1Impl.setValue: the stub is returned only when it has a
         * fragment to call.
         */
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvents(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoutControl._all
        flag 1 (0x2L): vm.selectedOption
        flag 2 (0x4L): fragment
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
