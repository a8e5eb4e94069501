/*
 * Concrete binding for item_group_setting that keeps the category TextView in step with the group
 * variable. setGroup stores the value, sets dirty bit 0x2, sends property change 21 and asks for a
 * rebind. The rebind later runs executeBindings, which takes and clears the dirty bits under the
 * lock and writes group.getName() into txtCategoryName. The adapter is stored but never read here.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemGroupSettingBindingImpl extends ItemGroupSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imgLineDot and functionList are found by id. Slots 0 and 1, the root llGroup and
        // txtCategoryName, are filled by mapBindings from the views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLineDot, 2);
        sViewsWithIds.put(R.id.functionList, 3);
    }

    public ItemGroupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per view field of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llGroup.setTag(null);
        // Clears the tag that mapBindings used to find this view.
        this.txtCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; executeBindings tests it through the 0x6 mask, so
                // invalidation also refreshes the text.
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
        boolean variableSet = true;
        // 1: adapter, 21: group
        if (1 == variableId) {
            setAdapter((com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter) variable);
        }
        else if (21 == variableId) {
            setGroup((com.samsung.android.mobilelsm.data.model.features.GroupParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter Adapter) {
        // Only stores the reference; no dirty bit is set, so this call alone triggers no rebind.
        this.mAdapter = Adapter;
    }

    @Override
    public void setGroup(@Nullable com.samsung.android.mobilelsm.data.model.features.GroupParam Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Marks the group as changed. The OR keeps bits already pending, such as 0x4 from
            // invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn that variable 21 changed.
        notifyPropertyChanged(21);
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
            // Copies and clears under the lock, so a setter running during the pass sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupName = null;
        com.samsung.android.mobilelsm.data.model.features.GroupParam group = mGroup;

        // 0x6 covers a new group (0x2) and invalidation (0x4). For example, after only setGroup,
        // dirtyFlags is 0x2, 0x2 & 0x6 is nonzero, and the text is refreshed.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null group, groupName stays null and that null is what setText receives.
                if (group != null) {
                    // read group.name
                    groupName = group.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCategoryName, groupName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
