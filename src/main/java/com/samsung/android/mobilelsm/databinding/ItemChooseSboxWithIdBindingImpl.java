/*
 * Binds one Sbox to a list row: a check box, an id number, an IP line and a name. setSbox, or
 * setVariable with id 44, stores the sbox, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes the dirty bits under the object's lock, clears them, reads the sbox
 * fields and pushes them into the four views. The constructor's invalidateAll sets bit 0x2, so the
 * first bind runs even before any sbox is set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

public class ItemChooseSboxWithIdBindingImpl extends ItemChooseSboxWithIdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions (guidelines, layoutDes, tvId) to
     * their slots 5 to 9. The bound views take slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.glCenter, 7);
        sViewsWithIds.put(R.id.layoutDes, 8);
        sViewsWithIds.put(R.id.tvId, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemChooseSboxWithIdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 10 slots. The private
        // constructor casts those slots into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChooseSboxWithIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange has nothing to
        // handle. The slots are passed in the order the base constructor declares, not in slot
        // order.
        super(bindingComponent, root, 0
            , (MaterialCheckBox) bindings[1]
            , (Guideline) bindings[7]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (LinearLayout) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        // Only the views used by executeBindings have their tags cleared. setRootTag then links
        // the root view to this binding.
        this.chbItem.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIdNumber.setTag(null);
        this.tvSboxIp.setTag(null);
        this.tvSboxName.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings pass takes the 0x3 branch with a
        // null sbox.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone makes every 0x3 test in executeBindings pass,
                // so other bits add nothing.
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
        // 44 is the same id setSbox reports through notifyPropertyChanged. Any other id returns
        // false, so the caller knows this layout has no such variable.
        if (44 == variableId) {
            setSbox((Sbox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSbox(@Nullable Sbox Sbox) {
        // The dirty bit is set under the same lock executeBindings uses to take the flags. A set
        // made during a bind is therefore kept for the next pass rather than lost.
        this.mSbox = Sbox;
        synchronized(this) {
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
            // Works from a local copy so a setter running meanwhile only affects the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sboxName = null;
        java.lang.String stringValueOfDataSboxSelectedIndex = null;
        java.lang.String sboxIp = null;
        // Reads mSbox once so all four views are filled from the same object.
        Sbox sbox = mSbox;
        int dataSboxSelectedIndex = 0;
        boolean dataSboxIsSelected = false;

        // The mask 0x3 is true when the sbox changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null sbox, name and IP stay null, the check box is unchecked, and the id
                // number still shows "0".
                if (sbox != null) {
                    // read sbox.name
                    sboxName = sbox.getName();
                    // read sbox.selectedIndex
                    dataSboxSelectedIndex = sbox.getSelectedIndex();
                    // read sbox.isSelected
                    dataSboxIsSelected = sbox.isSelected();
                    // read sbox.ip
                    sboxIp = sbox.getIp();
                }


                // read ("") + (sbox.selectedIndex)
                stringValueOfDataSboxSelectedIndex = ("" + dataSboxSelectedIndex);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.chbItem, dataSboxIsSelected);
            TextViewBindingAdapter.setText(this.tvIdNumber, stringValueOfDataSboxSelectedIndex);
            // The IP goes through the app's ViewBinding.sboxIp adapter instead of plain setText.
            ViewBinding.sboxIp(this.tvSboxIp, sboxIp);
            TextViewBindingAdapter.setText(this.tvSboxName, sboxName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sbox
        flag 1 (0x2L): null
    flag mapping end*/
}
