/*
 * Connects an inflated pillar cabinet-group layout to its views and to two nested layout_cabinet
 * bindings, forward and backward. The static tables tell mapBindings where each view sits in a
 * 17-slot array, and the private constructor hands that array to the base class. The nested
 * bindings are registered so their changes reach onFieldChange. A bit mask in mDirtyFlags records
 * what changed, and executeBindings clears it and then runs both nested bindings. The one
 * variable, cabinet type, is only stored.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType;

public class LayoutCabinetGroup4kPillarBindingImpl extends LayoutCabinetGroup4kPillarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (layoutContent) holds two layout_cabinet includes placed at slots 2 and 3. The 17
        // matches the count passed to mapBindings and covers slots 0 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_cabinet", "layout_cabinet"},
            new int[] {2, 3},
            new int[] {R.layout.layout_cabinet, R.layout.layout_cabinet});
        // Views that have an id but no binding expression get fixed slots 4 to 16. The constructor
        // casts each slot to the view type the base class expects, so any slot changed here must
        // match the cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.title_cabinet_name_pillar, 7);
        sViewsWithIds.put(R.id.button_expand, 8);
        sViewsWithIds.put(R.id.cabinet_name, 9);
        sViewsWithIds.put(R.id.guideline4, 10);
        sViewsWithIds.put(R.id.guideline5, 11);
        sViewsWithIds.put(R.id.guideline6, 12);
        sViewsWithIds.put(R.id.title_forward, 13);
        sViewsWithIds.put(R.id.imgLineDot, 14);
        sViewsWithIds.put(R.id.title_backward, 15);
        sViewsWithIds.put(R.id.imgLineDot2, 16);
    }
    /**
     * Starts with every bit set so a binding is pending from construction. Bit 0x1 marks a
     * backward cabinet change, 0x2 a forward one, and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public LayoutCabinetGroup4kPillarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutCabinetGroup4kPillarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which are the two nested cabinet bindings
        // that onFieldChange routes by ids 0 and 1. bindings[3] becomes the backward cabinet and
        // bindings[2] the forward one.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (LayoutCabinetBinding) bindings[3]
            , (LayoutCabinetBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // Registering the nested bindings makes them children of this one, so their pending work
        // and rebinds follow this binding's own.
        setContainedBinding(this.layoutCabinetBackward);
        setContainedBinding(this.layoutCabinetForward);
        // Clears the tags mapBindings used to locate these views, then tags the root so this
        // binding can be found from it.
        this.layoutContent.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x8 is set, and earlier bits are replaced rather than merged, because a full
        // invalidation already covers them.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated too, so the next executeBindings refreshes them as
        // well.
        layoutCabinetForward.invalidateAll();
        layoutCabinetBackward.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either nested binding also counts, so a caller waiting on
            // hasPendingBindings sees the whole tree.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCabinetForward.hasPendingBindings()) {
            return true;
        }
        if (layoutCabinetBackward.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 8. Any other id returns false so the caller can tell the
        // variable is not part of this layout. A non-CabinetGroupType object for id 8 throws
        // ClassCastException.
        if (8 == variableId) {
            setCabinetType((CabinetGroupType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCabinetType(@Nullable CabinetGroupType CabinetType) {
        this.mCabinetType = CabinetType;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCabinetForward.setLifecycleOwner(lifecycleOwner);
        layoutCabinetBackward.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCabinetBackward((LayoutCabinetBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCabinetForward((LayoutCabinetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCabinetBackward(LayoutCabinetBinding LayoutCabinetBackward, int fieldId) {
        // Only property id 0 of the nested binding marks this binding dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCabinetForward(LayoutCabinetBinding LayoutCabinetForward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested bindings run. A change that
            // arrives during their execution therefore sets fresh bits for the next pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCabinetForward);
        executeBindingsOn(layoutCabinetBackward);
    }
}
