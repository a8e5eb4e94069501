/*
 * Binds a Param and a nullable Boolean to a row layout with two text views. Each setter stores its
 * value, ORs in a dirty bit under the lock, notifies observers and requests a rebind.
 * executeBindings later takes the bits and writes the param's name and show value into the texts,
 * and the hidden flag into the root's alpha. Bit 0x1 marks param, 0x2 marks isHidden and 0x4 marks
 * a full refresh. The masks 0x5 (texts) and 0x6 (alpha) both include 0x4, so one invalidateAll
 * refreshes everything.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.data.model.features.Param;

public class ItemFunctionBindingImpl extends ItemFunctionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: 0 is the root ConstraintLayout, 1 and 2 are the TextViews. With no
        // includes and no id table, the views are located by their binding tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange has no
        // field to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags once the views are mapped keeps them from being matched again.
        this.mboundView0.setTag(null);
        this.txtFunctionName.setTag(null);
        this.txtOptionName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the texts and alpha even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 alone satisfies both the 0x5 and 0x6 masks, so any
                // older bits add nothing.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 39 and 28 so the caller can tell the variable is not in
        // this layout. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 39: param
        if (39 == variableId) {
            setParam((Param) variable);
        }
        // 28: isHidden
        else if (28 == variableId) {
            setIsHidden((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable Param Param) {
        this.mParam = Param;
        synchronized(this) {
            // The bit is set inside the same lock executeBindings uses to read and clear, so the
            // change cannot be lost between the snapshot and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        // Schedules a pass rather than binding at once, so several setter calls in a row can share
        // one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setIsHidden(@Nullable Boolean IsHidden) {
        this.mIsHidden = IsHidden;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setter that runs during the
            // binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once so every branch below uses the same values, even if a setter
        // replaces them meanwhile.
        com.samsung.android.mobilelsm.data.model.features.Param param = mParam;
        java.lang.Boolean isHidden = mIsHidden;
        float isHiddenAlpha1Alpha05 = 0f;
        java.lang.String paramGetShowValue = null;
        boolean isHiddenBoolean = false;
        java.lang.String paramGetName = null;
        java.lang.String javaLangStringParamToString = null;

        // Example: after only setParam, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the texts are
        // computed, while 0x1 & 0x6 is 0, so alpha is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                if (param != null) {
                    // read param.showValue
                    paramGetShowValue = param.getShowValue();
                    // read param.name
                    paramGetName = param.getName();
                }
                // read ("") + (param.showValue)
                javaLangStringParamToString = ("") + (paramGetShowValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(isHidden)
                isHiddenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isHidden);
            if((dirtyFlags & 0x6L) != 0) {
                if(isHiddenBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isHidden ? 0.5f : 1.0f
                isHiddenAlpha1Alpha05 = ((isHiddenBoolean) ? (0.5f) : (1.0f));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // View.setAlpha exists from API level 11, so the alpha is only applied on builds at
            // that level or later.
            if (getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(isHiddenAlpha1Alpha05);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFunctionName, paramGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOptionName, javaLangStringParamToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): isHidden
        flag 2 (0x4L): null
        flag 3 (0x8L): isHidden ? 0.5f : 1.0f
        flag 4 (0x10L): isHidden ? 0.5f : 1.0f
    flag mapping end*/
}
