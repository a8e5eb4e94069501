/*
 * Shows an Sbox's name in tvTitle and its IP in tvDescription for the item_sbox_status_no_expand
 * layout. setSbox and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the object lock. If bit 0x1 or 0x2 was set, it reads the Sbox
 * and writes both texts. The images and guidelines are only looked up by id and receive no values
 * here.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemSboxStatusNoExpandBindingImpl extends ItemSboxStatusNoExpandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 3 to 6 of the 7-slot bindings array. Slot 0 is the
        // root, and slots 1 and 2 are the title and description.
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.imgLeft, 5);
        sViewsWithIds.put(R.id.imgSubLeft, 6);
    }

    public ItemSboxStatusNoExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSboxStatusNoExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // After mapping, this clears the binding tags on the three bound views. setRootTag then
        // ties this binding to its root, and invalidateAll schedules the first bind.
        this.clRoot.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones starting value, so only the full-refresh bit remains
            // pending.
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
        // Only id 44 is accepted, the same id setSbox passes to notifyPropertyChanged. Any other
        // id returns false.
        if (44 == variableId) {
            setSbox((com.samsung.android.mobilelsm.data.model.device.Sbox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSbox(@Nullable com.samsung.android.mobilelsm.data.model.device.Sbox Sbox) {
        this.mSbox = Sbox;
        synchronized(this) {
            // Setting the bit under the lock pairs with the locked read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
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
            // Taking and resetting the bits together means a setSbox call made while this runs
            // schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sboxIp = null;
        java.lang.String sboxName = null;
        com.samsung.android.mobilelsm.data.model.device.Sbox sbox = mSbox;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Sbox leaves both strings null, so both text views receive null text and
                // lose the previous item's values.
                if (sbox != null) {
                    // read sbox.name
                    sboxName = sbox.getName();
                    // read sbox.ip
                    sboxIp = sbox.getIp();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The IP goes to the description view and the name to the title. Both writes happen
            // for either dirty bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, sboxIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sboxName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sbox
        flag 1 (0x2L): null
    flag mapping end*/
}
