/*
 * Keeps the Done button and the loading spinner of the create-sbox-group screen in step with the
 * view model's status and isEnableDone LiveData. setVm and the LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-reads the view
 * model, re-registers both observers and updates only the views whose inputs changed. The spinner
 * is visible only while status equals State.LOADING. Done is clickable only when isEnableDone
 * holds true, and ViewBinding.bindDim receives the opposite flag.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.creategroup.CreateSboxGroupViewModel;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;
import com.samsung.android.mobilelsm.utils.observer.State;

public class FragmentCreateSboxGroupBindingImpl extends FragmentCreateSboxGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 9 of the mapBindings array come from these ids; slots 0 to 2 (the root,
        // btnDone and circleProgress) are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.glLeftForBackButton, 5);
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.glLeft, 7);
        sViewsWithIds.put(R.id.tv_guide, 8);
        sViewsWithIds.put(R.id.rcv_sbox, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCreateSboxGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, one for each index 0 to 9 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCreateSboxGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for vm.status and 1 for vm.isEnableDone, matching onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[1]
            , (ProgressBar) bindings[2]
            , (Guideline) bindings[7]
            , (Guideline) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (RecyclerView) bindings[9]
            , (Toolbar) bindings[4]
            , (AppBarLayout) bindings[3]
            , (TextView) bindings[8]
            );
        this.btnDone.setTag(null);
        this.circleProgress.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties the root to this binding, and invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and lies in both masks, 0xd and 0xe, so both views
                // update on the next pass.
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
        // 59 is the id that setVm passes to notifyPropertyChanged; any other id returns false.
        if (59 == variableId) {
            setVm((CreateSboxGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks, so a new view model re-fetches and re-registers both LiveData
     * objects. A null vm leaves the spinner gone and Done not clickable.
     */
    public void setVm(@Nullable CreateSboxGroupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; returning
        // true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatus((LiveData<State>) object, fieldId);
            case 1 :
                return onChangeVmIsEnableDone((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStatus(LiveData<State> VmStatus, int fieldId) {
        // Only fieldId 0, the LiveData's whole value, marks bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnableDone(MutableLiveData<Boolean> VmIsEnableDone, int fieldId) {
        // Same rule for isEnableDone, marking bit 0x2.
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a change that arrives mid-pass set new
        // bits and cause another pass rather than be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmStatusViewVISIBLEViewGONE = 0;
        Boolean vmIsEnableDoneGetValue = null;
        boolean vmIsEnableDoneGetValueUnboxed = false;
        CreateSboxGroupViewModel vm = mVm;
        LiveData<State> vmStatus = null;
        boolean vmIsEnableDoneGetValueNot = false;
        State vmStatusGetValue = null;
        MutableLiveData<Boolean> vmIsEnableDone = null;

        // 0xd covers a status change, a view model set or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
                // Runs even for null, so slot 0 stops observing a LiveData from an earlier view
                // model.
                updateLiveDataRegistration(0, vmStatus);

                if (vmStatus != null) {
                    // read vm.status.getValue()
                    vmStatusGetValue = vmStatus.getValue();
                }


                // read vm.status.getValue() == State.LOADING
                boolean vmStatusGetValueStateLOADING = (vmStatusGetValue) == (State.LOADING);
            // Bits 0x20 and 0x10 record the LOADING branch on the local copy only. Example: a null
            // status, or any state other than LOADING, gives View.GONE.
            if((dirtyFlags & 0xdL) != 0) {
                if(vmStatusGetValueStateLOADING) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read vm.status.getValue() == State.LOADING ? View.VISIBLE : View.GONE
                vmStatusViewVISIBLEViewGONE = ((vmStatusGetValueStateLOADING) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xe covers an isEnableDone change, a view model set or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.isEnableDone
                    vmIsEnableDone = vm.isEnableDone();
                }
                updateLiveDataRegistration(1, vmIsEnableDone);

                if (vmIsEnableDone != null) {
                    // read vm.isEnableDone.getValue()
                    vmIsEnableDoneGetValue = vmIsEnableDone.getValue();
                }


                // read safeUnbox(vm.isEnableDone.getValue())
                vmIsEnableDoneGetValueUnboxed = ViewDataBinding.safeUnbox(vmIsEnableDoneGetValue);
                // read !safeUnbox(vm.isEnableDone.getValue())
                vmIsEnableDoneGetValueNot = !vmIsEnableDoneGetValueUnboxed;
        }
        // Example: an isEnableDone of null or false unboxes to false, so bindDim receives true and
        // the button becomes unclickable. A value of true gives bindDim false and makes the button
        // clickable.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBinding.bindDim(this.btnDone, vmIsEnableDoneGetValueNot);
            this.btnDone.setClickable(vmIsEnableDoneGetValueUnboxed);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.circleProgress.setVisibility(vmStatusViewVISIBLEViewGONE);
        }
    }
    /**
     * Bit layout: 0x1 is a status change, 0x2 an isEnableDone change, 0x4 a view model set and 0x8
     * a full rebind. Bits 0x10 and 0x20 are set only on the local copy in executeBindings. The
     * all-ones start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
