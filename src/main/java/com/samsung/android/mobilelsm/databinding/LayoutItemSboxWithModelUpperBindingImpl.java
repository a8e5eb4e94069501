/*
 * Keeps the IP text of an Sbox device row in step with the device given to the binding. Calling
 * setDevice stores the device, sets a dirty bit and schedules a rebind. The next binding pass
 * copies and clears the bits under the object's lock. It then writes the device's IP into txtIP,
 * or null when no device is set. The constructor maps the inflated views, clears their tags and
 * calls invalidateAll, so the first pass runs even if no device has been set yet.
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
 * Shows the device IP in txtIP; the model type and IG order texts are set by the adapter.
 */
public class LayoutItemSboxWithModelUpperBindingImpl extends LayoutItemSboxWithModelUpperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. txtIP, in slot 1, is not listed here
        // because it is found through the tag the layout gives it, and the constructor then clears
        // that tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnEdit, 2);
        sViewsWithIds.put(R.id.rlSelectModelType, 3);
        sViewsWithIds.put(R.id.tvModelType, 4);
        sViewsWithIds.put(R.id.txtIGOrder, 5);
        sViewsWithIds.put(R.id.rlSelectIGOrder, 6);
        sViewsWithIds.put(R.id.tvIGOrder, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutItemSboxWithModelUpperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: slot 0 is the root, slot 1 is txtIP, and slots 2 to 7 are
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutItemSboxWithModelUpperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once the views have been collected, so the layout's binding markers
        // do not stay on the root and txtIP.
        this.mboundView0.setTag(null);
        this.txtIP.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and requests the first pass, which
        // sets txtIP.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, so a pending 0x1 bit is dropped. Nothing is lost,
                // because executeBindings does the same work for either bit.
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
        // 15 is the same id that setDevice passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (15 == variableId) {
            setDevice((com.samsung.android.mobilelsm.data.model.device.Sbox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.samsung.android.mobilelsm.data.model.device.Sbox Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x1 marks the device as changed. It is OR-ed in, so a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // The flags are copied and then cleared under the lock. A setDevice that arrives after
            // this point sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.device.Sbox device = mDevice;
        java.lang.String deviceIp = null;
        // The mask 0x3 covers both bits. For example, flags of 0x1 after setDevice or 0x2 after
        // invalidateAll both lead to the IP lookup and the setText call below.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no device, deviceIp stays null and that null is passed to setText.
                if (device != null) {
                    deviceIp = device.getIp();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIP, deviceIp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
}
