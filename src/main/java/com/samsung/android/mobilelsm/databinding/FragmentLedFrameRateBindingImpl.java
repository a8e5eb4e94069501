/*
 * Binds the LED frame rate layout to its view model and fragment. It maps three slots: the root
 * RelativeLayout, an included one-button bottom bar and a RecyclerView. After that, only the bar
 * receives values. Setters and change callbacks just set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and recomputes only the values
 * they select. The view model's enableButtonOk LiveData sets the bar's dim state, and the
 * fragment's onBottomLayoutClickEvent becomes the bar's click callback through a reused
 * Function1Impl. The nested bar binding shares invalidation, the lifecycle owner and execution
 * with this one.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateFragment;
import com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FragmentLedFrameRateBindingImpl extends FragmentLedFrameRateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_bottom_one_button, and its binding is stored in slot 1
        // of the three-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_one_button"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_one_button});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no expressions, so it is located by id alone and placed in slot 2,
        // which the private constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.rcvFunctionListLEDFrameRate, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private Function1Impl mFragmentOnBottomLayoutClickEventKotlinJvmFunctionsFunction1;

    public FragmentLedFrameRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLedFrameRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the included bar binding and
        // slot 1 is the view model's LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registering the bar as a contained binding routes its changes to onFieldChange as local
        // field 0.
        setContainedBinding(this.layoutBottomLEDFrameRate);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves only the 0x10 bit set, which lies in both masks, so the first
        // executeBindings computes both the dim state and the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 alone satisfies both masks tested in
                // executeBindings, 0x16 and 0x18.
                mDirtyFlags = 0x10L;
        }
        layoutBottomLEDFrameRate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBottomLEDFrameRate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateViewModel) variable);
        }
        else if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 & 0x16 is nonzero but 0x4 & 0x18 is zero, so calling setVm alone re-reads the
            // LiveData and dim state and leaves the click callback as it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 lies only in mask 0x18, so a new fragment rebuilds the click callback without
            // touching the LiveData registration.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottomLEDFrameRate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomLEDFrameRate((com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) object, fieldId);
            case 1 :
                return onChangeVmEnableButtonOk((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomLEDFrameRate(com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding LayoutBottomLEDFrameRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in neither mask, so it only schedules a pass; the bar's own
                    // bindings still run through executeBindingsOn at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableButtonOk(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableButtonOk, int fieldId) {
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
        // Copying and clearing together under the lock means a setter running during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsEnableButtonOkGetValue = false;
        com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmEnableButtonOk = null;
        com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateFragment fragment = mFragment;
        Function1Impl fragmentOnBottomLayoutClickEventKotlinJvmFunctionsFunction1 = null;
        java.lang.Boolean vmIsEnableButtonOkGetValue1 = null;

        if ((dirtyFlags & 0x16L) != 0) {



                // read vm.enableButtonOk
                vmEnableButtonOk = null;
                if (vm != null) {
                    // read vm.getEnableButtonOk()
                    vmEnableButtonOk = vm.getEnableButtonOk();
                }
                // Each matching pass moves the observer to the current LiveData; a null view model
                // passes null, which leaves slot 1 observing nothing.
                updateLiveDataRegistration(1, vmEnableButtonOk);


                if (vmEnableButtonOk != null) {
                    // read vm.enableButtonOk.getValue()
                    vmIsEnableButtonOkGetValue1 = vmEnableButtonOk.getValue();
                }


                // read safeUnbox(vm.enableButtonOk.getValue())
                vmIsEnableButtonOkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnableButtonOkGetValue1);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (fragment != null) {
                    // read (fragment::onBottomLayoutClickEvent)
                    fragmentOnBottomLayoutClickEventKotlinJvmFunctionsFunction1 = (((mFragmentOnBottomLayoutClickEventKotlinJvmFunctionsFunction1 == null) ? (mFragmentOnBottomLayoutClickEventKotlinJvmFunctionsFunction1 = new Function1Impl()) : mFragmentOnBottomLayoutClickEventKotlinJvmFunctionsFunction1).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            this.layoutBottomLEDFrameRate.setDimButton(vmIsEnableButtonOkGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutBottomLEDFrameRate.setOnClickEvent(fragmentOnBottomLayoutClickEventKotlinJvmFunctionsFunction1);
        }
        executeBindingsOn(layoutBottomLEDFrameRate);
    }
    // Listener Stub Implementations
    public static class Function1Impl implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
        private com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateFragment value;
        @Override
        public kotlin.Unit invoke(android.view.View p0) {
            value.onBottomLayoutClickEvent(p0); 
            return null;
        }

        public Function1Impl setValue(com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings hand the result straight to
            // setOnClickEvent.
            return this.value == null ? null : this;
          }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBottomLEDFrameRate
        flag 1 (0x2L): vm.enableButtonOk
        flag 2 (0x4L): vm
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
