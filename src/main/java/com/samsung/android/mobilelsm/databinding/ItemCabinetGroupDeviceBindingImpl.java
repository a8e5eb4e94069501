/*
 * Fills a cabinet device row from seven bindable inputs: name text, IP text, a status icon, a
 * status label's visibility, dimming and a background chosen from the row's place in a list. Each
 * setter stores its value, raises one bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears those bits, then runs only the view updates whose inputs changed, each
 * guarded by a mask of the bits it depends on. Bit 0x80, set by invalidateAll, belongs to every
 * mask, so a full refresh reruns all of them.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;

public class ItemCabinetGroupDeviceBindingImpl extends ItemCabinetGroupDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 are views found by resource id; slots 0 to 4 are found through binding
        // tags, with slot 0 the root layoutParent.
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glLeftChild, 6);
        sViewsWithIds.put(R.id.glRight, 7);
        sViewsWithIds.put(R.id.imgCabinetIcon, 8);
        sViewsWithIds.put(R.id.layoutStatus, 9);
        sViewsWithIds.put(R.id.viewDivider, 10);
    }

    public ItemCabinetGroupDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the slot count; the private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCabinetGroupDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            );
        // Clears the lookup tags on the tagged views and links the root to this binding before the
        // first full refresh.
        this.cabinetIp.setTag(null);
        this.dehumdifyingStatus.setTag(null);
        this.imgSubLeft.setTag(null);
        this.layoutParent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, yet every mask in executeBindings includes it, so all views
                // are updated on the next pass.
                mDirtyFlags = 0x80L;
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
        // The numeric ids match those passed to notifyPropertyChanged in each setter; an unknown
        // id returns false and stores nothing.
        boolean variableSet = true;
        // 6: cabinetGroupName
        if (6 == variableId) {
            setCabinetGroupName((java.lang.String) variable);
        }
        // 30: isLast
        else if (30 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        // 53: typeIP
        else if (53 == variableId) {
            setTypeIP((java.lang.String) variable);
        }
        // 12: data
        else if (12 == variableId) {
            setData((java.util.List<com.samsung.android.mobilelsm.data.model.device.CabinetGroup>) variable);
        }
        // 47: shouldDim
        else if (47 == variableId) {
            setShouldDim((java.lang.Boolean) variable);
        }
        // 5: cabinetGroup
        else if (5 == variableId) {
            setCabinetGroup((com.samsung.android.mobilelsm.data.model.device.CabinetGroup) variable);
        }
        // 29: isInsideGroupSbox
        else if (29 == variableId) {
            setIsInsideGroupSbox((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter bits follow the flag mapping at the bottom of the class: 0x1 name, 0x2 isLast, 0x4
     * typeIP, 0x8 data, 0x10 shouldDim, 0x20 cabinetGroup, 0x40 isInsideGroupSbox.
     */
    public void setCabinetGroupName(@Nullable java.lang.String CabinetGroupName) {
        this.mCabinetGroupName = CabinetGroupName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setTypeIP(@Nullable java.lang.String TypeIP) {
        this.mTypeIP = TypeIP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setData(@Nullable java.util.List<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setShouldDim(@Nullable java.lang.Boolean ShouldDim) {
        this.mShouldDim = ShouldDim;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setCabinetGroup(@Nullable com.samsung.android.mobilelsm.data.model.device.CabinetGroup CabinetGroup) {
        this.mCabinetGroup = CabinetGroup;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setIsInsideGroupSbox(boolean IsInsideGroupSbox) {
        this.mIsInsideGroupSbox = IsInsideGroupSbox;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits inside a CabinetGroup or the list do not
        // trigger a rebind; a setter must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cabinetGroupName = mCabinetGroupName;
        boolean isLast = mIsLast;
        java.lang.String typeIP = mTypeIP;
        java.util.List<com.samsung.android.mobilelsm.data.model.device.CabinetGroup> data = mData;
        java.lang.Boolean shouldDim = mShouldDim;
        com.samsung.android.mobilelsm.data.model.device.CabinetGroup cabinetGroup = mCabinetGroup;
        boolean isInsideGroupSbox = mIsInsideGroupSbox;
        java.lang.Integer cabinetGroupStatus = null;
        java.lang.String cabinetGroupIp = null;
        boolean cabinetGroupStatusNotThree = false;
        boolean shouldDimValue = false;
        java.lang.String cabinetGroupIpCabinetGroupIpTypeIP = null;

        // 0xa0 is cabinetGroup (0x20) or a full refresh (0x80). A missing group or status unboxes
        // to 0, so the flag is true for any status except 3.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (cabinetGroup != null) {
                    // read cabinetGroup.status
                    cabinetGroupStatus = cabinetGroup.getStatus();
                }


                // read (cabinetGroup.status) != (3)
                cabinetGroupStatusNotThree = androidx.databinding.ViewDataBinding.safeUnbox(cabinetGroupStatus) != 3;
        }
        if ((dirtyFlags & 0xa4L) != 0) {
                if (cabinetGroup != null) {
                    // read cabinetGroup.ip
                    cabinetGroupIp = cabinetGroup.getIp();
                }


                // read (cabinetGroup.ip) + (typeIP)
                cabinetGroupIpCabinetGroupIpTypeIP = (cabinetGroupIp) + (typeIP);
        }
        // 0x90 is shouldDim (0x10) or a full refresh.
        if ((dirtyFlags & 0x90L) != 0) {
                // a null shouldDim counts as false
                shouldDimValue = androidx.databinding.ViewDataBinding.safeUnbox(shouldDim);
        }


        if ((dirtyFlags & 0xa0L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.dehumdifyingStatus, cabinetGroupStatusNotThree);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.setStatusDeviceImage(this.imgSubLeft, androidx.databinding.ViewDataBinding.safeUnbox(cabinetGroupStatus));
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabinetIp, cabinetGroupIpCabinetGroupIpTypeIP);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.layoutParent, shouldDimValue);
        }
        // 0xea combines data (0x8), isLast (0x2), cabinetGroup (0x20), isInsideGroupSbox (0x40)
        // and full refresh (0x80), because the background call reads all four inputs at once.
        if ((dirtyFlags & 0xeaL) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.setBackgroundCabinetGroupTarget(this.layoutParent, data, cabinetGroup, isLast, isInsideGroupSbox);
        }
        // 0x81 means the name changed or a full refresh; example: setCabinetGroupName alone gives
        // 0x1, so only tvName is rewritten.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cabinetGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cabinetGroupName
        flag 1 (0x2L): isLast
        flag 2 (0x4L): typeIP
        flag 3 (0x8L): data
        flag 4 (0x10L): shouldDim
        flag 5 (0x20L): cabinetGroup
        flag 6 (0x40L): isInsideGroupSbox
        flag 7 (0x80L): null
    flag mapping end*/
}
