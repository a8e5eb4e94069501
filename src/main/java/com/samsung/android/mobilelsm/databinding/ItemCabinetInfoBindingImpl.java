/*
 * Locates the thirteen views of item_cabinet_info plus its root layout and hands them to the base
 * class. Because no variables or expressions are bound, the dirty-flag cycle has nothing to write:
 * invalidateAll raises a single bit and executeBindings only clears it. The binding exists to give
 * typed access to the views.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;

public class ItemCabinetInfoBindingImpl extends ItemCabinetInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot from 1 to 13; slot 0 is left for the root layout.
        sViewsWithIds.put(R.id.gl_left, 1);
        sViewsWithIds.put(R.id.title_display, 2);
        sViewsWithIds.put(R.id.contents_display, 3);
        sViewsWithIds.put(R.id.title_ic, 4);
        sViewsWithIds.put(R.id.contents_ic, 5);
        sViewsWithIds.put(R.id.title_power, 6);
        sViewsWithIds.put(R.id.contents_power, 7);
        sViewsWithIds.put(R.id.title_led_open_detection, 8);
        sViewsWithIds.put(R.id.contents_led_open_detection, 9);
        sViewsWithIds.put(R.id.title_serial_number, 10);
        sViewsWithIds.put(R.id.contents_serial_number, 11);
        sViewsWithIds.put(R.id.title_sw_version, 12);
        sViewsWithIds.put(R.id.contents_sw_version, 13);
    }
    /**
     * The root has no field in the base class, so it is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ItemCabinetInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover the root at index 0 and the thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCabinetInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the inflated root; its lookup tag is cleared before the root tag links it to
        // this binding.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the first executeBindings clears it.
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
        // No variable is stored whatever the id, yet true is returned for every call.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared, since there are no view values to push.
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
