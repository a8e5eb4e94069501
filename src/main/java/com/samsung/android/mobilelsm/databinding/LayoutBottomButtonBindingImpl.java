/*
 * Drives the OK button of the bottom bar from the viewmodel's isEnableNextButton LiveData.
 * setViewmodel marks bit 0x2, a change in the observed LiveData arrives through onFieldChange and
 * marks bit 0x1, and invalidateAll marks 0x4. executeBindings re-reads the LiveData whenever any
 * of these bits is set, re-registers the observer on local field 0 and passes the negated value to
 * bindDim. LiveData updates reach onFieldChange only while a LifecycleOwner is set on the binding.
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
 * Dims and disables buttonOk while viewmodel.isEnableNextButton is not true; the LiveData is
 * observed as local field 0.
 */
public class LayoutBottomButtonBindingImpl extends LayoutBottomButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cancel button is found by id. buttonOk at slot 1 is found by its binding tag
        // because it has an expression.
        sViewsWithIds.put(R.id.buttonCancel, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBottomButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBottomButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the LiveData observed in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonOk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x7 in executeBindings covers this bit, so the first pass reads the
                // LiveData and registers its observer.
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
        if (58 == variableId) {
            setViewmodel((com.samsung.android.mobilelsm.ui.editconnection.EditConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.samsung.android.mobilelsm.ui.editconnection.EditConnectViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, set by updateLiveDataRegistration(0, ...)
                // in executeBindings.
                return onChangeViewmodelIsEnableNextButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsEnableNextButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsEnableNextButton, int fieldId) {
        // A LiveData change is reported with BR._all. Only then is the bit set and true returned,
        // so a rebind follows.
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
        com.samsung.android.mobilelsm.ui.editconnection.EditConnectViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsEnableNextButton = null;
        java.lang.Boolean viewmodelIsEnableNextButtonGetValue = null;
        boolean viewmodelIsEnableNextButtonNot = false;
        // Any of the three bits triggers a full re-read, because there is only one expression.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isEnableNextButton
                    viewmodelIsEnableNextButton = viewmodel.isEnableNextButton();
                }
                // Registering null when the view model or its LiveData is null drops the previous
                // observer, so a replaced view model stops driving the button.
                updateLiveDataRegistration(0, viewmodelIsEnableNextButton);
                if (viewmodelIsEnableNextButton != null) {
                    viewmodelIsEnableNextButtonGetValue = viewmodelIsEnableNextButton.getValue();
                }
                // read !safeUnbox(viewmodel.isEnableNextButton.getValue())
                viewmodelIsEnableNextButtonNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsEnableNextButtonGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // bindDim receives true while the next step is not enabled.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.buttonOk, viewmodelIsEnableNextButtonNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodelIsEnableNextButton
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
