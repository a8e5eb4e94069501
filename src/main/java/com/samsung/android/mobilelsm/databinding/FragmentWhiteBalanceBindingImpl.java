/*
 * Fills in the white-balance binding. The view model's state dims the list and the reset text, and
 * the fragment supplies the reset text's click handler. setFragment, setVm, a state change and
 * invalidateAll each OR a bit into mDirtyFlags (0x2, 0x4, 0x1, 0x8) and request a rebind.
 * executeBindings takes the bits and runs only the steps whose masks they hit. One
 * OnClickListenerImpl is kept and re-pointed at the current fragment rather than built on each
 * pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.whitebalance.WhiteBalanceViewModel;

public class FragmentWhiteBalanceBindingImpl extends FragmentWhiteBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // llContent carries no expression, so it is found by id into slot 3; slots 0 to 2 are
        // found by tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 3);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentOnClickListenerAndroidViewViewOnClickListener;

    public FragmentWhiteBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the list, the reset text and the content container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWhiteBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the view model's state LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rcvWhiteBalance.setTag(null);
        this.root.setTag(null);
        this.tvReset.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass runs both the listener
        // step and the dim step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false; 20 and 59 match the ids notified by the two setters.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.whitebalance.WhiteBalanceFragment) variable);
        }
        else if (59 == variableId) {
            setVm((WhiteBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.whitebalance.WhiteBalanceFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 falls only in the 0xa mask, so a new fragment rewires the click listener but
            // leaves the dimming alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable WhiteBalanceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls in the 0xd mask, so the state of the new view model is read and observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.utils.observer.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.utils.observer.State> VmState, int fieldId) {
        // fieldId 0 is a new LiveData value; setting 0x1 and returning true has the base class
        // rebind the dim step.
        if (fieldId == 0) {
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
        // localize variables for thread safety
        boolean vmStateGetValueNotDONE = false;
        android.view.View.OnClickListener fragmentOnClickListener = null;
        com.samsung.android.mobilelsm.utils.observer.State vmStateEnumSwitchGetValue = null;
        androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.utils.observer.State> vmState = null;
        com.samsung.android.mobilelsm.ui.whitebalance.WhiteBalanceFragment fragment = mFragment;
        com.samsung.android.mobilelsm.ui.whitebalance.WhiteBalanceViewModel vm = mVm;

        // Mask 0xa matches the fragment bit (0x2) or the full-pass bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                if (fragment != null) {
                    // read fragment::onClickListener
                    fragmentOnClickListener = (((mFragmentOnClickListenerAndroidViewViewOnClickListener == null) ? (mFragmentOnClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickListenerAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Mask 0xd matches the state bit (0x1), the view model bit (0x4) or the full-pass bit
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.state
                    vmState = vm.getState();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when there is no
                // view model.
                updateLiveDataRegistration(0, vmState);


                if (vmState != null) {
                    // read vm.state.getValue()
                    vmStateEnumSwitchGetValue = vmState.getValue();
                }


                // read vm.state.getValue() != com.samsung.android.mobilelsm.utils.observer.State.DONE
                vmStateGetValueNotDONE = (vmStateEnumSwitchGetValue) != (com.samsung.android.mobilelsm.utils.observer.State.DONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: state DONE passes false to both views; any other state, or null, passes
            // true.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.rcvWhiteBalance, vmStateGetValueNotDONE);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.tvReset, vmStateGetValueNotDONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvReset.setOnClickListener(fragmentOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.android.mobilelsm.ui.whitebalance.WhiteBalanceFragment value;
        /**
         * Returning this lets one instance be reused; returning null for a null fragment means no
         * listener is set.
         */
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.whitebalance.WhiteBalanceFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to the fragment's onClickListener
            // method.
            this.value.onClickListener(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
