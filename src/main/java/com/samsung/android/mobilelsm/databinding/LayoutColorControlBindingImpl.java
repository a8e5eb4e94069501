/*
 * Implements the color control binding. It locates the seek bar, value field and root by slot,
 * stores progress and value through setters, and writes them to the views in executeBindings. Each
 * setter sets its own dirty bit and requests a rebind, so several setter calls before the next
 * frame end up in one pass. That pass touches only the views whose inputs changed. No observable
 * fields are tracked, so onFieldChange never reports a change.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class LayoutColorControlBindingImpl extends LayoutColorControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views found by id alone get slots 3 to 6, while slots 0
        // to 2 are the root, the seek bar and the value field, located by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.glCenter, 5);
        sViewsWithIds.put(R.id.tvColor, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 means the value was set, 0x2 the progress was set, and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public LayoutColorControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutColorControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, since neither variable is an observable object.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.edtColorValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbColor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 56 is the value and id 42 the progress. Any other id returns false.
        if (56 == variableId) {
            setValue((java.lang.Integer) variable);
        }
        else if (42 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.Integer Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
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
            // Read and cleared together under the lock, so a setter that races with this pass
            // keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer value = mValue;
        java.lang.Integer progress = mProgress;
        java.lang.String valueValueToString = null;
        int progressUnboxed = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null value leaves the text null, which empties the field. Otherwise a value of 128
            // becomes the text "128".
            if (value != null) {
                valueValueToString = value.toString();
            }
        }
        // 0x6 combines the progress bit with invalidation. safeUnbox turns a null progress into 0,
        // so the seek bar is set to 0 instead of an unboxing exception being thrown.
        if ((dirtyFlags & 0x6L) != 0) {
            progressUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(progress);
        }
        // The view writes come after all values are computed. TextViewBindingAdapter.setText skips
        // the write when the text is unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtColorValue, valueValueToString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbColor, progressUnboxed);
        }
    }
}
