/*
 * Connects the fragment layout's views and its view model to the FragmentNewAutoLayoutBinding
 * fields, then keeps the included item_sbox binding showing the Sbox held by the view model's
 * LiveData. The constructor maps every view into one array, hands the typed views to the parent,
 * and marks everything dirty. Setting the view model, a change in vm.sbox, or a change in either
 * included binding sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads
 * and clears those bits, pushes the current Sbox into layoutSboxItem, and runs the two included
 * bindings' own pending work.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentNewAutoLayoutBindingImpl extends FragmentNewAutoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 24 is the size of the bindings array: slot 0 is the root, slots 1 and 2 are
        // containers that hold includes, slots 3 and 4 are the included bindings, and slots 5 to
        // 23 are the id'd views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Slot 1 (layoutSbox) holds the item_sbox include, whose binding is stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"item_sbox"},
            new int[] {3},
            new int[] {R.layout.item_sbox});
        // Slot 2 (pgContainer) holds the progress dialog include, whose binding is stored in slot
        // 4.
        sIncludes.setIncludes(2, 
            new String[] {"dialog_progress_new_auto_layout"},
            new int[] {4},
            new int[] {R.layout.dialog_progress_new_auto_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its fixed slot in the bindings array, and the constructor reads the
        // views back by these same slot numbers.
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glLeftForStartBtn, 6);
        sViewsWithIds.put(R.id.glRightForStartBtn, 7);
        sViewsWithIds.put(R.id.glRight, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.bt_back, 11);
        sViewsWithIds.put(R.id.txtToolbar, 12);
        sViewsWithIds.put(R.id.bt_guide, 13);
        sViewsWithIds.put(R.id.frCamera, 14);
        sViewsWithIds.put(R.id.sf_camera, 15);
        sViewsWithIds.put(R.id.draw_border, 16);
        sViewsWithIds.put(R.id.draw_screen, 17);
        sViewsWithIds.put(R.id.iv_result, 18);
        sViewsWithIds.put(R.id.txtGuide, 19);
        sViewsWithIds.put(R.id.bt_start, 20);
        sViewsWithIds.put(R.id.bt_show_hide_image, 21);
        sViewsWithIds.put(R.id.bt_done, 22);
        sViewsWithIds.put(R.id.dim_view, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewAutoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 24-slot array by using sIncludes
        // and sViewsWithIds, so both tables must agree with the slot numbers read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentNewAutoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is layoutSboxItem, 1 is progressView and
        // 2 is vm.sbox, matching the cases in onFieldChange. The argument order must match the
        // parent constructor. Two Guideline arguments are null because this layout maps no view
        // for them, so code that reads those parent fields must allow null here.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.view.View) bindings[23]
            , (com.samsung.android.mobilelsm.core.autolayout.ui.DrawBorder) bindings[16]
            , (com.samsung.android.mobilelsm.ui.newautolayout.TableDrawFrame) bindings[17]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.ItemSboxBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.samsung.android.mobilelsm.databinding.DialogProgressNewAutoLayoutBinding) bindings[4]
            , (com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag that mapBindings read to find this container.
        this.layoutSbox.setTag(null);
        // Marks the included binding as contained in this one, so it takes part in this binding's
        // rebinds instead of acting alone.
        setContainedBinding(this.layoutSboxItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pgContainer.setTag(null);
        setContainedBinding(this.progressView);
        // Tags the root with this binding so that a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so the all-ones start value drops to the
                // single bit 0x10, which still falls inside the 0x1c mask that executeBindings
                // tests.
                mDirtyFlags = 0x10L;
        }
        layoutSboxItem.invalidateAll();
        progressView.invalidateAll();
        // The includes are invalidated first, so the one scheduled pass refreshes them together
        // with this binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either include also counts, even when this binding's own flags are
            // clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSboxItem.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 59 belongs to this binding. For any other id the method returns false
        // and stores nothing.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.newautolayout.NewAutoLayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.newautolayout.NewAutoLayoutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 marks the view model as changed, so the next pass reads vm.sbox again from
            // the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData bindings such as vm.sbox are only observed while an owner is set. The owner is
        // passed to both includes so that their own LiveData bindings are observed as well.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSboxItem.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number used at registration, so case 2 matches the
        // updateLiveDataRegistration(2, ...) call in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSboxItem((com.samsung.android.mobilelsm.databinding.ItemSboxBinding) object, fieldId);
            case 1 :
                return onChangeProgressView((com.samsung.android.mobilelsm.databinding.DialogProgressNewAutoLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVmSbox((androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSboxItem(com.samsung.android.mobilelsm.databinding.ItemSboxBinding LayoutSboxItem, int fieldId) {
        // Only field id 0 marks the include dirty. Any other id returns false, and no rebind is
        // asked for.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressView(com.samsung.android.mobilelsm.databinding.DialogProgressNewAutoLayoutBinding ProgressView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSbox(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox> VmSbox, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.newautolayout.NewAutoLayoutViewModel vm = mVm;
        com.samsung.android.mobilelsm.data.model.device.Sbox androidxDatabindingViewDataBindingSafeUnboxVmSboxGetValue = null;
        androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox> vmSbox = null;

        // The mask 0x1c covers bits 0x4 (vm.sbox), 0x8 (vm) and 0x10 (invalidateAll). For example,
        // after setVm the flags are 0x8, and 0x8 & 0x1c is nonzero, so Sbox is read again. A
        // change only inside layoutSboxItem gives 0x1, and 0x1 & 0x1c is 0, so setDevice is
        // skipped.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (vm != null) {
                    // read vm.sbox
                    vmSbox = vm.getSbox();
                }
                // Replaces the observer in slot 2 with one on the current LiveData. When vm is
                // null, vmSbox is null and any earlier observation is dropped.
                updateLiveDataRegistration(2, vmSbox);


                // With no view model or no LiveData, the value stays null, and setDevice below
                // then receives null.
                if (vmSbox != null) {
                    // read vm.sbox.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmSboxGetValue = vmSbox.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.layoutSboxItem.setDevice(androidxDatabindingViewDataBindingSafeUnboxVmSboxGetValue);
        }
        // The includes run their own pending bindings after setDevice, so they bind the device
        // that was just set.
        executeBindingsOn(layoutSboxItem);
        executeBindingsOn(progressView);
    }
    /**
     * Every bit starts set so that all values are treated as dirty before the first pass. The
     * constructor's invalidateAll then narrows this to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSboxItem
        flag 1 (0x2L): progressView
        flag 2 (0x4L): vm.sbox
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
