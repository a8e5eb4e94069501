/*
 * Binds two Boolean inputs to views of the sbox dashboard item. shouldDim reaches the parent
 * LinearLayout through ViewBinding.bindDim, and rootOnClick reaches the ExpandCollapseView through
 * ViewBinding.rootOnClick. Each setter stores its value, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose bits were set. invalidateAll sets a third bit that both masks contain, which forces
 * both views to update.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemSboxDeviceDashboardBindingImpl extends ItemSboxDeviceDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Binding indices 2 to 4 are located by these view ids. Indices 0 and 1 are not listed, so
        // mapBindings resolves them some other way, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSbox, 2);
        sViewsWithIds.put(R.id.glLeftForRecyclerView, 3);
        sViewsWithIds.put(R.id.recyclerViewCabinetGroup, 4);
    }

    public ItemSboxDeviceDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array so that each index from 0 to 4 has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSboxDeviceDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no bound value is observed. That is why onFieldChange
        // has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.expandCollapseView.setTag(null);
        this.layoutParent.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind. Both inputs are still null at that point, so both views
        // start from the unboxed value false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because both masks, 0x5 and 0x6,
                // include it.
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
        // Any id other than 47 or 43 returns false and leaves both fields untouched, which tells
        // the caller that this layout has no such variable.
        if (47 == variableId) {
            setShouldDim((Boolean) variable);
        }
        else if (43 == variableId) {
            setRootOnClick((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldDim(@Nullable Boolean ShouldDim) {
        // The field is written before its bit is set. A rebind that sees 0x1 therefore reads the
        // new value.
        this.mShouldDim = ShouldDim;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding. requestRebind only schedules executeBindings, so
        // several setter calls in a row are applied together.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setRootOnClick(@Nullable Boolean RootOnClick) {
        this.mRootOnClick = RootOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
            // Copying and zeroing the flags in one locked step means a setter that runs during the
            // update leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean shouldDim = mShouldDim;
        java.lang.Boolean rootOnClick = mRootOnClick;
        boolean rootOnClickJavaLangObjectNull = false;
        boolean shouldDimInt1 = false;

        // Example: after only setShouldDim, the flags are 0x1. 0x1 & 0x5 is nonzero, so bindDim
        // runs. 0x1 & 0x6 is zero, so rootOnClick is skipped. safeUnbox turns a null Boolean into
        // false.
        if ((dirtyFlags & 0x5L) != 0) {
            shouldDimInt1 = androidx.databinding.ViewDataBinding.safeUnbox(shouldDim);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            rootOnClickJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(rootOnClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.rootOnClick(this.expandCollapseView, rootOnClickJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.layoutParent, shouldDimInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shouldDim
        flag 1 (0x2L): rootOnClick
        flag 2 (0x4L): null
    flag mapping end*/
}
