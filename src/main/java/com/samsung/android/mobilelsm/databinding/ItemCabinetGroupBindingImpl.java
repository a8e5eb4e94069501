/*
 * Binds a CabinetGroup to a list row by writing its ip and name into two TextViews.
 * setCabinetGroup stores the group, raises bit 0x1 of mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the flags under the object's lock and pushes both strings
 * to the views. The constructor maps six view slots from the inflated root, clears their lookup
 * tags and calls invalidateAll, so the first pass always runs.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;

public class ItemCabinetGroupBindingImpl extends ItemCabinetGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 are views found by resource id; slots 0 to 2 are found through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.imgSboxGroupIcon, 5);
    }

    public ItemCabinetGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCabinetGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used during mapping; setRootTag then links the root view back to this
        // binding object.
        this.layoutGroupSbox.setTag(null);
        this.recyclerIpList.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag and lies inside the 0x3 mask tested in
                // executeBindings, so both TextViews are rewritten even if no group was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: cabinetGroup
        if (5 == variableId) {
            setCabinetGroup((com.samsung.android.mobilelsm.data.model.device.CabinetGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCabinetGroup(@Nullable com.samsung.android.mobilelsm.data.model.device.CabinetGroup CabinetGroup) {
        this.mCabinetGroup = CabinetGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside a CabinetGroup never triggers a
        // rebind by itself; only setCabinetGroup or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass sets a fresh bit for the next pass rather than having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cabinetGroupIp = null;
        java.lang.String cabinetGroupName = null;
        com.samsung.android.mobilelsm.data.model.device.CabinetGroup cabinetGroup = mCabinetGroup;

        if ((dirtyFlags & 0x3L) != 0) {
                if (cabinetGroup != null) {
                    // read cabinetGroup.ip
                    cabinetGroupIp = cabinetGroup.getIp();
                    // read cabinetGroup.name
                    cabinetGroupName = cabinetGroup.getName();
                }
        }
        // Example: after setCabinetGroup, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so ip goes
        // to recyclerIpList and name to tvName; with a null group both get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recyclerIpList, cabinetGroupIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cabinetGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cabinetGroup
        flag 1 (0x2L): null
    flag mapping end*/
}
