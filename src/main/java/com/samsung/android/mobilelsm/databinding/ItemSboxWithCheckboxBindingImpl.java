/*
 * Concrete binding for item_sbox_with_checkbox. setSbox stores the device and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings then copies the Sbox's name, selection state and IP
 * into the name text, the checkbox and the IP text. There is only one variable, so either bit
 * triggers the same full refresh of all three views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public class ItemSboxWithCheckboxBindingImpl extends ItemSboxWithCheckboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two guidelines and the group icon have no binding tag, so they get slots 4 to 6. The
        // tagged views fill slots 0 to 3, which gives the 7-slot array.
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
        sViewsWithIds.put(R.id.imgSboxGroupIcon, 6);
    }

    public ItemSboxWithCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSboxWithCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the checkbox, slot 3 the IP text, slot 2 the name text and slot 0 the root
        // ConstraintLayout. The cast order must match the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.cbSbox.setTag(null);
        this.recyclerIpList.setTag(null);
        this.tvName.setTag(null);
        this.viewParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards any pending bits; it is enough because mask 0x3 covers
                // it.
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
        // 44 is the BR id for sbox. Any other id returns false.
        if (44 == variableId) {
            setSbox((Sbox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSbox(@Nullable Sbox Sbox) {
        // The field is set before the bit so that the next executeBindings reads the new device.
        // notifyPropertyChanged(44) informs observers.
        this.mSbox = Sbox;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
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
            // Taking and clearing the bits together under the lock keeps a setSbox call that
            // arrives during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.device.Sbox Sbox = mSbox;
        java.lang.String SboxGetName = null;
        boolean SboxIsSelected = false;
        java.lang.String SboxGetIp = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Sbox the name and IP stay null and the checkbox is unchecked, so the
                // row is reset instead of keeping old values.
                if (Sbox != null) {
                    // read Sbox.name
                    SboxGetName = Sbox.getName();
                    // read Sbox.isSelected
                    SboxIsSelected = Sbox.isSelected();
                    // read Sbox.ip
                    SboxGetIp = Sbox.getIp();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The IP string goes into the TextView field named recyclerIpList.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSbox, SboxIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recyclerIpList, SboxGetIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, SboxGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Sbox
        flag 1 (0x2L): null
    flag mapping end*/
}
