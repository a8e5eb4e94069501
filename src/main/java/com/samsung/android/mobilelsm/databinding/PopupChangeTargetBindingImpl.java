/*
 * Binds a popup layout made of a CardView root and one RecyclerView, keeping the two views and one
 * dirty bit. The constructor collects both views, sets the root tag and marks the binding dirty,
 * and the framework later calls executeBindings. Each bindings pass reads and clears the dirty
 * bits under the object's lock. If bit 0x1 was set, it passes recyclerTarget and the dimen_15dp
 * resource id to ViewBinding.bindAdapter.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

public class PopupChangeTargetBindingImpl extends PopupChangeTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll; it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PopupChangeTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given a count of 2 and returns an array in which index 0 holds the
        // CardView and index 1 holds the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopupChangeTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags on both captured views once mapBindings has used them to locate the
        // views.
        this.cardView.setTag(null);
        this.recyclerTarget.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the adapter setup runs in the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This layout has one flag, so assigning 0x1 replaces any other bits, including the
            // initial -1.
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
        // The layout declares no variables, so every id is accepted and true is returned without
        // storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so an invalidateAll that
            // arrives afterwards is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ViewBinding.bindAdapter(this.recyclerTarget, R.dimen.dimen_15dp);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
