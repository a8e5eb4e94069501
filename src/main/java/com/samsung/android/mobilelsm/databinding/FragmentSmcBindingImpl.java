/*
 * Holds the twenty views of fragment_smc that carry ids, found once in the inflated tree. The
 * public constructor fills a 21-slot array through mapBindings. The private constructor casts each
 * slot to the parent's field type, including three LayoutCabinetViewSMC views and a ZoomLayout,
 * and then invalidateAll schedules the first pass. The layout binds no data, so mDirtyFlags,
 * cleared by executeBindings, is the only state.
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
 * Binds the views of fragment_smc found by id; the layout has no variables, so a binding
 * pass only clears the flags.
 */
public class FragmentSmcBindingImpl extends FragmentSmcBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 20. Slot 0 is the root, so mapBindings needs an array of 21. Each new
        // id must take the next free slot, and that size must grow with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitleSub1, 2);
        sViewsWithIds.put(R.id.btnMode, 3);
        sViewsWithIds.put(R.id.btnNext, 4);
        sViewsWithIds.put(R.id.checkbox_all, 5);
        sViewsWithIds.put(R.id.clListModulesSMC, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.constraintLayout1, 8);
        sViewsWithIds.put(R.id.constraintLayout2, 9);
        sViewsWithIds.put(R.id.layoutCabinetGroupSMC, 10);
        sViewsWithIds.put(R.id.layoutCabinetGroupZoomFakeSMC, 11);
        sViewsWithIds.put(R.id.layoutCabinetGroupZoomSMC, 12);
        sViewsWithIds.put(R.id.recyclerview_module_smc, 13);
        sViewsWithIds.put(R.id.rootFrameSub1, 14);
        sViewsWithIds.put(R.id.rootFrameSub2, 15);
        sViewsWithIds.put(R.id.spinnerMode, 16);
        sViewsWithIds.put(R.id.textView2, 17);
        sViewsWithIds.put(R.id.textview_all, 18);
        sViewsWithIds.put(R.id.textview_guide_select_module, 19);
        sViewsWithIds.put(R.id.zoomLayoutSMC, 20);
    }
    /**
     * Root ConstraintLayout from slot 0; it is kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSmcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must exist before this() can pass its elements on, which is why the lookup
        // happens here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSmcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Slots are passed in the order the parent constructor takes them.
        // For example, spinnerMode in slot 16 is the 14th argument, toolbar in slot 1 is the 18th
        // and zoomLayoutSMC in slot 20 is the last. clListModulesSMC (slot 6) and rootFrameSub1
        // (slot 14) are cast only to View, so only View methods are available on those fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.samsung.android.mobilelsm.ui.smcSelection.customView.LayoutCabinetViewSMC) bindings[10]
            , (com.samsung.android.mobilelsm.ui.smcSelection.customView.LayoutCabinetViewSMC) bindings[11]
            , (com.samsung.android.mobilelsm.ui.smcSelection.customView.LayoutCabinetViewSMC) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        // Links this binding to the root view for later lookup from that view.
        setRootTag(root);
        // Sets bit 0x1 and queues a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only one this layout uses, so it replaces the previous value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is still due. This holds right after construction,
            // because the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
