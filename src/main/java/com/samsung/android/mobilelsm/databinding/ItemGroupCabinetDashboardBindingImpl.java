/*
 * Binds one cabinet-group dashboard row. Six setters store a value and OR a bit into mDirtyFlags
 * before requesting a rebind, and executeBindings later takes a snapshot of those bits to decide
 * which views to refresh. The IP label joins the group's IP with the type string only when is8K
 * unboxes to true. The group status drives the indicator and the status image, shouldDim drives
 * dimming of the root layout, and the name fills tvName. Setters and executeBindings touch
 * mDirtyFlags only inside synchronized(this), so a setter that runs during a pass leaves its bit
 * for the next pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemGroupCabinetDashboardBindingImpl extends ItemGroupCabinetDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 5 to 10 of the bindings
     * array; slots 0 to 4 hold the five views that bindings write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glLeftChild, 6);
        sViewsWithIds.put(R.id.glRight, 7);
        sViewsWithIds.put(R.id.imgCabinetIcon, 8);
        sViewsWithIds.put(R.id.layoutStatus, 9);
        sViewsWithIds.put(R.id.viewDivider, 10);
    }

    public ItemGroupCabinetDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 11-slot array, which is one more than the
        // highest slot index used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGroupCabinetDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the view type the superclass expects, and a wrong type
        // there throws ClassCastException; the 0 is the observable local field count, which
        // matches onFieldChange never reporting a change.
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
        // Clears the tags that mapBindings used to find the five bound views.
        this.cabinetIp.setTag(null);
        this.dehumdifyingStatus.setTag(null);
        this.imgSubLeft.setTag(null);
        this.layoutParent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x40, so the first pass
        // refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings (0x48, 0x74, 0x50,
                // 0x41), so this single bit makes one pass rewrite every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the invalidate bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id; an unknown id leaves all state untouched and returns
        // false.
        boolean variableSet = true;
        if (6 == variableId) {
            setCabinetGroupName((java.lang.String) variable);
        }
        else if (30 == variableId) {
            // The (boolean) cast unboxes, so passing null for this id throws NullPointerException.
            setIsLast((boolean) variable);
        }
        else if (53 == variableId) {
            setTypeIP((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setShouldDim((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setCabinetGroup((com.samsung.android.mobilelsm.data.model.device.CabinetGroup) variable);
        }
        else if (25 == variableId) {
            setIs8K((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter below follows the same steps in the same order: store the field, set its bit
     * under the lock, notify property observers with the variable id, then schedule
     * executeBindings. Bit 0x1 reaches only tvName, through mask 0x41.
     */
    @Override
    public void setCabinetGroupName(@Nullable java.lang.String CabinetGroupName) {
        this.mCabinetGroupName = CabinetGroupName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsLast(boolean IsLast) {
        this.mIsLast = IsLast;
    }
    /**
     * Bit 0x4 falls inside mask 0x74, so it rebuilds the IP label but leaves the status views
     * alone.
     */
    @Override
    public void setTypeIP(@Nullable java.lang.String TypeIP) {
        this.mTypeIP = TypeIP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only matches mask 0x48, so only the dimming is redone.
     */
    @Override
    public void setShouldDim(@Nullable java.lang.Boolean ShouldDim) {
        this.mShouldDim = ShouldDim;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches both 0x74 and 0x50, so a new group refreshes the IP label, the indicator
     * and the status image.
     */
    @Override
    public void setCabinetGroup(@Nullable com.samsung.android.mobilelsm.data.model.device.CabinetGroup CabinetGroup) {
        this.mCabinetGroup = CabinetGroup;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x20 matches mask 0x74, because the label suffix depends on is8K.
     */
    @Override
    public void setIs8K(@Nullable java.lang.Boolean Is8K) {
        this.mIs8K = Is8K;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets a fresh bit instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cabinetGroupName = mCabinetGroupName;
        java.lang.String typeIP = mTypeIP;
        java.lang.String cabinetGroupIp = null;
        java.lang.Boolean shouldDim = mShouldDim;
        com.samsung.android.mobilelsm.data.model.device.CabinetGroup cabinetGroup = mCabinetGroup;
        boolean cabinetGroupStatusInt3 = false;
        java.lang.Boolean Is8K = mIs8K;
        boolean is8KJavaLangBooleanFalse = false;
        int cabinetGroupStatus = 0;
        java.lang.String javaLangStringTypeIP = null;
        boolean shouldDimJavaLangBooleanFalse = false;
        java.lang.String cabinetGroupIpIs8KJavaLangStringTypeIP = null;

        // Example: after setShouldDim(null) the snapshot holds 0x8, and safeUnbox turns null into
        // false, so bindDim receives false.
        if ((dirtyFlags & 0x48L) != 0) {
            // read safeUnbox(shouldDim)
            shouldDimJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(shouldDim);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // The status is only recomputed when the group changes or on invalidate; with a null
            // group it stays 0, so the comparison 0 != 3 gives true.
            if ((dirtyFlags & 0x50L) != 0) {

                if (cabinetGroup != null) {
                    // read cabinetGroup.status
                    cabinetGroupStatus = cabinetGroup.getStatus();
                }

                // read cabinetGroup.status != 3; the dehumidifying indicator is shown only for status 3
                cabinetGroupStatusInt3 = (cabinetGroupStatus) != (3);
            }

                // The IP is read whenever the 0x74 branch runs, even when only typeIP changed,
                // because the label is rebuilt as a whole.
                if (cabinetGroup != null) {
                    // read cabinetGroup.ip
                    cabinetGroupIp = cabinetGroup.getIp();
                }
            // read safeUnbox(Is8K)
            is8KJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(Is8K);
            // Bits 0x100 and 0x80 are set only in the local copy and record which side of the is8K
            // conditional applies; only 0x100 leads to building the suffix below.
            if((dirtyFlags & 0x74L) != 0) {
                if(is8KJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Example: typeIP "A" gives " - A", while a null typeIP gives " - null" through string
        // concatenation.
        if ((dirtyFlags & 0x100L) != 0) {

                // read " - " + typeIP
                javaLangStringTypeIP = " - " + typeIP;
        }

        if ((dirtyFlags & 0x74L) != 0) {

                // read cabinetGroup.ip + (is8K ? " - " + typeIP : "")
                cabinetGroupIpIs8KJavaLangStringTypeIP = cabinetGroupIp + (is8KJavaLangBooleanFalse ? javaLangStringTypeIP : "");
        }
        if ((dirtyFlags & 0x74L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabinetIp, cabinetGroupIpIs8KJavaLangStringTypeIP);
        }
        // Visibility and image share mask 0x50, so both always reflect the same status value.
        if ((dirtyFlags & 0x50L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.dehumdifyingStatus, cabinetGroupStatusInt3);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.setStatusDeviceImage(this.imgSubLeft, cabinetGroupStatus);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.layoutParent, shouldDimJavaLangBooleanFalse);
        }
        // Runs only for a name change or invalidate, so other setters never rewrite the name.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cabinetGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cabinetGroupName
        flag 1 (0x2L): isLast
        flag 2 (0x4L): typeIP
        flag 3 (0x8L): shouldDim
        flag 4 (0x10L): cabinetGroup
        flag 5 (0x20L): is8K
        flag 6 (0x40L): null
        flag 7 (0x80L): is8K ? " - " + typeIP : ""
        flag 8 (0x100L): is8K ? " - " + typeIP : ""
    flag mapping end*/
}
