/*
 * Maps the views of one inflated layout into the fields of FragmentCalibrationCompleteV2Binding
 * without binding any data to them. The public constructor has mapBindings walk the view tree into
 * an 18-slot array. Slot 0 holds the root ConstraintLayout, and sViewsWithIds places seventeen
 * id-bearing views in slots 1 to 17. The private constructor casts each slot into the matching
 * superclass field. It then calls invalidateAll, which marks the binding dirty and requests a
 * rebind; executeBindings only clears that mark, because no view takes a value from data.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentCalibrationCompleteV2BindingLandImpl extends FragmentCalibrationCompleteV2Binding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is not listed
        // because the private constructor reads the root from it directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.bt_retry, 3);
        sViewsWithIds.put(R.id.bt_restore, 4);
        sViewsWithIds.put(R.id.bt_done, 5);
        sViewsWithIds.put(R.id.anchor, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.line_middle, 8);
        sViewsWithIds.put(R.id.tv_check_description, 9);
        sViewsWithIds.put(R.id.bt_check, 10);
        sViewsWithIds.put(R.id.iv_check, 11);
        sViewsWithIds.put(R.id.tv_check, 12);
        sViewsWithIds.put(R.id.tv_export_cc_description, 13);
        sViewsWithIds.put(R.id.bt_export_cc, 14);
        sViewsWithIds.put(R.id.glLeft, 15);
        sViewsWithIds.put(R.id.glRight, 16);
        sViewsWithIds.put(R.id.glTop, 17);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings reports true from the start, until the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalibrationCompleteV2BindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCalibrationCompleteV2BindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed, which is why onFieldChange always
        // answers false.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (LinearLayout) bindings[10]
            , (AppCompatButton) bindings[5]
            , (LinearLayout) bindings[14]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[3]
            , (Guideline) bindings[15]
            , (Guideline) bindings[16]
            , (Guideline) bindings[17]
            , (ImageView) bindings[11]
            , (View) bindings[8]
            , (LinearLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag links the root view back to this
        // binding instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Reports success for any variable id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are zeroed under the same lock that invalidateAll sets them with, so
     * hasPendingBindings turns false once a pass has run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
