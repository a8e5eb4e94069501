/*
 * Implements the reset-cabinet binding. It routes clicks from the three checkboxes and the
 * included bottom-button binding to the fragment's onEvents, and shows the view model's
 * selectedOption LiveData as checkbox state and button dimming. Setters and LiveData changes set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the mask, rebuilds
 * listeners when bit 0x4 (fragment) or 0x10 (full) is set, and re-reads selectedOption when 0x2,
 * 0x8 or 0x10 is set. It then runs the included binding's own pending work, and that included
 * binding shares this one's invalidation, pending checks and lifecycle owner.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentResetCabinetBindingImpl extends FragmentResetCabinetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots in all: the include sits under slot 0, the root, and its binding goes
        // into slot 4. The ids below fill slots 5 to 11, while the checkboxes in slots 1 to 3 are
        // found through tags.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_one_button"},
            new int[] {4},
            new int[] {com.samsung.android.mobilelsm.R.layout.layout_bottom_one_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glLeft, 5);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.layoutAll, 6);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtAll, 7);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.layoutSystem, 8);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtSystem, 9);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.layoutRM, 10);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtRM, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentOnEventsAndroidViewViewOnClickListener;
    /**
     * Both caches stay null until a pass sees a non-null fragment. setValue then swaps only the
     * fragment reference, and a pass with a null fragment leaves the cached objects as they are.
     */
    @Nullable
    private Function1Impl mFragmentOnEventsKotlinJvmFunctionsFunction1;

    public FragmentResetCabinetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array, including the included binding for slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentResetCabinetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots: 0 for layoutControl and 1 for vm.selectedOption,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.chbAll.setTag(null);
        this.chbRM.setTag(null);
        this.chbSystem.setTag(null);
        // Links the included binding to this one, so its rebinds are handled through this binding.
        setContainedBinding(this.layoutControl);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every input treated as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial mask with 0x10. That bit alone means full
                // invalidation and lies in both the listener mask 0x14 and the selection mask
                // 0x1a.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, because its state is not covered by this
        // binding's flags.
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
        // Bindings also count as pending when only the included layout has work, even if this mask
        // is 0.
        if (layoutControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 routes to setFragment and 59 to setVm; any other id is refused with false.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x4 falls in mask 0x14, so the next pass rebuilds the click listeners and attaches
            // them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 falls in mask 0x1a, so the next pass reads selectedOption from the new view
            // model and moves the LiveData observer to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Handing the owner to the included binding lets its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is layoutControl and slot 1 is the selectedOption LiveData; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutControl((com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) object, fieldId);
            case 1 :
                return onChangeVmSelectedOption((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutControl(com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding LayoutControl, int fieldId) {
        // Only field id 0 counts. The bit it sets, 0x1, is in neither mask of executeBindings; the
        // include's own work runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedOption(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSelectedOption, int fieldId) {
        // Field id 0 sets bit 0x2, which lies in mask 0x1a, so checkbox states and dimming are
        // recomputed on the next pass.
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
        // Swapping the mask out under the lock keeps bits set by LiveData callbacks during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmSelectedOptionOne = false;
        android.view.View.OnClickListener fragmentOnEventsAndroidViewViewOnClickListener = null;
        boolean vmSelectedOptionThree = false;
        boolean vmSelectedOptionZero = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSelectedOption = null;
        com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetFragment fragment = mFragment;
        boolean vmSelectedOptionTwo = false;
        com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetViewModel vm = mVm;
        kotlin.jvm.functions.Function1 fragmentOnEventsKotlinJvmFunctionsFunction1 = null;
        int vmSelectedOptionGetValue = 0;
        java.lang.Integer vmSelectedOptionGetValueJavaLangInteger = null;

        if ((dirtyFlags & 0x14L) != 0) {

                // When fragment is null the listener locals stay null, so the pass below detaches
                // the listeners from all four targets.
                if (fragment != null) {
                    // read fragment::onEvents, reusing the cached listener objects
                    if (mFragmentOnEventsKotlinJvmFunctionsFunction1 == null) {
                        mFragmentOnEventsKotlinJvmFunctionsFunction1 = new Function1Impl();
                    }
                    // setValue returns the cached object itself because fragment is non-null here.
                    fragmentOnEventsKotlinJvmFunctionsFunction1 = mFragmentOnEventsKotlinJvmFunctionsFunction1.setValue(fragment);
                    if (mFragmentOnEventsAndroidViewViewOnClickListener == null) {
                        mFragmentOnEventsAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fragmentOnEventsAndroidViewViewOnClickListener = mFragmentOnEventsAndroidViewViewOnClickListener.setValue(fragment);
                }
        }
        // 0x1a is 0x2 | 0x8 | 0x10: a selectedOption change, a new view model, or full
        // invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.selectedOption
                    vmSelectedOption = vm.getSelectedOption();
                }
                // Moves the observer in slot 1 to the current LiveData, or drops it when vm or
                // selectedOption is null, so later value changes reach onChangeVmSelectedOption.
                updateLiveDataRegistration(1, vmSelectedOption);


                // A null LiveData or null value unboxes to 0, so nothing is checked and the button
                // is dimmed. For example, value 3 checks only chbRM and leaves the button
                // undimmed, while 4 checks nothing and does not dim.
                if (vmSelectedOption != null) {
                    // read vm.selectedOption.getValue()
                    vmSelectedOptionGetValueJavaLangInteger = vmSelectedOption.getValue();
                }


                // read safeUnbox(vm.selectedOption.getValue())
                vmSelectedOptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectedOptionGetValueJavaLangInteger);


                // read (safeUnbox(vm.selectedOption.getValue())) == (2)
                vmSelectedOptionTwo = (vmSelectedOptionGetValue) == (2);
                // read (safeUnbox(vm.selectedOption.getValue())) == (3)
                vmSelectedOptionThree = (vmSelectedOptionGetValue) == (3);
                // read (safeUnbox(vm.selectedOption.getValue())) == (1)
                vmSelectedOptionOne = (vmSelectedOptionGetValue) == (1);
                // read (safeUnbox(vm.selectedOption.getValue())) == (0)
                vmSelectedOptionZero = (vmSelectedOptionGetValue) == (0);
        }
        // Uses the same mask as above, so the booleans are applied only after being recomputed;
        // values 1 to 3 each check exactly one box.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter calls setChecked only when the state differs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbAll, vmSelectedOptionOne);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbRM, vmSelectedOptionThree);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbSystem, vmSelectedOptionTwo);
            // Dims the bottom button exactly when the option is 0.
            this.layoutControl.setDimButton(vmSelectedOptionZero);
        }
        // Runs on bit 0x4 or 0x10; a null local clears the listener on each target.
        if ((dirtyFlags & 0x14L) != 0) {

            this.chbAll.setOnClickListener(fragmentOnEventsAndroidViewViewOnClickListener);
            this.chbRM.setOnClickListener(fragmentOnEventsAndroidViewViewOnClickListener);
            this.chbSystem.setOnClickListener(fragmentOnEventsAndroidViewViewOnClickListener);
            this.layoutControl.setOnClickEvent(fragmentOnEventsKotlinJvmFunctionsFunction1);
        }
        // Always runs, so the included layout's pending bindings execute within this pass even
        // when none of this binding's bits is set.
        executeBindingsOn(layoutControl);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetFragment value;
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetFragment value) {
            this.value = value;
            // Returning null for a null fragment lets callers detach the listener rather than
            // install one holding no fragment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each of the three checkboxes passes itself here, so one fragment method receives all
            // of their clicks.
            this.value.onEvents(arg0);
        }
    }
    public static class Function1Impl implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>{
        private com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetFragment value;
        public Function1Impl setValue(com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke(android.view.View p0) {
            // Routes the included layout's click event to the same onEvents handler the checkboxes
            // use.
            this.value.onEvents(p0);
            return null;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
