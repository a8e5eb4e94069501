/*
 * Shows an SboxGroup's name in tvTitle and a separate string in tvDescription. setSboxGroup and
 * setDes each record one dirty bit and request a rebind. executeBindings then reads the name only
 * when the group bit or the full-invalidate bit is set, and it sets each TextView only under its
 * own mask. The views are never observed, so a later name change inside the same SboxGroup object
 * shows only after setSboxGroup is called again or the binding is invalidated.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemSboxGroupNoExpandBindingImpl extends ItemSboxGroupNoExpandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 5 come from these ids. Indices 0 to 2 are located otherwise, and their tags
        // are cleared in the constructor.
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.imgLeft, 5);
    }

    public ItemSboxGroupNoExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5: the root, the two text views, two guidelines and the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSboxGroupNoExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the index order. For example,
        // tvTitle is index 1 but is passed last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clRoot.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks 0x5 and 0x6, so this single bit makes the next
                // pass refresh both text views.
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
        // Ids 45 and 14 route to the two setters. Any other id returns false without changing
        // state. A value of the wrong type fails at the cast.
        if (45 == variableId) {
            setSboxGroup((com.samsung.android.mobilelsm.data.model.device.SboxGroup) variable);
        }
        else if (14 == variableId) {
            setDes((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSboxGroup(@Nullable com.samsung.android.mobilelsm.data.model.device.SboxGroup SboxGroup) {
        // Stores the group before marking bit 0x1, so the scheduled pass reads the new reference.
        this.mSboxGroup = SboxGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setDes(@Nullable java.lang.String Des) {
        // Marks bit 0x2, which only the description mask 0x6 tests, so changing the text never
        // rereads the group name.
        this.mDes = Des;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
            // Taking and clearing the flags together under the lock keeps a setter that runs
            // during this pass from being lost. Its bit stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.device.SboxGroup sboxGroup = mSboxGroup;
        java.lang.String des = mDes;
        java.lang.String sboxGroupName = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null group leaves sboxGroupName null, and setText then gives tvTitle no text.
                if (sboxGroup != null) {
                    // read sboxGroup.name
                    sboxGroupName = sboxGroup.getName();
                }
        }
        // Example: setDes alone leaves the flags at 0x2. 0x2 & 0x6 updates tvDescription, while
        // 0x2 & 0x5 is zero, so tvTitle keeps its old text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, des);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sboxGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sboxGroup
        flag 1 (0x2L): des
        flag 2 (0x4L): null
    flag mapping end*/
}
