/*
 * Connects the edge-correction screen's views to an EdgeCorrectionFragment and an
 * EdgeCorrectionViewModel. Setters and LiveData observers only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, and updates
 * only the views whose bits are set; it then runs the included bottom-buttons binding. The
 * constructor must call invalidateAll so the first pass sets listeners, text, icon and dim state
 * from scratch. Click handling uses two small holder classes that are kept across passes and
 * re-pointed at the current fragment.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEdgeCorrectionBindingImpl extends FragmentEdgeCorrectionBinding {

    /**
     * Describes the single include inside the root (slot 0): layout_bottom_two_buttons becomes
     * binding slot 6, out of 19 slots in total, and mapBindings uses this to create the child
     * binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to slots 7 through 18, so they reach the
     * base constructor as plain references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_two_buttons"},
            new int[] {6},
            new int[] {com.samsung.android.mobilelsm.R.layout.layout_bottom_two_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.toolbarLayout, 7);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.toolbar, 8);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.txtToolbar, 9);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.gl21, 10);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.btnRotate, 11);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.btnMenu, 12);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.configEdgeLayout, 13);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.zoomLayout, 14);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.layoutDetail, 15);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.layoutOffset, 16);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glEdtLeft, 17);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glEdtRight, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private com.samsung.android.mobilelsm.databinding.FragmentEdgeCorrectionBindingImpl.OnClickListenerImpl mFragmentOnEventsAndroidViewViewOnClickListener;
    /**
     * Cached listener holders are created the first time they are needed in executeBindings and
     * afterwards only re-pointed, so a new fragment does not allocate new listeners. Both stay
     * null until a non-null fragment is bound.
     */
    @Nullable
    private com.samsung.android.mobilelsm.databinding.FragmentEdgeCorrectionBindingImpl.Function1Impl mFragmentOnEventsKotlinJvmFunctionsFunction1;

    /**
     * mapBindings walks the inflated tree once and fills a 19-element array indexed by the slot
     * numbers set up in the static block.
     */
    public FragmentEdgeCorrectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentEdgeCorrectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields (offsetValue, isSelectedStar, isDim and
        // layoutBottom), matching the cases in onFieldChange. Each reference is cast from its
        // slot, so these indices must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.LayoutBottomTwoButtonsBinding) bindings[6]
            , (com.samsung.android.mobilelsm.utils.view.customview.EdgeCorrectionCustomView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[14]
            );
        // Tags on views that carry binding expressions are cleared, because those tags were only
        // used to locate the views during mapBindings.
        this.btnDeselectAll.setTag(null);
        this.buttonMinus.setTag(null);
        this.buttonPlus.setTag(null);
        this.edtOffset.setTag(null);
        this.imgSelect.setTag(null);
        // Registers the included binding as a child so it takes part in this binding's rebinds.
        setContainedBinding(this.layoutBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the full-refresh bit before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone forces a full refresh because every mask tested in executeBindings
                // includes it. For example, 0x40 & 0x61 = 0x40, so all values are reread and the
                // one-time edtOffset setup also runs.
                mDirtyFlags = 0x40L;
        }
        // The child binding keeps its own flags, so it has to be invalidated separately.
        layoutBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding.
        if (layoutBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id for fragment and 59 the id for vm. Any other id returns false, telling the
        // caller that this layout does not declare that variable.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x10 only affects the listener block (mask 0x50). The rebind is scheduled here,
            // not run.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 belongs to masks 0x61, 0x62 and 0x64, so a new view model rereads all three
            // LiveData values and moves their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or setContainedBinding.
        // Only fieldId 0, meaning the whole value changed, marks a flag; returning true asks the
        // base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOffsetValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmIsSelectedStar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsDim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLayoutBottom((com.samsung.android.mobilelsm.databinding.LayoutBottomTwoButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOffsetValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmOffsetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the offset text for refresh.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelectedStar(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSelectedStar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the star icon for refresh.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsDim, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the dim state of the deselect button and of both bottom buttons.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottom(com.samsung.android.mobilelsm.databinding.LayoutBottomTwoButtonsBinding LayoutBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A change that arrives while
            // views are being updated therefore sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmOffsetValueToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmOffsetValue = null;
        com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionFragment fragment = mFragment;
        boolean vmCommonUtilsBooleanIsDimFalse = false;
        com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionViewModel vm = mVm;
        java.lang.Integer vmOffsetValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDim = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsSelectedStar = null;
        com.samsung.android.mobilelsm.databinding.FragmentEdgeCorrectionBindingImpl.OnClickListenerImpl fragmentOnEventsAndroidViewViewOnClickListener = null;
        boolean vmIsSelectedStarGetValue = false;
        com.samsung.android.mobilelsm.databinding.FragmentEdgeCorrectionBindingImpl.Function1Impl fragmentOnEventsKotlinJvmFunctionsFunction1 = null;

        // Runs when the fragment changed or on a full refresh. With a null fragment both listener
        // locals stay null, so the setOnClickListener calls further down remove the old listeners.
        if ((dirtyFlags & 0x50L) != 0) {
            // read fragment
            fragment = mFragment;


            if (fragment != null) {
                // The cached holder is created once and then re-pointed by setValue, which returns
                // the holder itself when the fragment is non-null.
                fragmentOnEventsKotlinJvmFunctionsFunction1 = (((mFragmentOnEventsKotlinJvmFunctionsFunction1 == null) ? (mFragmentOnEventsKotlinJvmFunctionsFunction1 = new com.samsung.android.mobilelsm.databinding.FragmentEdgeCorrectionBindingImpl.Function1Impl()) : mFragmentOnEventsKotlinJvmFunctionsFunction1).setValue(fragment));
                fragmentOnEventsAndroidViewViewOnClickListener = (((mFragmentOnEventsAndroidViewViewOnClickListener == null) ? (mFragmentOnEventsAndroidViewViewOnClickListener = new com.samsung.android.mobilelsm.databinding.FragmentEdgeCorrectionBindingImpl.OnClickListenerImpl()) : mFragmentOnEventsAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        // 0x7f covers bits 0 to 6, which includes any change that may need the view model to be
        // read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Taken when offsetValue changed (0x1), vm changed (0x20) or on a full refresh (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                    // read vm.offsetValue
                    vmOffsetValue = (vm != null) ? vm.getOffsetValue() : null;

                    // Moves the observer for local field 0 to the current LiveData, or drops it
                    // when that is null, so later offset changes reach onChangeVmOffsetValue.
                    updateLiveDataRegistration(0, vmOffsetValue);


                    if (vmOffsetValue != null) {
                        // read vm.offsetValue.getValue()
                        vmOffsetValueGetValue = vmOffsetValue.getValue();
                    }


                    // A null vm, LiveData or value leaves the text null; a value of 12 becomes
                    // "12".
                    if (vmOffsetValueGetValue != null) {
                        // read vm.offsetValue.getValue().toString()
                        vmOffsetValueToString = vmOffsetValueGetValue.toString();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        // read vm.isSelectedStar
                        vmIsSelectedStar = (vm != null) ? vm.isSelectedStar() : null;

                        // Same observer move, for local field 1.
                        updateLiveDataRegistration(1, vmIsSelectedStar);


                        // read safeUnbox(vm.isSelectedStar)
                        vmIsSelectedStarGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmIsSelectedStar != null) ? vmIsSelectedStar.getValue() : null);
                    // The value is unboxed with null treated as false. The result is recorded only
                    // in the local copy of the flags, 0x100 for true and 0x80 for false, and is
                    // used below to choose the drawable. Example: isSelectedStar holding true sets
                    // 0x100, so imgSelect gets ic_favorite_on.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(vmIsSelectedStarGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                        // read vm.isDim
                        vmIsDim = (vm != null) ? vm.isDim() : null;

                        // Same observer move, for local field 2. A null vm, LiveData or value
                        // unboxes to false, so the dim setters below receive false.
                        updateLiveDataRegistration(2, vmIsDim);


                        // read safeUnbox(vm.isDim)
                        vmCommonUtilsBooleanIsDimFalse = androidx.databinding.ViewDataBinding.safeUnbox((vmIsDim != null) ? vmIsDim.getValue() : null);
            }
        }
        // Only on a full refresh, so these edtOffset setups are applied once per invalidateAll
        // rather than on every value change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.constraintValue(this.edtOffset, true);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.hideKeyboardOnInputDone(this.edtOffset, true);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // All four views share one listener, so the fragment's onEvents receives the clicked
            // view and has to tell the views apart.
            this.btnDeselectAll.setOnClickListener(fragmentOnEventsAndroidViewViewOnClickListener);
            this.buttonMinus.setOnClickListener(fragmentOnEventsAndroidViewViewOnClickListener);
            this.buttonPlus.setOnClickListener(fragmentOnEventsAndroidViewViewOnClickListener);
            this.imgSelect.setOnClickListener(fragmentOnEventsAndroidViewViewOnClickListener);
            // The bottom buttons take a Kotlin function instead of an OnClickListener, and it
            // calls the same fragment method.
            this.layoutBottom.setOnClickEvent(fragmentOnEventsKotlinJvmFunctionsFunction1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The single isDim value drives the deselect button and both bottom buttons in the
            // same way.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnDeselectAll, vmCommonUtilsBooleanIsDimFalse);
            this.layoutBottom.setDimLeftButton(vmCommonUtilsBooleanIsDimFalse);
            this.layoutBottom.setDimRightButton(vmCommonUtilsBooleanIsDimFalse);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtOffset, vmOffsetValueToString);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Both drawables are resolved through AppCompatResources with the view's own context
            // each time the star state changes.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSelect, ((dirtyFlags & 0x100L) != 0) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgSelect.getContext(), com.samsung.android.mobilelsm.R.drawable.ic_favorite_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgSelect.getContext(), com.samsung.android.mobilelsm.R.drawable.ic_favorite_off));
        }
        // Runs the child's pending bindings now, so the values pushed into layoutBottom above are
        // shown in the same pass.
        executeBindingsOn(layoutBottom);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionFragment value;
        /**
         * Returning null for a null fragment lets the caller treat the listener as absent.
         */
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click to the fragment's onEvents along with the clicked view.
            this.value.onEvents(arg0); 
        }
    }
    public static class Function1Impl implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>{
        private com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionFragment value;
        /**
         * Same rule as OnClickListenerImpl.setValue: a null fragment yields null.
         */
        public Function1Impl setValue(com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke(android.view.View arg0) {
            // Calls the same onEvents handler as the click listener, so both click paths behave
            // alike.
            this.value.onEvents(arg0); 
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.offsetValue
        flag 1 (0x2L): vm.isSelectedStar
        flag 2 (0x4L): vm.isDim
        flag 3 (0x8L): layoutBottom
        flag 4 (0x10L): fragment
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(vm.isSelectedStar) ? @drawable/ic_favorite_on : @drawable/ic_favorite_off
        flag 8 (0x100L): safeUnbox(vm.isSelectedStar) ? @drawable/ic_favorite_on : @drawable/ic_favorite_off
    flag mapping end*/
}
