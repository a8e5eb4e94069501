/*
 * Keeps the views of a color control layout in step with three of its four bound variables: a
 * numeric value shown as text in edtColorValue, a progress applied to the sbColor seek bar, and a
 * dim flag passed to bindDim for that same seek bar. Each of those setters stores its variable,
 * sets one bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later
 * snapshots and clears the bits and touches only the views whose bits were set. invalidateAll sets
 * a separate bit that every view mask includes, so it refreshes all three views at once.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class LayoutColorWbControlBindingImpl extends LayoutColorWbControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource ID and placed in slots 3 to 6 of
        // the bindings array; slots 0 to 2 hold the root and the views located through their
        // layout binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.glCenter, 5);
        sViewsWithIds.put(R.id.tvColor, 6);
    }

    public LayoutColorWbControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the two views bound by expressions and the four ID-mapped
        // views; mapBindings fills the array before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutColorWbControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this layout observes no LiveData or observable fields,
        // which is why onFieldChange always returns false. The slot order must match the parent
        // constructor's parameters, e.g. slot 2 is the text view and slot 1 the seek bar.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags mapBindings used to find these three views, then tags the root with this
        // binding.
        this.edtColorValue.setTag(null);
        this.sbColor.setTag(null);
        this.wbLayout.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views show the initial variable values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x10 remains; every mask in executeBindings
                // includes 0x10, so the next pass updates all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 left by invalidateAll, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            setValue((java.lang.Integer) variable);
        }
        else if (55 == variableId) {
            setTypeName((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setDim((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.Integer Value) {
        // Bit 0x1 marks value; notifyPropertyChanged(56) informs listeners on this binding and
        // requestRebind schedules executeBindings.
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTypeName(@Nullable java.lang.String TypeName) {
        this.mTypeName = TypeName;
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setDim(@Nullable java.lang.Boolean Dim) {
        this.mDim = Dim;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer value = mValue;
        java.lang.String valueToString = null;
        java.lang.Integer progress = mProgress;
        int dynamic = 0;
        java.lang.Boolean dim = mDim;
        // Defaults used when a variable is null: value yields null text, progress yields 0 and dim
        // yields false.
        boolean dimUnboxed = false;

        // Mask 0x11 is the value bit plus the invalidateAll bit; e.g. after setValue(42) the flags
        // are 0x1, so valueToString becomes "42" while the 0x14 and 0x18 blocks are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            if (value != null) {
                // read value.toString()
                valueToString = value.toString();
            }
        }
        // Mask 0x14 is the progress bit plus the invalidateAll bit; a null progress leaves dynamic
        // at 0.
        if ((dirtyFlags & 0x14L) != 0) {
            if (progress != null) {
                // read progress
                dynamic = progress;
            }
        }
        // Mask 0x18 is the dim bit plus the invalidateAll bit; a null dim unboxes to false.
        if ((dirtyFlags & 0x18L) != 0) {
            if (dim != null) {
                // read dim
                dimUnboxed = dim;
            }
        }
        // Only views whose bits were read above are written, and bindDim runs before setProgress
        // when both apply to the seek bar in one pass.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtColorValue, valueToString);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.sbColor, dimUnboxed);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbColor, dynamic);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0 in the constructor), so no field change ever
        // marks anything dirty here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 2 (0x4L): progress
        flag 3 (0x8L): dim
        flag 4 (0x10L): null
    flag mapping end*/
}
