/*
 * Connects the views of the landscape dialog_progress_auto_layout to the typed fields of
 * DialogProgressAutoLayoutBinding. The constructor walks the inflated tree once with mapBindings,
 * which fills a 12-slot array using sViewsWithIds. It then hands the slots to the superclass,
 * registers this binding on the root and marks it dirty. mDirtyFlags is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each inside a
 * block synchronized on this instance.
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
 * Landscape binding of dialog_progress_auto_layout; it uses the same slots as the portrait one and
 * has no variables either.
 */
public class DialogProgressAutoLayoutBindingLandImpl extends DialogProgressAutoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root ConstraintLayout. These eleven ids
        // plus the root give the array size of 12 used by the public constructor.
        sViewsWithIds.put(R.id.tvCabinetGroup, 1);
        sViewsWithIds.put(R.id.tvProceeding, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tvPercent, 4);
        sViewsWithIds.put(R.id.clStop, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.tvStop, 8);
        sViewsWithIds.put(R.id.clRetry, 9);
        sViewsWithIds.put(R.id.tvRetry, 10);
        sViewsWithIds.put(R.id.tvOK, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogProgressAutoLayoutBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Runs mapBindings before delegating, so the private constructor receives the filled
        // array. 12 is one more than the highest index here, 11 for tvOK.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogProgressAutoLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order, so the first one is
        // the clRetry view from slot 9. If sViewsWithIds is renumbered without changing these
        // indexes, the wrong view is handed over or a cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view, so a later bind or DataBindingUtil.getBinding on it returns
        // this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules a pass, so hasPendingBindings is true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions to evaluate, so the pass only resets the flags to 0 and
        // hasPendingBindings turns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
