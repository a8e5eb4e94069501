/*
 * Binds a Param and an isHidden flag to a row of two buttons and a name label. Each setter stores
 * its value, marks a dirty bit (0x1 for param, 0x2 for isHidden, 0x4 for a full invalidation) and
 * requests a rebind. executeBindings then takes the bits under the lock and updates only the views
 * whose inputs changed. The param's name goes to txtFunctionName and its first two button names to
 * btn2 and btn1; isHidden dims the whole row and makes both buttons unclickable.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemMultipleButtonBindingImpl extends ItemMultipleButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // gl1 has no binding expression and is found by its view id; 4 is its slot in the bindings
        // array.
        sViewsWithIds.put(R.id.gl1, 4);
    }
    /**
     * The root layout is held here because executeBindings sets its alpha.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMultipleButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root layout, 1 the name text, 2 and 3 the buttons, and 4 the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMultipleButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtFunctionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 mask for the param-driven views and the 0x6 mask
                // for the isHidden-driven views, so a full invalidation rebinds everything.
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
        // Ids 39 and 28 match the ids reported by setParam and setIsHidden. A value of the wrong
        // type for a matching id fails the cast.
        if (39 == variableId) {
            setParam((com.samsung.android.mobilelsm.data.model.features.Param) variable);
        }
        else if (28 == variableId) {
            setIsHidden((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable com.samsung.android.mobilelsm.data.model.features.Param Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setIsHidden(@Nullable java.lang.Boolean IsHidden) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.features.Param param = mParam;
        java.lang.Boolean isHidden = mIsHidden;
        java.util.ArrayList<java.lang.String> paramButtonName = null;
        java.lang.String paramName = null;
        boolean paramButtonNameNotEmpty = false;
        boolean isHiddenUnboxed = false;
        float isHiddenAlpha = 0f;
        boolean notIsHidden = false;
        java.lang.String paramButtonName1 = null;
        java.lang.String paramButtonName0 = null;
        java.lang.String btn1Text = null;
        java.lang.String btn2Text = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (param != null) {
                    // read param.buttonName
                    paramButtonName = param.getButtonName();
                    // read param.name
                    paramName = param.getName();
                }
                // read param.buttonName.size() > 0
                paramButtonNameNotEmpty = paramButtonName != null && paramButtonName.size() > 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(paramButtonNameNotEmpty) {
                        // A non-empty list sets 0x10 and 0x40, so get(0) and get(1) may be read.
                        // Index 1 is read only when there are at least two names.
                        dirtyFlags |= 0x50L;
                }
                else {
                        // An empty or null list sets 0x20 and 0x8, which no later step reads, so
                        // no list element is touched.
                        dirtyFlags |= 0x28L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read isHidden
                isHiddenUnboxed = ViewDataBinding.safeUnbox(isHidden);
            if((dirtyFlags & 0x6L) != 0) {
                if(isHiddenUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read isHidden ? 0.5f : 1.0f
                isHiddenAlpha = ((isHiddenUnboxed) ? (0.5f) : (1.0f));
                // read !isHidden
                notIsHidden = !isHiddenUnboxed;
        }
        if ((dirtyFlags & 0x40L) != 0 && paramButtonName != null && paramButtonName.size() > 1) {
                // read param.buttonName.get(1)
                paramButtonName1 = paramButtonName.get(1);
        }
        if ((dirtyFlags & 0x10L) != 0 && paramButtonName != null) {
                // read param.buttonName.get(0)
                paramButtonName0 = paramButtonName.get(0);
        }
        // Example: names ["A","B"] give btn2 "A" and btn1 "B". ["A"] gives btn2 "A" and leaves
        // btn1Text null. An empty or null list puts the empty_string resource on both buttons.
        if ((dirtyFlags & 0x5L) != 0) {

                // read param.buttonName.size() > 0 ? param.buttonName.get(0) : @string/empty_string
                btn2Text = ((paramButtonNameNotEmpty) ? (paramButtonName0) : (btn2.getResources().getString(R.string.empty_string)));
                // read param.buttonName.size() > 0 ? param.buttonName.get(1) : @string/empty_string
                btn1Text = ((paramButtonNameNotEmpty) ? (paramButtonName1) : (btn1.getResources().getString(R.string.empty_string)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btn1.setClickable(notIsHidden);
            this.btn2.setClickable(notIsHidden);
            // View.setAlpha exists only from API level 11, so older builds skip the dimming but
            // still change clickability.
            if (getBuildSdkInt() >= 11) {

                    this.mboundView0.setAlpha(isHiddenAlpha);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn1, btn1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn2, btn2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFunctionName, paramName);
        }
    }
}
