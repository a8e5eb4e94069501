/*
 * Concrete binding for item_group_sbox_with_checkbox. It finds the views, records itself on the
 * root view and keeps a bit set of pending work. No binding expression reads a variable, so
 * setGroupSbox only stores its argument. executeBindings does no more than clear the pending bits.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemGroupSboxWithCheckboxBindingImpl extends ItemGroupSboxWithCheckboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views looked up by id rather than by tag; each value is the slot in the
        // bindings array that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeftForRecyclerView, 1);
        sViewsWithIds.put(R.id.glRightForRecyclerView, 2);
        sViewsWithIds.put(R.id.expandCollapseView, 3);
        sViewsWithIds.put(R.id.recyclerViewSbox, 4);
    }

    public ItemGroupSboxWithCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root ConstraintLayout, and 1 to 4 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGroupSboxWithCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the root's tag once mapBindings has used it to locate the view.
        this.layoutParent.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is the only bit any method here sets.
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
        // Stays true only for id 22, so the caller learns when a variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 22: groupSbox
        if (22 == variableId) {
            setGroupSbox((com.samsung.android.mobilelsm.data.model.device.SboxGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupSbox(@Nullable com.samsung.android.mobilelsm.data.model.device.SboxGroup GroupSbox) {
        // Only stores the reference. No dirty bit, property notification or rebind follows, and
        // executeBindings reads nothing from it.
        this.mGroupSbox = GroupSbox;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass just clears the bits, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
