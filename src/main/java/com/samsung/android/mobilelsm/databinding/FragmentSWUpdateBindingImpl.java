/*
 * Binds the software-update screen's views to an SWUpdateViewModel and an SWUpdateFragment by
 * tracking dirty bits. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the lock. It re-reads just the
 * viewmodel values those bits cover, re-registers observers on them, and pushes the results into
 * the checkbox, the file-name row and the included bottom-button binding. Bits from 0x200 up are
 * derived, added to the local copy during that pass to pick branches, and the flag map at the end
 * names each of them.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;

public class FragmentSWUpdateBindingImpl extends FragmentSWUpdateBinding  {

    /**
     * Slot table for the 12 bound views; it places the included bottom-button layout, found under
     * the root at index 0, at index 4 of the bindings array and binds it with its own binding
     * class.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id and no binding expression, mapped to indices 5 to 11 of the
     * bindings array that the constructor reads back by position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_one_button"},
            new int[] {4},
            new int[] {R.layout.layout_bottom_one_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.tvSoftwareContent, 7);
        sViewsWithIds.put(R.id.btnBrowse, 8);
        sViewsWithIds.put(R.id.btnRemoveFile, 9);
        sViewsWithIds.put(R.id.tvStatusChoose, 10);
        sViewsWithIds.put(R.id.rvSWUpdate, 11);
    }
    /**
     * Root constraint layout at index 0, kept here because the base class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click-handler adapter, created on the first pass that has a fragment and then reused; each
     * such pass only replaces its target.
     */
    private Function1Impl mFragmentOnEventsKotlinJvmFunctionsFunction1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any bind pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 12-slot array using the include and id tables
     * above, then hands it to the private constructor.
     */
    public FragmentSWUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSWUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed slots (0 to 5) that onFieldChange and
        // updateLiveDataRegistration share. Each view is taken from the array index that
        // mapBindings gave it.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags the layout put on the mapped views, now that they have been
        // found.
        this.chbAllSbox.setTag(null);
        // Links the included bottom-button binding to this one as its container.
        setContainedBinding(this.layoutControl);
        this.layoutFileName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFileName.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind pass sees every field assigned; it schedules a full
        // bind.
        invalidateAll();
    }

    /**
     * 0x100 is part of every mask tested in executeBindings except the derived 0x200, so the next
     * pass recomputes every value. The included binding is invalidated as well, so it redraws too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        layoutControl.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the included binding has its own pending
     * updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable ids 20 and 58 select the fragment and the viewmodel. Any other id changes nothing
     * and returns false. An object of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateFragment) variable);
        } else if (58 == variableId) {
            setViewmodel((com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which only the 0x140 mask tests, so the next pass rebuilds just the click
     * handler and leaves the viewmodel values alone.
     */
    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateFragment Fragment) {
        mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every viewmodel mask. Setting it makes the next pass re-read each LiveData
     * from the new viewmodel and move the observers onto it.
     */
    @Override
    public void setViewmodel(@Nullable com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateViewModel Viewmodel) {
        mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Forwards the owner so that the included binding's observers follow the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutControl.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The slot numbers match the updateLiveDataRegistration calls in executeBindings, and slot 3
     * is the included layoutControl binding. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelChbChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelEnableUpdateButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelCountSBox((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLayoutControl((com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) object, fieldId);
            case 4 :
                return onChangeViewmodelBrowseFileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelEnableChbAll((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its one bit only for fieldId 0, a change to the whole object. It then
     * returns true so the framework schedules a rebind. Any other fieldId is ignored.
     */
    private boolean onChangeViewmodelChbChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelChbChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEnableUpdateButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEnableUpdateButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountSBox(androidx.lifecycle.LiveData<java.lang.String> ViewmodelCountSBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutControl(com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding LayoutControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBrowseFileName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBrowseFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEnableChbAll(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEnableChbAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are computed only for the branches whose mask meets the dirty bits. The views are
     * then updated in a second round under the same masks, and the included binding is executed
     * last.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelBrowseFileNameGetValue = null;
        java.lang.String viewmodelCountSBoxGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelChbChecked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEnableUpdateButton = null;
        java.lang.Boolean viewmodelChbCheckedGetValue = null;
        com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateFragment fragment = mFragment;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCountSBox = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEnableChbAll = null;
        com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelBrowseFileNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBrowseFileName = null;
        java.lang.Boolean viewmodelEnableUpdateButtonGetValue = null;
        boolean enableButtonUpdateButtonEnableModule = false;
        java.lang.Boolean viewmodelEnableChbAllGetValue = null;
        boolean dataBindingUtilSafeUnboxViewmodelEnableChbAllGetValue = false;
        float buttonChbAllEnableModuleFloat1Float04 = 0;
        int tvFileNameViewVISIBLEViewGONE = 0;
        Function1Impl fragmentOnEventsKotlinJvmFunctionsFunction1Value = null;
        boolean booleanBrowseFileNameValueInt0 = false;
        boolean dataBindingUtilSafeUnboxViewmodelChbCheckedGetValue = false;
        boolean buttonEnableModuleDataBindingUtilSafeUnboxViewmodelEnableUpdateButtonGetValue = false;
        boolean isEmptyBrowseFileName = false;

        // The handler is rebuilt on a fragment change or a full invalidate. With a null fragment
        // the value stays null, so the bottom button gets a null click handler.
        if ((dirtyFlags & 0x140L) != 0 && fragment != null) {
            // read kotlin lambda Function<R> value: fragmentOnEvents
            if (mFragmentOnEventsKotlinJvmFunctionsFunction1 == null) {
                mFragmentOnEventsKotlinJvmFunctionsFunction1 = new Function1Impl();
            }
            fragmentOnEventsKotlinJvmFunctionsFunction1Value = mFragmentOnEventsKotlinJvmFunctionsFunction1.setValue(fragment);
        }
        // 0x1b7 joins every viewmodel-value bit with 0x80 and 0x100. A pass dirtied only by the
        // fragment or layoutControl skips this whole block.
        if ((dirtyFlags & 0x1b7L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.chbChecked
                        viewmodelChbChecked = viewmodel.getChbChecked();
                    }
                    // Re-registering slot 0 moves the observer to the current LiveData. If the
                    // viewmodel is null, null is registered and the old object is no longer
                    // watched.
                    updateLiveDataRegistration(0, viewmodelChbChecked);


                    if (viewmodelChbChecked != null) {
                        // read viewmodel.chbChecked.getValue()
                        viewmodelChbCheckedGetValue = viewmodelChbChecked.getValue();
                    }
                // read DataBindingUtil.safeUnbox(viewmodel.chbChecked.getValue())
                dataBindingUtilSafeUnboxViewmodelChbCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelChbCheckedGetValue);
                // safeUnbox turns a null value into false, so a missing viewmodel or value leaves
                // the box unchecked. The branch is recorded only in the local copy, as 0x40000 or
                // 0x20000.
                if((dirtyFlags & 0x181L) != 0) {
                    if(dataBindingUtilSafeUnboxViewmodelChbCheckedGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x192L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.enableUpdateButton
                        viewmodelEnableUpdateButton = viewmodel.getEnableUpdateButton();
                    }
                    // Slot 1 follows the enableUpdateButton LiveData the same way slot 0 follows
                    // chbChecked.
                    updateLiveDataRegistration(1, viewmodelEnableUpdateButton);


                    if (viewmodelEnableUpdateButton != null) {
                        // read viewmodel.enableUpdateButton.getValue()
                        viewmodelEnableUpdateButtonGetValue = viewmodelEnableUpdateButton.getValue();
                    }
                // read DataBindingUtil.safeUnbox(viewmodel.enableUpdateButton.getValue())
                buttonEnableModuleDataBindingUtilSafeUnboxViewmodelEnableUpdateButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEnableUpdateButtonGetValue);
                // read !viewmodel.enableUpdateButton
                enableButtonUpdateButtonEnableModule = !(buttonEnableModuleDataBindingUtilSafeUnboxViewmodelEnableUpdateButtonGetValue);
                // The flag holds the negation. An enabled update button (flag false) sets 0x200,
                // which makes the later block read the file name. A disabled or null value sets
                // 0x400.
                if((dirtyFlags & 0x192L) != 0) {
                    if(enableButtonUpdateButtonEnableModule) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.countSBox
                        viewmodelCountSBox = viewmodel.getCountSBox();
                    }
                    // With no viewmodel or no value, the count text stays null.
                    updateLiveDataRegistration(2, viewmodelCountSBox);


                    if (viewmodelCountSBox != null) {
                        // read viewmodel.countSBox.getValue()
                        viewmodelCountSBoxGetValue = viewmodelCountSBox.getValue();
                    }
            }
            // 0x190 covers file-name changes, a new viewmodel and a full invalidate.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.browseFileName
                        viewmodelBrowseFileName = viewmodel.getBrowseFileName();
                    }
                    updateLiveDataRegistration(4, viewmodelBrowseFileName);


                    if (viewmodelBrowseFileName != null) {
                        // read viewmodel.browseFileName.getValue()
                        viewmodelBrowseFileNameValue = viewmodelBrowseFileName.getValue();
                    }
                // read TextUtils.isEmpty(viewmodel.browseFileName.getValue())
                isEmptyBrowseFileName = android.text.TextUtils.isEmpty(viewmodelBrowseFileNameValue);
                // TextUtils.isEmpty is true for both null and "", so either counts as no file
                // chosen.
                booleanBrowseFileNameValueInt0 = !(isEmptyBrowseFileName);
                if((dirtyFlags & 0x190L) != 0) {
                    if(booleanBrowseFileNameValueInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // For example, "fw.bin" makes the file-name row VISIBLE, while null or "" makes it
                // GONE, freeing its space.
                if (booleanBrowseFileNameValueInt0) {
                    tvFileNameViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    tvFileNameViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.enableChbAll
                        viewmodelEnableChbAll = viewmodel.getEnableChbAll();
                    }
                    // Slot 5 follows enableChbAll.
                    updateLiveDataRegistration(5, viewmodelEnableChbAll);


                    if (viewmodelEnableChbAll != null) {
                        // read viewmodel.enableChbAll.getValue()
                        viewmodelEnableChbAllGetValue = viewmodelEnableChbAll.getValue();
                    }
                // read DataBindingUtil.safeUnbox(viewmodel.enableChbAll.getValue())
                dataBindingUtilSafeUnboxViewmodelEnableChbAllGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEnableChbAllGetValue);
                // read viewmodel.enableChbAll ? 1f : 0.4f
                buttonChbAllEnableModuleFloat1Float04 = ((dataBindingUtilSafeUnboxViewmodelEnableChbAllGetValue) ? (1.0f) : (0.4f));
                // For example, true gives alpha 1.0 and an enabled box. False or null gives alpha
                // 0.4 and a disabled box. The branch is recorded as 0x14000 or 0xa000.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(dataBindingUtilSafeUnboxViewmodelEnableChbAllGetValue) {
                            dirtyFlags |= 0x14000L;
                    }
                    else {
                            dirtyFlags |= 0xa000L;
                    }
                }
            }
        }
        // the file name is only needed for the dim state when the update button is enabled
        if ((dirtyFlags & 0x200L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.browseFileName
                    viewmodelBrowseFileName = viewmodel.getBrowseFileName();
                }
                // This registers slot 4 even on a pass that got here only through bit 0x2, so
                // later file-name changes still reach onFieldChange.
                updateLiveDataRegistration(4, viewmodelBrowseFileName);


                if (viewmodelBrowseFileName != null) {
                    // read viewmodel.browseFileName.getValue()
                    viewmodelBrowseFileNameValue = viewmodelBrowseFileName.getValue();
                }
            // read TextUtils.isEmpty(viewmodel.browseFileName.getValue())
            isEmptyBrowseFileName = android.text.TextUtils.isEmpty(viewmodelBrowseFileNameValue);
        }
        // For example, a disabled update button gives true (dimmed). An enabled button with
        // "fw.bin" gives false, and an enabled button with no file gives true.
        boolean buttonEnableModuleButtonEnableModuleIsEmptyBrowseFileName = false;
        if ((dirtyFlags & 0x192L) != 0) {
            // read !viewmodel.enableUpdateButton ? true : isEmptyBrowseFileName
            buttonEnableModuleButtonEnableModuleIsEmptyBrowseFileName = (enableButtonUpdateButtonEnableModule) ? (true) : (isEmptyBrowseFileName);
        }
        // Alpha is applied only on API 11 and up. Enabled state is set on every API within this
        // branch.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.chbAllSbox.setAlpha(buttonChbAllEnableModuleFloat1Float04);
            }
            this.chbAllSbox.setEnabled(dataBindingUtilSafeUnboxViewmodelEnableChbAllGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbAllSbox, dataBindingUtilSafeUnboxViewmodelChbCheckedGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The count string becomes the checkbox's own label text. A null string is passed
            // straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chbAllSbox, viewmodelCountSBoxGetValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // A null handler is passed through as well, when there is no fragment.
            this.layoutControl.setOnClickEvent(fragmentOnEventsKotlinJvmFunctionsFunction1Value);
        }
        if ((dirtyFlags & 0x192L) != 0) {
            this.layoutControl.setDimButton(buttonEnableModuleButtonEnableModuleIsEmptyBrowseFileName);
        }
        // The whole row's visibility and its text change together under the same mask.
        if ((dirtyFlags & 0x190L) != 0) {
            this.layoutFileName.setVisibility(tvFileNameViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, viewmodelBrowseFileNameValue);
        }
        // Runs the included binding's pending updates in this same pass, after its click handler
        // and dim state have been set above.
        executeBindingsOn(layoutControl);
    }
    // Listener Stub Implementations
    public static class Function1Impl implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>{
        /**
         * Fragment that receives the clicks; it is replaced on each setValue.
         */
        private com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateFragment value;
        /**
         * Forwards the clicked view to the fragment's onEvents. It must not run while value is
         * null.
         */
        @Override
        public kotlin.Unit invoke(android.view.View p0) {
            value.onEvents(p0); 
            return null;
        }
        /**
         * Returns null for a null fragment, so callers pass a null handler instead of an adapter
         * with no target.
         */
        public Function1Impl setValue(com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.chbChecked
        flag 1 (0x2L): viewmodel.enableUpdateButton
        flag 2 (0x4L): viewmodel.countSBox
        flag 3 (0x8L): layoutControl
        flag 4 (0x10L): viewmodel.browseFileName
        flag 5 (0x20L): viewmodel.enableChbAll
        flag 6 (0x40L): fragment
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewmodel.enableUpdateButton is true
        flag 10 (0x400L): viewmodel.enableUpdateButton is false
        flag 11 (0x800L): browseFileName is empty
        flag 12 (0x1000L): browseFileName is not empty
        flags 13, 15 (0xa000L): viewmodel.enableChbAll is false
        flags 14, 16 (0x14000L): viewmodel.enableChbAll is true
        flag 17 (0x20000L): viewmodel.chbChecked is false
        flag 18 (0x40000L): viewmodel.chbChecked is true
    flag mapping end*/
}
