/*
 * Landscape counterpart for fragment_smc_step2 that fills the same parent fields, including the
 * progressView binding created from the include in slot 2. It keeps its own flags and hands every
 * rebind, pending check and lifecycle owner on to progressView. Bit 0x1 marks a change of the
 * include as a whole and bit 0x2 marks a full invalidate. Both bits are cleared together at the
 * start of executeBindings.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Landscape binding of fragment_smc_step2; same slots as the portrait one, with the included
 * dialog_progress_auto_layout in slot 2.
 */
public class FragmentSmcStep2BindingLandImpl extends FragmentSmcStep2Binding {

    /**
     * Describes the one include, so that mapBindings builds a nested binding for it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Array of nine: root, the container, the include and six id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include is placed in the view in slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_progress_auto_layout"},
            new int[] {2},
            new int[] {R.layout.dialog_progress_auto_layout});
        // Ids start at slot 3, after the root, the container and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.txtGuideModule, 4);
        sViewsWithIds.put(R.id.viewCameraView, 5);
        sViewsWithIds.put(R.id.debugImageView, 6);
        sViewsWithIds.put(R.id.btnStart, 7);
        sViewsWithIds.put(R.id.dimView, 8);
    }
    /**
     * Root ConstraintLayout from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSmcStep2BindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 must stay one more than the highest slot (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSmcStep2BindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the include. Slot 7 (btnStart) is passed first and slot 5 (CameraView)
        // last, following the order the parent constructor takes them.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.samsung.android.mobilelsm.databinding.DialogProgressAutoLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (vd.samsung.mce.ui.CameraView) bindings[5]
            );
        // Makes progressView a child of this binding, so its rebind requests are forwarded up to
        // this binding.
        setContainedBinding(this.progressView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root tag that mapBindings used.
        this.mboundView0.setTag(null);
        // progressContainer was located by its tag, since it has no id entry, so that tag is
        // removed as well.
        this.progressContainer.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Queues a pass that also covers the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and replaces all other bits; the include is invalidated on its own
                // below.
                mDirtyFlags = 0x2L;
        }
        // The include has to be invalidated directly, so its views are refreshed in the next pass.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts as pending work for this binding.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, because there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the include as well, so both observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressView((com.samsung.android.mobilelsm.databinding.DialogProgressAutoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressView(com.samsung.android.mobilelsm.databinding.DialogProgressAutoLayoutBinding ProgressView, int fieldId) {
        // Sets bit 0x1 and asks for a rebind only when the include changes as a whole (BR._all).
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the lock, so later invalidations are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Brings the include up to date as part of this pass.
        executeBindingsOn(progressView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressView
        flag 1 (0x2L): null
    flag mapping end*/
}
