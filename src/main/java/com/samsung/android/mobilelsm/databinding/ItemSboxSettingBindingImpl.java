/*
 * Fills the item_sbox_setting views from an Sbox: the name and IP texts, the checkbox state, and a
 * status label whose text and color follow the Sbox's wasSetLayout value. Setters and
 * invalidateAll only record bits in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits under the object lock. When either known bit is set, it reads the Sbox
 * once and pushes every value to the views. hasPendingBindings reports whether any bit is still
 * waiting.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemSboxSettingBindingImpl extends ItemSboxSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an android:id but no binding expression are found by id and placed in
        // slots 5 to 7 of the bindings array. Slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.glCenter, 7);
    }

    public ItemSboxSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 8-slot array, indexed as the
        // private constructor below reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSboxSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // After mapping, this clears the tags on the bound views and the root. setRootTag then
        // links this binding to the root so bind(view) can find it, and invalidateAll forces the
        // first full bind.
        this.chbItemSbox.setTag(null);
        this.root.setTag(null);
        this.txtIP.setTag(null);
        this.txtSboxName.setTag(null);
        this.txtStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh. It replaces any pending bits, including the all-ones
            // starting value of mDirtyFlags.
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

    /**
     * Accepts only variable id 15, the same id that setDevice announces through
     * notifyPropertyChanged. Any other id returns false and leaves state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setDevice((com.samsung.android.mobilelsm.data.model.device.Sbox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.samsung.android.mobilelsm.data.model.device.Sbox Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x1 records that the device changed. It is set under the lock because
            // executeBindings reads and clears mDirtyFlags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanDevice = false;
        boolean deviceSelected = false;
        java.lang.String deviceName = null;
        java.lang.String txtStatusAndroidResourcesGetString = null;
        java.lang.String deviceIp = null;
        int postOne054ViewsColorTextGreenPostOne0540ViewsColorRedText = 0;
        com.samsung.android.mobilelsm.data.model.device.Sbox device = mDevice;

        // Mask 0x3 covers both the device bit and the full-refresh bit, so either a new Sbox or
        // invalidateAll recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device the locals keep their defaults: the checkbox is unchecked,
                // the name and IP get null text, and the status shows the incomplete string in
                // red.
                if (device != null) {
                    // read device.wasSetLayout
                    booleanDevice = device.getWasSetLayout();
                    // read device.isSelected()
                    deviceSelected = device.isSelected();
                    deviceName = device.getName();
                    deviceIp = device.getIp();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanDevice) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4L;
                }
            }


                // read device.wasSetLayout ? @color/color_text_green : @color/red_text
                postOne054ViewsColorTextGreenPostOne0540ViewsColorRedText = getColorFromResource(this.txtStatus, booleanDevice ? R.color.color_text_green : R.color.red_text);
                // read device.wasSetLayout ? @string/COM_SID_COMPLETE_COMPLETE : @string/LFD_SID_INCOMPLETE
                txtStatusAndroidResourcesGetString = booleanDevice ? txtStatus.getResources().getString(R.string.COM_SID_COMPLETE_COMPLETE) : txtStatus.getResources().getString(R.string.LFD_SID_INCOMPLETE);
        }
        // All values are computed first and the views are written in one block. The status text
        // and color come from the same wasSetLayout value. For example, getWasSetLayout()
        // returning true gives COM_SID_COMPLETE_COMPLETE in color_text_green. False, or no device,
        // gives LFD_SID_INCOMPLETE in red_text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbItemSbox, deviceSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIP, deviceIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSboxName, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStatus, txtStatusAndroidResourcesGetString);
            // The color is an int resolved from a resource through txtStatus, not a resource id.
            this.txtStatus.setTextColor(postOne054ViewsColorTextGreenPostOne0540ViewsColorRedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
}
