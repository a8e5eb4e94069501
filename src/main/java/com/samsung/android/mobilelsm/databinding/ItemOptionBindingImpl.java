/*
 * Binds an Option to a selectable row: its name and description fill two texts, isCheck sets the
 * radio button, and isDim goes to the dim helper and blocks clicks on the row. setOption marks bit
 * 0x1 and invalidateAll sets 0x2. executeBindings reads the option once whenever either bit is
 * dirty and pushes all six values together.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemOptionBindingImpl extends ItemOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider carries no binding expression, so it is found by view id at slot 4.
        sViewsWithIds.put(R.id.divider, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the root layout, 1 the radio button, 2 the name, 3 the description and 4 the
        // divider.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutRoot.setTag(null);
        this.radioBtn.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidation rebinds every view even
                // while no option is set.
                mDirtyFlags = 0x2L;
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
        // Id 38 is the id setOption reports; any other id returns false.
        if (38 == variableId) {
            setOption((com.samsung.android.mobilelsm.data.model.Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.samsung.android.mobilelsm.data.model.Option Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
        // A null option leaves every value at its default: not dim, so the row stays clickable,
        // the radio button is unchecked and both texts are null.
        com.samsung.android.mobilelsm.data.model.Option option = mOption;
        boolean optionIsNotDim = false;
        boolean optionIsDim = false;
        java.lang.String optionDescription = null;
        boolean optionIsCheck = false;
        java.lang.String optionName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (option != null) {
                    // read option.isDim
                    optionIsDim = option.isDim();
                    // read option.description
                    optionDescription = option.getDescription();
                    // read option.isCheck
                    optionIsCheck = option.isCheck();
                    // read option.name
                    optionName = option.getName();
                }


                // read !option.isDim()
                optionIsNotDim = !optionIsDim;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bindDim receives the dim flag, while setClickable gets its negation, so a dimmed row
            // ignores taps.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.layoutRoot, optionIsDim);
            this.layoutRoot.setClickable(optionIsNotDim);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioBtn, optionIsCheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, optionDescription);
            // checkTextVisible receives the same description string that was just set as the text.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.checkTextVisible(this.tvDescription, optionDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, optionName);
        }
    }
}
