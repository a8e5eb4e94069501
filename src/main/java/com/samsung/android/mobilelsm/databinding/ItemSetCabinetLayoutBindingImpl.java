/*
 * Fills the abstract cabinet-setup binding from the view tree and maps the size variable onto the
 * root ConstraintLayout. The static id table tells mapBindings which views go into which array
 * slots. The constructor casts those slots into the parent's fields and forces a first full bind.
 * setSize and setVariable set flag 0x1 and ask for a rebind. executeBindings later takes and
 * clears the flags under the lock and, if 0x1 or the full-bind flag 0x2 is set, passes whether
 * size unboxes to zero to ViewBinding.bindDim for the root.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemSetCabinetLayoutBindingImpl extends ItemSetCabinetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and slots 1 to 7 are filled from these ids, so the array size passed
        // to mapBindings must reach index 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl2, 1);
        sViewsWithIds.put(R.id.gl4, 2);
        sViewsWithIds.put(R.id.gl5, 3);
        sViewsWithIds.put(R.id.gl6, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.txtSetupTitle, 6);
        sViewsWithIds.put(R.id.txtSetupMessage, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSetCabinetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSetCabinetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. txtSetupMessage takes
        // slot 7 and txtSetupTitle takes slot 6, matching the ids put into sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds this
        // binding instead of mapping again.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones after super returned. This
        // call replaces that value with 0x2, so the first executeBindings does a full bind even
        // before setSize is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. Nothing is lost,
                // because 0x2 alone makes executeBindings run every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts or child bindings, so only this object's flags decide
            // the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the id of the size variable. The cast throws ClassCastException unless the value
        // is an Integer or null. Any other id returns false, telling the caller the variable was
        // not taken.
        if (48 == variableId) {
            setSize((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSize(@Nullable Integer Size) {
        this.mSize = Size;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so an
            // update that arrives mid-bind stays pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Informs property listeners on this binding that id 48 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so this path never invalidates the binding; only
        // setSize or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step; setters that run after this
            // mark flags for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer size = mSize;
        boolean sizeZero = false;
        int androidxDatabindingViewDataBindingSafeUnboxSize0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to 0, so a null size and a size of 0 both give sizeZero true.
            // For a size of 3, sizeZero is false.
            androidxDatabindingViewDataBindingSafeUnboxSize0 = androidx.databinding.ViewDataBinding.safeUnbox(size);


            sizeZero = (androidxDatabindingViewDataBindingSafeUnboxSize0) == (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This test repeats the one above on the same 0x3 mask, so bindDim runs exactly when
            // sizeZero was computed in this pass.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.mboundView0, sizeZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): size
        flag 1 (0x2L): null
    flag mapping end*/
}
