/*
 * Binds the LED picture size layout to its view model and fragment, mapping the root
 * RelativeLayout, an included one-button bottom bar and a RecyclerView. Setters and change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the bits under the lock and recomputes only the selected values. The inverse of the view model's
 * enableBtnOk LiveData sets the bar's dim state, and the fragment's onClickEvent becomes the bar's
 * click callback through a reused Function1Impl. The nested bar binding is invalidated, given the
 * lifecycle owner and executed together with this one.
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
import com.samsung.android.mobilelsm.ui.ledpicturesize.LEDPictureSizeViewModel;
import com.samsung.android.mobilelsm.ui.ledpicturesize.LedPictureSizeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FragmentLedPictureSizeBindingImpl extends FragmentLedPictureSizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes layout_bottom_one_button, and that binding is placed in slot
        // 1 of the three-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_one_button"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_one_button});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id and lands in slot 2; note that the constructor passes it
        // before the bar to match the base class parameter order.
        sViewsWithIds.put(R.id.functionList, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private Function1Impl mFragmentOnClickEventKotlinJvmFunctionsFunction1;

    public FragmentLedPictureSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLedPictureSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the bar binding and slot 1 for the enableBtnOk
        // LiveData, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBinding) bindings[1]
            );
        // Registering the bar as a contained binding makes its changes arrive as local field 0.
        setContainedBinding(this.layoutBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits; 0x10 alone passes both masks, 0x16 and
                // 0x18, so the next pass recomputes everything.
                mDirtyFlags = 0x10L;
        }
        layoutBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the nested bar also counts as pending for this binding.
        if (layoutBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves variableSet false, which tells the caller this layout has
        // no such variable.
        if (59 == variableId) {
            setVm((LEDPictureSizeViewModel) variable);
        }
        else if (20 == variableId) {
            setFragment((LedPictureSizeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable LEDPictureSizeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 matches mask 0x16 only, so a new view model re-registers the LiveData and
            // recomputes dim while the click callback stays.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setFragment(@Nullable LedPictureSizeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 matches mask 0x18 only, so a new fragment rebuilds just the click callback.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar shares this owner so its LiveData observers follow the same lifecycle.
        layoutBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottom((LayoutBottomOneButtonBinding) object, fieldId);
            case 1 :
                return onChangeVmEnableBtnOk((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottom(LayoutBottomOneButtonBinding LayoutBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in neither mask; it only causes a pass, and the bar's own values are
                    // applied by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableBtnOk(androidx.lifecycle.LiveData<java.lang.Boolean> VmEnableBtnOk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is inside mask 0x16, so a new enableBtnOk value flows into the dim state
                    // on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock means a change made during the pass sets new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmEnableBtnOkGetValue = null;
        boolean vmEnableBtnOkGetValueBoolean = false;
        boolean javaLangBooleanBoolean0Unboxed = false;
        LEDPictureSizeViewModel vm = mVm;
        LiveData<Boolean> vmEnableBtnOk = null;
        LedPictureSizeFragment fragment = mFragment;
        Function1Impl fragmentOnClickEventKotlinJvmFunctionsFunction1 = null;

        if ((dirtyFlags & 0x16L) != 0) {



                // read vm.enableBtnOk
                vmEnableBtnOk = null;
                if (vm != null) {
                    // read vm.getEnableBtnOk()
                    vmEnableBtnOk = vm.getEnableBtnOk();
                }
                // Registration follows the current LiveData each pass; a null view model passes
                // null, which leaves slot 1 observing nothing.
                updateLiveDataRegistration(1, vmEnableBtnOk);


                if (vmEnableBtnOk != null) {
                    // read vm.enableBtnOk.getValue()
                    vmEnableBtnOkGetValue = vmEnableBtnOk.getValue();
                }


            javaLangBooleanBoolean0Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmEnableBtnOkGetValue);


            // read !safeUnbox(vm.enableBtnOk.getValue())
            vmEnableBtnOkGetValueBoolean = !javaLangBooleanBoolean0Unboxed;
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (fragment != null) {
                    // read (fragment::onClickEvent)
                    fragmentOnClickEventKotlinJvmFunctionsFunction1 = (((mFragmentOnClickEventKotlinJvmFunctionsFunction1 == null) ? (mFragmentOnClickEventKotlinJvmFunctionsFunction1 = new Function1Impl()) : mFragmentOnClickEventKotlinJvmFunctionsFunction1).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            this.layoutBottom.setDimButton(vmEnableBtnOkGetValueBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutBottom.setOnClickEvent(fragmentOnClickEventKotlinJvmFunctionsFunction1);
        }
        executeBindingsOn(layoutBottom);
    }
    // Listener Stub Implementations
    public static class Function1Impl implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
        private LedPictureSizeFragment value;
        @Override
        public kotlin.Unit invoke(android.view.View p0) {
            // The fragment is read when the click happens, so a later setValue retargets an
            // already installed callback.
            value.onClickEvent(p0); 
            return null;
        }

        public Function1Impl setValue(LedPictureSizeFragment value) {
            this.value = value;
            // Returns null for a null fragment, so setOnClickEvent receives null rather than a
            // callback with no target.
            return this.value == null ? null : this;
          }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBottom
        flag 1 (0x2L): vm.enableBtnOk
        flag 2 (0x4L): vm
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
