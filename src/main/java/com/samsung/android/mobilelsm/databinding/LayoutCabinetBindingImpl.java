/*
 * Concrete binding for layout_cabinet that finds its views and stores two values without driving
 * any view from them. A static table maps twelve view ids to slots 1 to 12, and mapBindings fills
 * a 13-slot array with the root ConstraintLayout in slot 0. The constructor then hands each slot,
 * cast to its type, to the parent. The setters only assign fields, so executeBindings has nothing
 * to apply and just clears the dirty bits set by invalidateAll.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class LayoutCabinetBindingImpl extends LayoutCabinetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array and must match the cast applied to that
        // index in the constructor; for example, R.id.cbAssignIdAndPosition goes to 7 and is read
        // back as bindings[7] cast to Switch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_layout, 1);
        sViewsWithIds.put(R.id.title_number, 2);
        sViewsWithIds.put(R.id.number, 3);
        sViewsWithIds.put(R.id.view6, 4);
        sViewsWithIds.put(R.id.title_auto_set_id, 5);
        sViewsWithIds.put(R.id.auto_set_id, 6);
        sViewsWithIds.put(R.id.cbAssignIdAndPosition, 7);
        sViewsWithIds.put(R.id.view4, 8);
        sViewsWithIds.put(R.id.edtIpAddressLayout, 9);
        sViewsWithIds.put(R.id.ip_address, 10);
        sViewsWithIds.put(R.id.edtIgIpAddressLayout, 11);
        sViewsWithIds.put(R.id.edtIgIpAddress, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCabinetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 for the root plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutCabinetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's parameter order, so they are taken out
        // of sequence: 6, 7, 12, 11, 9, 10, 3, 1, 5, 2, 8, 4. The local field count is 0 because
        // no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x4 alone, so hasPendingBindings
                // reports true until the first pass.
                mDirtyFlags = 0x4L;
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
        // Id 7 goes to setCabinetGroupType and id 5 to setCabinetGroup; other ids return false. A
        // value of the wrong type throws ClassCastException, while null passes through.
        boolean variableSet = true;
        if (7 == variableId) {
            setCabinetGroupType((com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType) variable);
        }
        else if (5 == variableId) {
            setCabinetGroup((com.samsung.android.mobilelsm.data.model.device.CabinetGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only, with no dirty bit, no notifyPropertyChanged and no rebind, so
     * observers of this binding are not told of the change; setCabinetGroup behaves the same way.
     */
    public void setCabinetGroupType(@Nullable com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType CabinetGroupType) {
        this.mCabinetGroupType = CabinetGroupType;
    }
    public void setCabinetGroup(@Nullable com.samsung.android.mobilelsm.data.model.device.CabinetGroup CabinetGroup) {
        this.mCabinetGroup = CabinetGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole pass, since no view here depends on either stored value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cabinetGroupType
        flag 1 (0x2L): cabinetGroup
        flag 2 (0x4L): null
    flag mapping end*/
}
