/*
 * Binds the land variant of the new auto layout fragment to the shared
 * FragmentNewAutoLayoutBinding fields. It works like the default variant but has a 26-slot view
 * array that also fills the glLeft2 and glRight8 guidelines. The constructor maps the views,
 * passes them to the parent, and invalidates everything. Changes to the view model, to its vm.sbox
 * LiveData, or to the two included bindings set bits in mDirtyFlags. executeBindings consumes
 * those bits, hands the current Sbox to the item_sbox include through setDevice, and then runs
 * both includes.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentNewAutoLayoutBindingLandImpl extends FragmentNewAutoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 slots: 0 is the root, 1 and 2 are the include containers, 3 and 4 are the included
        // bindings, and 5 to 25 are the id'd views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The item_sbox include lives in container slot 1, and its binding goes to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"item_sbox"},
            new int[] {3},
            new int[] {R.layout.item_sbox});
        // The progress dialog include lives in container slot 2, and its binding goes to slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"dialog_progress_new_auto_layout"},
            new int[] {4},
            new int[] {R.layout.dialog_progress_new_auto_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glLeftForStartBtn, 6);
        sViewsWithIds.put(R.id.glRightForStartBtn, 7);
        sViewsWithIds.put(R.id.glRight, 8);
        // These two guidelines take slots 9 and 10, which moves every later view two slots higher
        // than in the 24-slot variant.
        sViewsWithIds.put(R.id.glLeft2, 9);
        sViewsWithIds.put(R.id.glRight8, 10);
        sViewsWithIds.put(R.id.toolbar_layout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.bt_back, 13);
        sViewsWithIds.put(R.id.txtToolbar, 14);
        sViewsWithIds.put(R.id.bt_guide, 15);
        sViewsWithIds.put(R.id.frCamera, 16);
        sViewsWithIds.put(R.id.sf_camera, 17);
        sViewsWithIds.put(R.id.draw_border, 18);
        sViewsWithIds.put(R.id.draw_screen, 19);
        sViewsWithIds.put(R.id.iv_result, 20);
        sViewsWithIds.put(R.id.txtGuide, 21);
        sViewsWithIds.put(R.id.bt_start, 22);
        sViewsWithIds.put(R.id.bt_show_hide_image, 23);
        sViewsWithIds.put(R.id.bt_done, 24);
        sViewsWithIds.put(R.id.dim_view, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewAutoLayoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 26-slot array from the view tree. The slot numbers in sIncludes
        // and sViewsWithIds must match the indexes read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentNewAutoLayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: layoutSboxItem (0), progressView (1) and vm.sbox (2).
        // Unlike the 24-slot variant, every Guideline argument here is a real view from the array,
        // none of them null.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.view.View) bindings[25]
            , (com.samsung.android.mobilelsm.core.autolayout.ui.DrawBorder) bindings[18]
            , (com.samsung.android.mobilelsm.ui.newautolayout.TableDrawFrame) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.ItemSboxBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.samsung.android.mobilelsm.databinding.DialogProgressNewAutoLayoutBinding) bindings[4]
            , (com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            );
        // Removes the tag that mapBindings used to find the layoutSbox container.
        this.layoutSbox.setTag(null);
        // Registers layoutSboxItem as a child of this binding, so its updates are driven from
        // here.
        setContainedBinding(this.layoutSboxItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pgContainer.setTag(null);
        setContainedBinding(this.progressView);
        // Stores this binding on the root view so that later bind calls on that view return it.
        setRootTag(root);
        // Called last, once all fields are assigned, because it touches both includes and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment turns the initial all-ones value into just 0x10, a bit that
                // lies within the 0x1c mask and so forces the Sbox to be read again.
                mDirtyFlags = 0x10L;
        }
        layoutSboxItem.invalidateAll();
        progressView.invalidateAll();
        // Both includes are marked first, so this single scheduled rebind covers them too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as any of the three sources reports work: own flags, then
            // layoutSboxItem, then progressView.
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
        // 59 is the only variable id handled here. Other ids leave the binding unchanged and
        // return false, so the caller can tell the variable was not taken.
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
            // Sets the view model bit, 0x8, which lies inside the 0x1c mask, so the next pass
            // reads the new model's sbox.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // An owner is needed before LiveData values are observed, so it is passed down to both
        // included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSboxItem.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change by the slot it was registered under. Slot 2 is the one filled by
        // updateLiveDataRegistration in executeBindings.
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
        // A change with field id 0 sets bit 0x1 and returns true. Other field ids are ignored.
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
        // Taking the flags and clearing them in one locked step keeps changes made during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.newautolayout.NewAutoLayoutViewModel vm = mVm;
        com.samsung.android.mobilelsm.data.model.device.Sbox androidxDatabindingViewDataBindingSafeUnboxVmSboxGetValue = null;
        androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox> vmSbox = null;

        // Runs when any of 0x4, 0x8 or 0x10 is set. For example, a new vm.sbox value gives 0x4,
        // and 0x4 & 0x1c = 0x4, so the Sbox is read again. A progressView change alone gives 0x2,
        // and 0x2 & 0x1c = 0, so the Sbox is left alone.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (vm != null) {
                    // read vm.sbox
                    vmSbox = vm.getSbox();
                }
                // Moves observation in slot 2 to the current LiveData, or drops it when there is
                // no view model.
                updateLiveDataRegistration(2, vmSbox);


                // Without a LiveData the value stays null, so the item_sbox include is given a
                // null device.
                if (vmSbox != null) {
                    // read vm.sbox.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmSboxGetValue = vmSbox.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.layoutSboxItem.setDevice(androidxDatabindingViewDataBindingSafeUnboxVmSboxGetValue);
        }
        // The includes bind only after setDevice has run, so they see the device just passed in.
        executeBindingsOn(layoutSboxItem);
        executeBindingsOn(progressView);
    }
    /**
     * Starts fully dirty so that nothing is skipped before the first pass.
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
