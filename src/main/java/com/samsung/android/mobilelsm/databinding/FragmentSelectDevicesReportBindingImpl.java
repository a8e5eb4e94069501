/*
 * Binds the device-selection report layout: mapBindings fills eight slots, the constructor casts
 * them into the superclass fields and a private root field, and executeBindings applies
 * ViewBinding.bindAdapter to both RecyclerViews when dirty bit 0x2 is set. The view model stored
 * by setVm is not read by any binding here.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

public class FragmentSelectDevicesReportBindingImpl extends FragmentSelectDevicesReportBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 7 are keyed by id; slots 0 to 2, the root and both RecyclerViews, are
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.chbAll, 5);
        sViewsWithIds.put(R.id.tvSelectItems, 6);
        sViewsWithIds.put(R.id.tvAll, 7);
    }

    private final ConstraintLayout mboundView0;
    /**
     * -1L includes bit 0x2, so the first executeBindings binds both adapters.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectDevicesReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSelectDevicesReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCheckBox) bindings[5], (Guideline) bindings[3],
                (Guideline) bindings[4], (RecyclerView) bindings[1], (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        rcvGroupSbox.setTag(null);
        rcvSboxs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 59 goes to setVm, where a value of another type throws ClassCastException; any other
        // id returns false.
        if (59 == variableId) {
            setVm((CreateReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable CreateReportViewModel Vm) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidation that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 2, and 2 & 0x2 is 2, so both calls run; a
        // pass with flags 0 skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBinding.bindAdapter(this.rcvGroupSbox, R.dimen.dimen_10dp);
            ViewBinding.bindAdapter(this.rcvSboxs, R.dimen.dimen_10dp);
        }
    }
}
