/*
 * Binds the edit-connection content, which includes layout_sbox as a child binding. The sbox
 * variable is stored with bit 0x2 and copied to the child in executeBindings. The child is
 * registered as local field 0, so its own changes set bit 0x1 here and cause a rebind.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the child as well, so
 * both bindings refresh, report pending work and observe LiveData together.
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
 * Passes sbox down to the included S-Box card and runs that binding's pass as part of its own.
 */
public class LayoutEditConnectionContentBindingImpl extends LayoutEditConnectionContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots. The root at slot 0 contains the layout_sbox include, whose binding goes
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_sbox"},
            new int[] {1},
            new int[] {R.layout.layout_sbox});
        // The remaining views carry ids only and fill slots 2 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleCabinetGroup, 2);
        sViewsWithIds.put(R.id.connectExisting, 3);
        sViewsWithIds.put(R.id.ctLayout, 4);
        sViewsWithIds.put(R.id.expandAll, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.rbNew, 10);
        sViewsWithIds.put(R.id.rbReload, 11);
        sViewsWithIds.put(R.id.rgLayout, 12);
        sViewsWithIds.put(R.id.tvDeviceType, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutEditConnectionContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The include table and the id map together must describe exactly these 14 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutEditConnectionContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the included binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.samsung.android.mobilelsm.databinding.LayoutSboxBinding) bindings[1]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Registers the child, so its property changes come back through onFieldChange as local
        // field 0.
        setContainedBinding(this.layoutSBox);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also resets the child, so one call rebinds both levels.
        layoutSBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's pass is what
        // runs it.
        if (layoutSBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 44 is what setSbox reports through notifyPropertyChanged; an object that is not an
        // Sbox fails the cast.
        if (44 == variableId) {
            setSbox((com.samsung.android.mobilelsm.data.model.device.Sbox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSbox(@Nullable com.samsung.android.mobilelsm.data.model.device.Sbox Sbox) {
        this.mSbox = Sbox;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the child the same owner. Without it, LiveData updates in the child
        // would not reach its views.
        layoutSBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSBox((com.samsung.android.mobilelsm.databinding.LayoutSboxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSBox(com.samsung.android.mobilelsm.databinding.LayoutSboxBinding LayoutSBox, int fieldId) {
        // Only BR._all changes mark bit 0x1. The pass does not test that bit, but the rebind it
        // triggers flushes the child.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.device.Sbox sbox = mSbox;
        // Mask 0x6 means sbox or a full refresh. For example, after setSbox(s) the flags are 0x2,
        // and 0x2 & 0x6 is nonzero, so s is handed to the child.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutSBox.setSbox(sbox);
        }
        // Runs outside any mask, so the child's own dirty bits, including those set just above,
        // are applied in this same pass.
        executeBindingsOn(layoutSBox);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSBox
        flag 1 (0x2L): sbox
        flag 2 (0x4L): null
    flag mapping end*/
}
