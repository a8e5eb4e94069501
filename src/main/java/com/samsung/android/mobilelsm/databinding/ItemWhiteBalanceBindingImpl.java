/*
 * Keeps four row inputs (progress, total progress, type name and value) and pushes them into a
 * text view, a seek bar and a second text view. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The flag word is guarded by synchronized(this) because
 * setters and the rebind pass can run at different times. invalidateAll sets a bit that every
 * update branch tests, so the first pass writes all three views.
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
 * Binds one white balance row: the type name, the value text and the seek bar range and position.
 */
public class ItemWhiteBalanceBindingImpl extends ItemWhiteBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three guideline ids to slots 4 to 6 of the binding array, so mapBindings can
        // place views that carry no expression. Slots 1 to 3 are found by their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glCenter, 4);
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWhiteBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the three bound views at 1 to 3 and the guidelines at 4 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWhiteBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing here is observed, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that marked the bound views during mapBindings are cleared once the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.edtColorValue.setTag(null);
        this.sbColor.setTag(null);
        this.tvColor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4, yet every mask in executeBindings includes 0x10, so the next
                // pass rewrites all views. For example, 0x10 & 0x11 is nonzero, so progress is
                // rebound.
                mDirtyFlags = 0x10L;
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
        // Ids are matched by value. A variable of the wrong type fails the cast with
        // ClassCastException, and an unknown id returns false so the caller knows this layout
        // lacks it.
        if (42 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (52 == variableId) {
            setTotalProgress((java.lang.Integer) variable);
        }
        else if (55 == variableId) {
            setTypeName((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        // Setting the same value again still marks the flag and schedules a pass, but the adapters
        // used below skip writes that would not change the view.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setTotalProgress(@Nullable java.lang.Integer TotalProgress) {
        this.mTotalProgress = TotalProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setTypeName(@Nullable java.lang.String TypeName) {
        this.mTypeName = TypeName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.Integer Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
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
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer progress = mProgress;
        java.lang.Integer totalProgress = mTotalProgress;
        java.lang.String typeName = mTypeName;
        java.lang.Integer value = mValue;
        // These defaults stay when a branch is skipped. That is harmless because each view write
        // below is guarded by the same mask as the value it uses.
        int progressInt = 0;
        int totalProgressInt = 0;
        java.lang.String valueString = null;
        // safeUnbox turns a null Integer into 0, so an unset progress moves the bar to 0 and an
        // unset total makes the maximum 0.
        if ((dirtyFlags & 0x11L) != 0) {
                // read safeUnbox(progress)
                progressInt = androidx.databinding.ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // read safeUnbox(totalProgress)
                totalProgressInt = androidx.databinding.ViewDataBinding.safeUnbox(totalProgress);
        }
        // A null value also unboxes to 0 and shows as "0"; a value of 128 shows as "128".
        if ((dirtyFlags & 0x18L) != 0) {
                // read String.valueOf(safeUnbox(value))
                valueString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(value));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtColorValue, valueString);
        }
        // The range is set before the position, so a progress above the old max is not clamped.
        if ((dirtyFlags & 0x12L) != 0) {
            this.sbColor.setMax(totalProgressInt);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbColor, progressInt);
        }
        // Mask 0x14 is typeName (0x4) plus the full refresh bit (0x10). A null typeName is passed
        // to setText as it is.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColor, typeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): totalProgress
        flag 2 (0x4L): typeName
        flag 3 (0x8L): value
        flag 4 (0x10L): null
    flag mapping end*/
}
