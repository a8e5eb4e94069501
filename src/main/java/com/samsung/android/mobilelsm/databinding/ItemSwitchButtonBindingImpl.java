/*
 * Binds a Param and a Boolean hidden flag to a row holding a label and a SwitchCompat. The switch
 * is checked only when the param value equals 1. A hidden row is drawn at half alpha and its
 * switch stops being clickable. The setters mark dirty bits under the lock and request a rebind.
 * executeBindings then clears those bits and applies only the updates whose inputs changed.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.data.model.features.Param;

public class ItemSwitchButtonBindingImpl extends ItemSwitchButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so every slot in the bindings array is a bound view.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSwitchButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout, slot 1 the label and slot 2 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSwitchButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swicthButton.setTag(null);
        this.txtFunctionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 is part of both the 0x5 and 0x6 masks, so the first pass
                // sets the text, the checked state, the alpha and the clickability.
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
        // An unknown id returns false. A value of the wrong type fails at the cast.
        if (39 == variableId) {
            setParam((Param) variable);
        }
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
        // The value is stored before its bit is set, so the pass that clears the bit reads the new
        // Param.
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock leaves changes made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.features.Param param = mParam;
        java.lang.Boolean isHidden = mIsHidden;

        float isHiddenFalseF10Float05F = 0;
        java.lang.String paramName = null;
        boolean isHiddenBoolean = false;
        int paramValue = 0;
        boolean isHiddenBoolean1FalseF10F = false;
        boolean paramValueIsOne = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null Param leaves the name null and the value 0, so the label is cleared and
                // the switch shows unchecked.
                if (param != null) {
                    // read param.name
                    paramName = param.getName();
                    // read param.value
                    paramValue = param.getValue();
                }


                // read (param.value == 0x1)
                paramValueIsOne = (paramValue) == (0x1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read isHidden
            isHiddenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isHidden);
            if((dirtyFlags & 0x6L) != 0) {
                if(isHiddenBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isHidden ? 0.5F : 1.0F
                isHiddenFalseF10Float05F = ((isHiddenBoolean) ? (0.5F) : (1.0F));
            // read isHidden ? false : true
            isHiddenBoolean1FalseF10F = androidx.databinding.ViewDataBinding.safeUnbox(((!isHiddenBoolean) ? (true) : (false)));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // View.setAlpha exists only from API level 11, so the alpha update is skipped on older
            // builds.
            if (getBuildSdkInt() >= 11) {
                mboundView0.setAlpha(isHiddenFalseF10Float05F);
            }
            this.swicthButton.setClickable(isHiddenBoolean1FalseF10F);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The checked state and the label text both come from the same Param read above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swicthButton, paramValueIsOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFunctionName, paramName);
        }
    }
    // dirty bits: 0x1 param, 0x2 isHidden, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
