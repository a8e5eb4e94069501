/*
 * Turns a fragment_step3 view tree into this binding. A four-slot array is filled from the tree,
 * the include is registered as a watched child, and invalidateAll queues a first pass. A change in
 * the include sets bit 0x1 and a full refresh sets 0x2. Either way, executeBindings just clears
 * the bits under the lock and runs the include's pending bindings.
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
 * Binds the views of fragment_step3 and its included layout_type_set_layout; the layout has no variables of
 * its own, so a pass only runs the pending bindings of the include.
 */
public class FragmentStep3BindingImpl extends FragmentStep3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the set-layout chooser binding, and 2 and 3 the views mapped
        // by id below. The include sits inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_type_set_layout"},
            new int[] {1},
            new int[] {R.layout.layout_type_set_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutChoosing, 2);
        sViewsWithIds.put(R.id.settingSboxList, 3);
    }

    public FragmentStep3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStep3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one watched local field, the include, under local id 0. Slot 0, the root, is
        // handed up as layoutStep3Root, so no separate root field is kept.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.samsung.android.mobilelsm.utils.view.customview.ConstrainLayoutCustomView) bindings[0]
            , (com.samsung.android.mobilelsm.databinding.LayoutTypeSetLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.layoutTypeSetLayout);
        // Clears the tag the root carried for mapping.
        this.layoutStep3Root.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and also invalidates the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutTypeSetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since a pass runs it.
        if (layoutTypeSetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include's observed values follow the same lifecycle owner as this binding.
        layoutTypeSetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTypeSetLayout((com.samsung.android.mobilelsm.databinding.LayoutTypeSetLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTypeSetLayout(com.samsung.android.mobilelsm.databinding.LayoutTypeSetLayoutBinding LayoutTypeSetLayout, int fieldId) {
        // Only a whole-include change marks 0x1 and requests a rebind. Other field ids return
        // false.
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the same lock the other methods use, so bits set during
            // the pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in every pass, whatever the flags.
        executeBindingsOn(layoutTypeSetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTypeSetLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
