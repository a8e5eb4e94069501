/*
 * Holds the id-bearing views of the item_ip_lan_rj45 row and a dirty flag that drives an empty
 * binding pass. The public constructor finds the views with mapBindings and the static id table,
 * and passes them to the parent. It then calls invalidateAll, which sets the flag and schedules
 * executeBindings. That pass only clears the flag, and hasPendingBindings reports whether it is
 * still set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Binds the views of item_ip_lan_rj45 found by id; the layout has no variables, so a binding
 * pass only clears the flags.
 */
public class ItemIpLanRj45BindingImpl extends ItemIpLanRj45Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctItemIp, 1);
        sViewsWithIds.put(R.id.etIpRJ45Cover, 2);
        sViewsWithIds.put(R.id.etIpRJ45, 3);
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.paddingView, 5);
        sViewsWithIds.put(R.id.spnId, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemIpLanRj45BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is slot 0 for the root plus the six ids mapped to slots 1 to 6 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemIpLanRj45BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, so the edit text is slot 3 and its cover
        // layout is slot 2, the reverse of their order in the id table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.Spinner) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1L and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Taken under the same lock as invalidateAll, so a set and a clear of the flag never
            // interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
