/*
 * Concrete binding for the cabinet detail screen, whose only bound expression puts the title
 * string into the TextView at slot 1. setTitle stores the value, sets dirty bit 0x1 under a lock
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits and writes the title when either one is set. No observable fields are registered, so the
 * view changes only through setTitle or invalidateAll.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView;
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout;

public class FragmentSWUpdateCabinetDetailBindingImpl extends FragmentSWUpdateCabinetDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 9 are views reached only by id. Slot 0 is the root and slot 1 is the title
        // text view, which the constructor takes directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentTitleLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivCabinet, 4);
        sViewsWithIds.put(R.id.chbAllSbox, 5);
        sViewsWithIds.put(R.id.tvStatusChoose, 6);
        sViewsWithIds.put(R.id.zoomLayout, 7);
        sViewsWithIds.put(R.id.layout_cabinet_group_landscape, 8);
        sViewsWithIds.put(R.id.fakeLayoutCabinetGroup, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public FragmentSWUpdateCabinetDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSWUpdateCabinetDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (LayoutCabinetView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LayoutCabinetView) bindings[8]
            , (TextView) bindings[6]
            , (ZoomLayout) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The full invalidate makes the first pass write the title from mTitle, which is null
        // until setTitle runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to pass the 0x3 check in executeBindings.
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
        // Variable id 51 is the only one accepted, and it goes to setTitle. Every other id returns
        // false.
        if (51 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 51 is used here, so listeners are told about the change at once, while the
        // view refresh itself is scheduled by requestRebind.
        notifyPropertyChanged(51);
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
            // Taking and clearing the bits in one locked step means a setTitle call during this
            // pass leaves a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTitle is read after the lock is released. A setTitle that races with this read still
        // sets its own bit, so its value is written on the next pass.
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
