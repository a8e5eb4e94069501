/*
 * Binds the delete-devices dialog to its fragment. setFragment stores the fragment, sets bit 0x1
 * and requests a rebind. executeBindings then wraps the fragment in a reused OnClickListenerImpl
 * and installs it on both the cancel and delete texts. Both buttons share one listener, so the
 * fragment's onClick must tell them apart by the view it receives. The dirty bits are read and
 * written only while synchronizing on the binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class DialogDeleteDevicesBindingImpl extends DialogDeleteDevicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for views found by id; slot 0 is the root, and slots 1 and 2 are the tagged cancel
        // and delete texts.
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.txtMessage, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private com.samsung.android.mobilelsm.databinding.DialogDeleteDevicesBindingImpl.OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public DialogDeleteDevicesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogDeleteDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the lookup tags left on the two clickable texts after mapBindings has used them.
        this.tvCancel.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh; 0x2 & 0x3 = 0x2, so the listeners are installed on
                // the first pass even with no fragment.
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
        // Only the fragment variable is accepted; other ids return false.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.utils.view.bottomSheet.DeleteDevicesBottomSheetDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.utils.view.bottomSheet.DeleteDevicesBottomSheetDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 lies in the 0x3 mask, so a new fragment rewires both click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under the lock keeps a concurrent setFragment from
            // being lost.
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.utils.view.bottomSheet.DeleteDevicesBottomSheetDialogFragment fragment = mFragment;
        com.samsung.android.mobilelsm.databinding.DialogDeleteDevicesBindingImpl.OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener stays null, so both texts end up with no click
                // handling.
                if (fragment != null) {
                    // read (fragment)::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same instance goes to both views, so the fragment's onClick receives the clicked
            // view as its argument.
            this.tvCancel.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvDelete.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts a method on the fragment to View.OnClickListener, holding the current fragment in
     * value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.android.mobilelsm.utils.view.bottomSheet.DeleteDevicesBottomSheetDialogFragment value;
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.utils.view.bottomSheet.DeleteDevicesBottomSheetDialogFragment value) {
            this.value = value;
            // Returns null for a null value, so the caller installs no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the fragment.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
