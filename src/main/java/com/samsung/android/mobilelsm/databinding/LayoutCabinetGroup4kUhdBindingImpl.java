/*
 * Implements the 4K UHD cabinet-group binding. It maps five view slots, with a single
 * layout_cabinet include at slot 1, and forwards its cabinet group and group type to that nested
 * forward cabinet binding. Each setter stores its value, sets its dirty bit, notifies observers
 * and requests a rebind. executeBindings then copies only the values whose bits are set into the
 * nested binding and runs it. Changes reported by the nested binding also mark this binding dirty.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup;
import com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType;
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseEditConnectionView;

public class LayoutCabinetGroup4kUhdBindingImpl extends LayoutCabinetGroup4kUhdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root at slot 0 and occupies slot 1. Slots 2 to 4 hold views
        // found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_cabinet"},
            new int[] {1},
            new int[] {R.layout.layout_cabinet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.expand_collapse_view, 4);
    }
    /**
     * Bits: 0x1 means the nested cabinet changed, 0x2 the cabinet group was set, 0x4 the group
     * type was set, and 0x8 a full invalidation. Starting at -1 keeps a binding pending until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutCabinetGroup4kUhdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCabinetGroup4kUhdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the nested forward cabinet, which is observed as field id 0.
        super(bindingComponent, root, 1
            , (ExpandCollapseEditConnectionView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (LayoutCabinetBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        setContainedBinding(this.layoutCabinetForward);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets 0x8, which both masks in executeBindings include, so
                // both variables are pushed to the nested binding again.
                mDirtyFlags = 0x8L;
        }
        layoutCabinetForward.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCabinetForward.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 maps to the cabinet group and id 7 to the group type. Any other id returns false
        // and leaves state unchanged.
        if (5 == variableId) {
            setCabinetGroup((CabinetGroup) variable);
        }
        else if (7 == variableId) {
            setCabinetGroupType((CabinetGroupType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCabinetGroup(@Nullable CabinetGroup CabinetGroup) {
        this.mCabinetGroup = CabinetGroup;
        // The bit is set under the lock because executeBindings reads and clears the mask under
        // the same lock. notifyPropertyChanged(5) lets observers of this binding react to the new
        // group.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCabinetGroupType(@Nullable CabinetGroupType CabinetGroupType) {
        this.mCabinetGroupType = CabinetGroupType;
        // The group type gets bit 0x4, which only the 0xc mask in executeBindings tests, so
        // setting it does not push the cabinet group again.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCabinetForward.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCabinetForward((LayoutCabinetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCabinetForward(LayoutCabinetBinding LayoutCabinetForward, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together, so a setter called while bindings run
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.device.CabinetGroup cabinetGroup = mCabinetGroup;
        com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType cabinetGroupType = mCabinetGroupType;

        // 0xc is the group-type bit 0x4 plus the invalidation bit 0x8. For example, after only
        // setCabinetGroup the mask is 0x2: 0x2 & 0xc is 0, so the type is skipped, while 0x2 & 0xa
        // is 0x2, so the group is pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutCabinetForward.setCabinetGroupType(cabinetGroupType);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutCabinetForward.setCabinetGroup(cabinetGroup);
        }
        // Runs the nested binding now so its views show the values just set, within this same
        // pass.
        executeBindingsOn(layoutCabinetForward);
    }
}
