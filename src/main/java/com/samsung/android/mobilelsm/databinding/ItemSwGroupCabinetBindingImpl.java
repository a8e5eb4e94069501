/*
 * Binds one CabinetGroup, two Boolean flags and a type string to a software-update list row
 * through SWCabinetUtils adapters and plain view setters. Each setter stores its value, sets one
 * dirty bit under the object lock and asks for a rebind. executeBindings then takes and clears the
 * dirty bits, and only updates the views whose inputs changed. A full rebind bit makes every block
 * run, which is what the constructor relies on for the first pass. mDirtyFlags is the only state
 * shared between the setters and the binding pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup;
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.SWCabinetUtils;

public class ItemSwGroupCabinetBindingImpl extends ItemSwGroupCabinetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are placed in slots 10 to 14 of the
        // bindings array. The constructor hands those slots to the superclass as the guidelines,
        // the content and action layouts and the arrow image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 10);
        sViewsWithIds.put(R.id.glRight, 11);
        sViewsWithIds.put(R.id.layoutContent, 12);
        sViewsWithIds.put(R.id.layoutAction, 13);
        sViewsWithIds.put(R.id.tvArrow, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSwGroupCabinetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: indexes 0 to 9 hold views with bindings, found by their tags,
        // and 10 to 14 hold the id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemSwGroupCabinetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // The tags that mapBindings used to locate each bound view are cleared, so those tags are
        // free for other code.
        this.checkbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvCabinetGroupName.setTag(null);
        this.tvFpgaVersion.setTag(null);
        this.tvNumberOfCabinet.setTag(null);
        this.tvPercent.setTag(null);
        this.tvStatus.setTag(null);
        this.tvVersion.setTag(null);
        this.viewDivider.setTag(null);
        // The root is tagged with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first binding pass so every view shows the initial, mostly null, values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Every mask tested in executeBindings (0x15,
                // 0x12, 0x1c, 0x14, 0x1d) contains 0x10, so all blocks run on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true while any bit is set, including the all-ones starting value of
            // the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked because the local field count passed to the superclass
        // is 0, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatch is by numeric variable id. A value of the wrong type throws ClassCastException
        // at the cast, and an id not listed here returns false so the caller knows it was not
        // handled.
        if (27 == variableId) {
            setIsDisableItem((Boolean) variable);
        }
        else if (33 == variableId) {
            setLastPos((Boolean) variable);
        }
        else if (12 == variableId) {
            setData((CabinetGroup) variable);
        }
        else if (54 == variableId) {
            setTypeIp((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDisableItem(@Nullable Boolean IsDisableItem) {
        // The field is written before the dirty bit is set, so any binding pass that sees the bit
        // also reads the new value.
        this.mIsDisableItem = IsDisableItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLastPos(@Nullable Boolean LastPos) {
        this.mLastPos = LastPos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable CabinetGroup Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTypeIp(@Nullable String TypeIp) {
        this.mTypeIp = TypeIp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a setter that runs during the
            // pass marks a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDisableItem = mIsDisableItem;
        java.lang.Boolean lastPos = mLastPos;
        com.samsung.android.mobilelsm.data.model.device.CabinetGroup data = mData;
        java.lang.String typeIp = mTypeIp;

        int lastPosViewVISIBLEViewGONE = 0;
        boolean lastPosBoolean = false;
        java.lang.String dataNameJavaLangObjectNullTypeIpJavaLangObjectNullString = null;
        boolean isDisableItemBoolean = false;

        // The disable flag feeds only bindDisableCheckBox, which also takes data, so it is read
        // when isDisableItem, data or a full rebind is pending. safeUnbox turns a null Boolean
        // into false.
        if ((dirtyFlags & 0x15L) != 0) {
            // read isDisableItem
            isDisableItemBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isDisableItem);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read lastPos
            lastPosBoolean = androidx.databinding.ViewDataBinding.safeUnbox(lastPos);
            if((dirtyFlags & 0x12L) != 0) {
                if(lastPosBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read lastPos ? View.GONE : View.VISIBLE
            lastPosViewVISIBLEViewGONE = ((lastPosBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when data, typeIp or a full rebind is pending. The name is read through a null
        // check, so a null group gives the text "null - ".
        if (((dirtyFlags & 0x1dL) != 0) && ((dirtyFlags & 0x1cL) != 0)) {

                // read data.name + " - "
                dataNameJavaLangObjectNullTypeIpJavaLangObjectNullString = (data != null ? data.getName() : null) + " - ";
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // read data.name + " - " + typeIp
                dataNameJavaLangObjectNullTypeIpJavaLangObjectNullString = dataNameJavaLangObjectNullTypeIpJavaLangObjectNullString + typeIp;
        }

        // Every adapter in this block depends only on data, so they all rerun when the group
        // changes. Both version text views also get their visibility from
        // bindCabinetVersionVisible.
        if ((dirtyFlags & 0x14L) != 0) {

            SWCabinetUtils.bindGroupChecked(this.checkbox, data);
            SWCabinetUtils.bindProgressVisible(this.progressBar, data);
            SWCabinetUtils.bindProgressData(this.progressBar, data);
            SWCabinetUtils.bindCabinetFpgaVersion(this.tvFpgaVersion, data);
            SWCabinetUtils.bindCabinetVersionVisible(this.tvFpgaVersion, data);
            SWCabinetUtils.bindNumberCabinetAdapter(this.tvNumberOfCabinet, data);
            SWCabinetUtils.bindDisplayPercent(this.tvPercent, data);
            SWCabinetUtils.bindPercentVisible(this.tvPercent, data);
            SWCabinetUtils.bindColorStatusCabinet(this.tvStatus, data);
            SWCabinetUtils.bindStatusVisible(this.tvStatus, data);
            SWCabinetUtils.bindUpdateStatusCabinet(this.tvStatus, data);
            SWCabinetUtils.bindCabinetVersion(this.tvVersion, data);
            SWCabinetUtils.bindCabinetVersionVisible(this.tvVersion, data);
        }
        // The checkbox state is recomputed when either the disable flag or the group changes.
        if ((dirtyFlags & 0x15L) != 0) {

            SWCabinetUtils.bindDisableCheckBox(this.checkbox, data, isDisableItemBoolean);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCabinetGroupName, dataNameJavaLangObjectNullTypeIpJavaLangObjectNullString);
        }
        // The divider uses the visibility worked out from lastPos in the earlier block for the
        // same mask.
        if ((dirtyFlags & 0x12L) != 0) {

            this.viewDivider.setVisibility(lastPosViewVISIBLEViewGONE);
        }
    }
    // dirty bits: 0x1 isDisableItem, 0x2 lastPos, 0x4 data, 0x8 typeIp, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
