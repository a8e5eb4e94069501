/*
 * Concrete binding for the S-box layout detection screen. It has no expressions of its own and
 * mainly forwards work to pgView, the binding of the included progress layout. The constructor
 * maps 17 view slots, one of which is an include, and passes null for the optional views this
 * layout lacks. It then registers pgView as a contained binding. invalidateAll, hasPendingBindings
 * and setLifecycleOwner all pass through to pgView, and executeBindings only clears its own bits
 * before running pgView's bindings.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView;

public class FragmentSboxLayoutDetectionBindingImpl extends FragmentSboxLayoutDetectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1, the RelativeLayout pgContainer. Its binding is stored at
        // slot 2, and R.layout.dialog_progress_scan_layout tells mapBindings which layout to bind
        // there.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_progress_scan_layout"},
            new int[] {2},
            new int[] {R.layout.dialog_progress_scan_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.glTop, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.fl_camera, 8);
        sViewsWithIds.put(R.id.sf_camera, 9);
        sViewsWithIds.put(R.id.iv_result, 10);
        sViewsWithIds.put(R.id.tv_guide, 11);
        sViewsWithIds.put(R.id.bt_show_hide_image, 12);
        sViewsWithIds.put(R.id.tv_already_layout, 13);
        sViewsWithIds.put(R.id.tv_import_layout, 14);
        sViewsWithIds.put(R.id.bt_start, 15);
        sViewsWithIds.put(R.id.dim_view, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSboxLayoutDetectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots hold the root at 0, the container at 1, the included binding at 2 and the
        // id-mapped views at 3 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * One local field is reserved, and onFieldChange treats that field, id 0, as pgView.
     */
    private FragmentSboxLayoutDetectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // glBottom, glCenter60, glLeft2, glRight8 and layout are absent from this layout
        super(bindingComponent, root, 1
            , (AppCompatToggleButton) bindings[12]
            , (AppCompatButton) bindings[15]
            , (View) bindings[16]
            , (FrameLayout) bindings[8]
            , null
            , null
            , (Guideline) bindings[3]
            , null
            , (Guideline) bindings[4]
            , null
            , (Guideline) bindings[5]
            , (AppCompatImageView) bindings[10]
            , null
            , (RelativeLayout) bindings[1]
            , (DialogProgressScanLayoutBinding) bindings[2]
            , (GCameraView) bindings[9]
            , (Toolbar) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pgContainer.setTag(null);
        // Linking pgView as a contained binding routes the child's rebind requests to this parent,
        // so both are refreshed in the same pass.
        setContainedBinding(this.pgView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the bits and then invalidating pgView makes the next pass refresh the
                // included layout completely as well.
                mDirtyFlags = 0x2L;
        }
        pgView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the child count as pending for this binding, so a caller that waits
        // on this binding also waits for the included layout.
        if (pgView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData bound inside the included layout observe with the
        // same lifecycle as this screen.
        pgView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePgView((DialogProgressScanLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePgView(DialogProgressScanLayoutBinding PgView, int fieldId) {
        // A value change reported as field id 0 sets bit 0x1 and returns true so a rebind is
        // scheduled; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read because no view in this layout depends on them.
        // executeBindingsOn then runs pgView's pending bindings within this same pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(pgView);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
