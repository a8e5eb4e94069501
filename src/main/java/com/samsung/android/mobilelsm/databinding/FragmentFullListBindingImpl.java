/*
 * Binds a layout to a FullListFragment and a FullListViewModel and drives the done button from the
 * view model's enableDone LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and pushes values to the
 * button. The fragment supplies the button's click listener, while enableDone sets both its
 * clickability and its dim state, so a change to the view model or to its LiveData reaches both
 * bindings.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentFullListBindingImpl extends FragmentFullListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression get fixed slots 2 to 4 in the bindings
        // array; slot 0 is the root and slot 1 the TextView cast for the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideline, 2);
        sViewsWithIds.put(R.id.rightGuideline, 3);
        sViewsWithIds.put(R.id.recyclerViewOptions, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl fragmentClickListener;

    public FragmentFullListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each view index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFullListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot 0 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.buttonDone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pushes every value even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because bit 3 alone selects both binding
                // blocks: 0x8 & 0xf and 0x8 & 0xd are both non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts, including the initial all-ones value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the two handled, telling the caller this binding has
        // no such variable; the ids match those passed to notifyPropertyChanged in setFragment and
        // setVm.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.fulllist.FullListFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.fulllist.FullListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.fulllist.FullListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is outside mask 0xd, so a fragment-only change re-runs setOnClick but not
            // bindDim.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.fulllist.FullListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered through updateLiveDataRegistration
                // in executeBindings; any other slot returns false.
                return onChangeVmEnableDone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnableDone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableDone, int fieldId) {
        // Only whole-object notifications, which is how LiveData changes arrive, mark bit 0;
        // returning true asks for a rebind.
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
        // Taking and clearing the flags under the lock lets a setter that runs during the rest of
        // this method mark fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.fulllist.FullListFragment fragment = mFragment;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEnableDone = null;
        com.samsung.android.mobilelsm.ui.fulllist.FullListViewModel vm = mVm;
        boolean VmEnableDoneGetValue2 = false;
        java.lang.Boolean VmEnableDoneGetValue = null;
        OnClickListenerImpl fragmentOnClickEventAndroidOnClick = null;
        boolean fragmentNotNull = false;
        boolean boxingVmEnableDone = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // A null fragment leaves the listener null, so setOnClick below removes any click
                // listener from the button; the cached OnClickListenerImpl is reused across
                // passes.
                fragmentNotNull = (fragment) != (null);
            if (fragmentNotNull) {
                if (fragmentClickListener == null) {
                    fragmentClickListener = new OnClickListenerImpl();
                }
                fragmentClickListener.setValue(fragment);
                fragmentOnClickEventAndroidOnClick = fragmentClickListener;
            }
                if (vm != null) {
                    // read vm.getEnableDone()
                    vmEnableDone = vm.getEnableDone();
                }
            // Observes the current enableDone LiveData in slot 0 and replaces any earlier one;
            // with a null vm it passes null, which drops the old observation.
            updateLiveDataRegistration(0, vmEnableDone);


                if (vmEnableDone != null) {
                    // read vm.getEnableDone().getValue()
                    VmEnableDoneGetValue = vmEnableDone.getValue();
                }
            // A null LiveData or a null value unboxes to false, so the button ends up not
            // clickable.
            boxingVmEnableDone = androidx.databinding.ViewDataBinding.safeUnbox(VmEnableDoneGetValue);
        }
        // Example: after setFragment alone the flags are 0x2, 0x2 & 0xd is 0 and bindDim is
        // skipped; after setVm they are 0x4, and both 0x4 & 0xd and 0x4 & 0xf are non-zero.
        if ((dirtyFlags & 0xdL) != 0) {

                // read vm.getEnableDone() ? false : true
                VmEnableDoneGetValue2 = !boxingVmEnableDone;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // bindDim gets the inverse of enableDone, so a false or missing value passes true.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.buttonDone, VmEnableDoneGetValue2);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The third argument sets clickability, so when enableDone is false the listener stays
            // attached but the button is made not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonDone, fragmentOnClickEventAndroidOnClick, boxingVmEnableDone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment whose onClickEvent receives each click on the button.
         */
        private com.samsung.android.mobilelsm.ui.fulllist.FullListFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickEvent(arg0);
        }
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.fulllist.FullListFragment value) {
            this.value = value;
            // Returns null for a null fragment so a caller can treat that as having no listener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enableDone
        flag 1 (0x2L): fragment
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
