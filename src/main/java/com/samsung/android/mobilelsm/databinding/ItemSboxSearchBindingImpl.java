/*
 * Shows one Sbox in a search row. The device's ip becomes the check box text, isSelected sets its
 * checked state, and the name fills txtSboxName. setDevice stores the device, sets bit 0x1 and
 * requests a rebind. executeBindings reads all three fields at once whenever bit 0x1 or the
 * full-invalidate bit 0x2 is set. The device is not observed, so toggling isSelected inside the
 * same object shows only after setDevice is called again or the binding is invalidated.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemSboxSearchBindingImpl extends ItemSboxSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three guidelines sit at indices 3 to 5 and are found by id. Indices 0 to 2 are
        // located otherwise, and their tags are cleared below.
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.glCenter55, 5);
    }
    /**
     * The root ConstraintLayout at index 0. The base class declares no field for it, so it is kept
     * here so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSboxSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSboxSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor. For example, glCenter55 is index
        // 5 but comes second.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.chbItemSbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSboxName.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only two flags exist here, so full invalidation uses 0x2. The single mask 0x3
                // includes it.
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
        // Only id 15 is accepted. Any other id returns false and leaves mDevice unchanged.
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
        // The device is stored before bit 0x1 is set, so the scheduled pass reads the new
        // reference.
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setDevice call during this pass keeps
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.device.Sbox device = mDevice;
        java.lang.String deviceName = null;
        boolean deviceIsSelected = false;
        java.lang.String deviceIp = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null device leaves both strings null and the selection false. The row then
                // shows no text and an unchecked box.
                if (device != null) {
                    // read device.name
                    deviceName = device.getName();
                    // read device.isSelected()
                    deviceIsSelected = device.isSelected();
                    // read device.ip
                    deviceIp = device.getIp();
                }
        }
        // Example: after setDevice, the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three view
        // updates run together. The check box shows the ip as its own text, while the name goes to
        // the separate label.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chbItemSbox, deviceIp);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbItemSbox, deviceIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSboxName, deviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
}
