/*
 * Concrete binding for item_sbox_with_model, whose root includes
 * layout_item_sbox_with_model_upper. The included binding is observed as local field 0 and shares
 * this binding's lifecycle owner. Bit 0x1 marks a change in the child, bit 0x2 a new device and
 * bit 0x4 a full invalidation. Each executeBindings hands the device to the child when bit 0x2 or
 * 0x4 is set, then runs the child's own pending bindings.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

public class ItemSboxWithModelBindingImpl extends ItemSboxWithModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 4 matches the bindings array size. The setIncludes entry on slot 0 (the root) states
        // that the include stored in slot 3 uses the upper layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_item_sbox_with_model_upper"}
            , new int[] {3}
            , new int[] {R.layout.layout_item_sbox_with_model_upper});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutWithoutIP, 1);
        sViewsWithIds.put(R.id.layoutCabinetIP4KOr2K, 2);
    }

    public ItemSboxWithModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSboxWithModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field: the included binding, registered below as field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.samsung.android.mobilelsm.databinding.LayoutItemSboxWithModelUpperBinding) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.layoutSbox.setTag(null);
        // Registering the child binding sends its changes to onFieldChange with localFieldId 0.
        setContainedBinding(this.layoutUpper);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidation cascades, so the child also redraws all of its views.
        layoutUpper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the child has unapplied changes.
        if (layoutUpper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the BR id for device. Any other id returns false.
        if (15 == variableId) {
            setDevice((Sbox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable Sbox Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any LiveData it observes follows the same
        // lifecycle.
        layoutUpper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUpper((com.samsung.android.mobilelsm.databinding.LayoutItemSboxWithModelUpperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUpper(LayoutItemSboxWithModelUpperBinding LayoutUpper, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1. That bit lies outside mask 0x6, so the
        // device is not passed down again, but executeBindingsOn still runs the child.
        if (fieldId == com.samsung.android.mobilelsm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.device.Sbox device = mDevice;
        // 0x6 means a new device or a full invalidation. In both cases the child receives the
        // current device, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutUpper.setDevice(device);
        }
        // Runs after setDevice, so the child's pending bindings include the device it has just
        // received.
        executeBindingsOn(layoutUpper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutUpper
        flag 1 (0x2L): device
        flag 2 (0x4L): null
    flag mapping end*/
}
