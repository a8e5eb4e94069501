/*
 * Concrete binding for fragment_edit_connection. It locates the views by slot, forwards its two
 * variables into the two included layouts, and leaves the rest of the display work to those
 * children. setSbox and setViewmodel mark dirty bits and request a rebind. executeBindings then
 * passes sbox to the content layout and viewmodel to the bottom-button layout, and finally runs
 * both children's pending bindings. Lifecycle owner, invalidation and pending checks are also
 * forwarded to both children, so they refresh together with this binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEditConnectionBindingImpl extends FragmentEditConnectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. The root (slot 0) includes layout_bottom_button as slot 4, and the
        // LinearLayout in slot 1 includes layout_edit_connection_content as slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_button"},
            new int[] {4},
            new int[] {com.samsung.android.mobilelsm.R.layout.layout_bottom_button});
        sIncludes.setIncludes(1, 
            new String[] {"layout_edit_connection_content"},
            new int[] {3},
            new int[] {com.samsung.android.mobilelsm.R.layout.layout_edit_connection_content});
        // Plain views found by id, placed in slots 2 and 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.layoutCabinetLCDVW, 2);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glLeft, 5);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.glRight, 6);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.layout_rv, 7);
        sViewsWithIds.put(com.samsung.android.mobilelsm.R.id.recycler_list, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentEditConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: bottomButton is field 0 and layoutEditConnectionContent is
        // field 1, matching onFieldChange. layoutRoot is slot 0, the root view itself.
        super(bindingComponent, root, 2
            , (com.samsung.android.mobilelsm.databinding.LayoutBottomButtonBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[2]
            , (com.samsung.android.mobilelsm.databinding.LayoutEditConnectionContentBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.samsung.android.mobilelsm.utils.view.customview.ConstrainLayoutCustomView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Registering both children ties them to this binding's rebind cycle.
        setContainedBinding(this.bottomButton);
        setContainedBinding(this.layoutEditConnectionContent);
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks in executeBindings (0x18 and 0x14), so it makes both
                // children receive their variables again.
                mDirtyFlags = 0x10L;
        }
        layoutEditConnectionContent.invalidateAll();
        bottomButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child keeps this binding pending.
        if (layoutEditConnectionContent.hasPendingBindings()) {
            return true;
        }
        if (bottomButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the id for sbox and 58 the id for viewmodel; any other id returns false.
        if (44 == variableId) {
            setSbox((com.samsung.android.mobilelsm.data.model.device.Sbox) variable);
        }
        else if (58 == variableId) {
            setViewmodel((com.samsung.android.mobilelsm.ui.editconnection.EditConnectViewModel) variable);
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
            // Bit 0x4 only reaches the content layout (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.samsung.android.mobilelsm.ui.editconnection.EditConnectViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 only reaches the bottom-button layout (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEditConnectionContent.setLifecycleOwner(lifecycleOwner);
        bottomButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (fieldId 0) of a child sets its bit; other field ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomButton((com.samsung.android.mobilelsm.databinding.LayoutBottomButtonBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEditConnectionContent((com.samsung.android.mobilelsm.databinding.LayoutEditConnectionContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomButton(com.samsung.android.mobilelsm.databinding.LayoutBottomButtonBinding BottomButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEditConnectionContent(com.samsung.android.mobilelsm.databinding.LayoutEditConnectionContentBinding LayoutEditConnectionContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.device.Sbox sbox = mSbox;
        com.samsung.android.mobilelsm.ui.editconnection.EditConnectViewModel viewmodel = mViewmodel;
        if ((dirtyFlags & 0x18L) != 0) {

            // Example: after setViewmodel alone the flags are 0x8. Since 0x8 & 0x18 is nonzero and
            // 0x8 & 0x14 is zero, only the bottom-button layout is updated.
            this.bottomButton.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.layoutEditConnectionContent.setSbox(sbox);
        }
        // The children run last so the variables just set are bound in the same pass.
        executeBindingsOn(layoutEditConnectionContent);
        executeBindingsOn(bottomButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomButton
        flag 1 (0x2L): layoutEditConnectionContent
        flag 2 (0x4L): sbox
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
