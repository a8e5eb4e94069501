/*
 * Connects the auto set layout screen's views to an AutoSetLayoutFragment and an
 * AutoLayoutSettingViewModel, keeping the included item_sbox binding in a private field.
 * setFragment and setVm each set a dirty bit and request a rebind. executeBindings takes the bits
 * and rebuilds only the affected parts. A fragment change refreshes one shared click listener on
 * four buttons. A vm or sbox change re-observes the sbox LiveData and passes its value to the
 * included binding. Invalidation, pending checks and the lifecycle owner are passed down to that
 * included binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;

/**
 * The bound views used below are declared in FragmentAutoSetLayoutBinding and are set through the
 * super call in the private constructor.
 */
public class FragmentAutoSetLayoutBindingLandImpl extends FragmentAutoSetLayoutBinding  {

    /**
     * Holds the include layout data for the 20 slots of this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The FrameLayout in slot 3 hosts an item_sbox include, and the include's binding object
        // is placed in slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"item_sbox"},
            new int[] {6},
            new int[] { com.samsung.android.mobilelsm.R.layout.item_sbox});
        // Id-only views are given slots 7 to 19 so mapBindings can return them alongside the bound
        // views in slots 0 to 5.
        sViewsWithIds.put(R.id.glLeft, 7);
        sViewsWithIds.put(R.id.glLeftForStartBtn, 8);
        sViewsWithIds.put(R.id.glRightForStartBtn, 9);
        sViewsWithIds.put(R.id.glRight, 10);
        sViewsWithIds.put(R.id.toolbarLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.txtToolbar, 13);
        sViewsWithIds.put(R.id.frCamera, 14);
        sViewsWithIds.put(R.id.textureView, 15);
        sViewsWithIds.put(R.id.draw_border, 16);
        sViewsWithIds.put(R.id.draw_screen, 17);
        sViewsWithIds.put(R.id.txtGuide, 18);
        sViewsWithIds.put(R.id.llBottom, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Private handle to the included item_sbox binding; the superclass receives null for its
     * ItemSboxBinding argument, so here only this field reaches the included views.
     */
    @Nullable
    private final com.samsung.android.mobilelsm.databinding.ItemSboxBinding mboundView3;
    public FragmentAutoSetLayoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 20-entry array indexed by slot, which is then handed to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAutoSetLayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 for the included binding and slot 1 for vm.sbox. The
        // null in the argument list fills the superclass's ItemSboxBinding parameter. The casts
        // must agree with the slot table, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.samsung.android.mobilelsm.core.autolayout.ui.DrawBorder) bindings[16]
            , (com.samsung.android.mobilelsm.core.autolayout.ui.DrawFrame) bindings[17]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , null
            , (android.widget.LinearLayout) bindings[19]
            , (com.samsung.android.mobilelsm.core.camera2.AutoFitTextureView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            );
        // Removes the lookup tags from the bound views once they are captured in fields.
        this.btnBack.setTag(null);
        this.btnDone.setTag(null);
        this.btnGuide.setTag(null);
        this.btnStart.setTag(null);
        this.layoutSbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Read from slot 6, where the include's binding sits, although the host view is in slot 3.
        this.mboundView3 = (com.samsung.android.mobilelsm.databinding.ItemSboxBinding) bindings[6];
        // Registers the included binding as contained in this one, so its rebinds go through this
        // binding.
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // Overwrites the all-ones initial flags with just the invalidate-all bit, so the first
        // pass runs both branches of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches both masks, so the assignment loses nothing by dropping other
                // bits.
                mDirtyFlags = 0x10L;
        }
        // The included binding tracks its own dirty state and must be invalidated on its own.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending work in the included binding makes this binding report pending too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 20 and 59 are accepted, the same ones the setters pass to
        // notifyPropertyChanged; anything else returns false and is ignored.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.autolayout.AutoSetLayoutFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.autolayout.AutoLayoutSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.autolayout.AutoSetLayoutFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 selects only the listener branch, mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.autolayout.AutoLayoutSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 selects only the sbox branch, mask 0x1a, so the next pass re-reads vm.sbox
            // from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner so its LiveData observers follow the
        // same lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included binding and slot 1 is the LiveData registered by
        // updateLiveDataRegistration; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSboxItem((com.samsung.android.mobilelsm.databinding.ItemSboxBinding) object, fieldId);
            case 1 :
                return onChangeVmSbox((androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSboxItem(com.samsung.android.mobilelsm.databinding.ItemSboxBinding LayoutSboxItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No branch mask tests 0x1, so the pass it triggers does its work through
                    // executeBindingsOn at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSbox(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox> VmSbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2, which is inside mask 0x1a, so the new sbox value reaches setDevice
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
            // Taking and zeroing the flags inside the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.autolayout.AutoSetLayoutFragment fragment = mFragment;
        com.samsung.android.mobilelsm.ui.autolayout.AutoLayoutSettingViewModel vm = mVm;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        com.samsung.android.mobilelsm.data.model.device.Sbox vmSboxValue = null;
        androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox> vmSbox = null;

        // 0x14 is fragment plus invalidate-all.
        if ((dirtyFlags & 0x14L) != 0) {
                // The one OnClickListenerImpl is built on first need and then reused, with
                // setValue retargeting it; a null fragment leaves the listener null, which clears
                // the buttons' click handler.
                if (fragment != null) {
                    // read Fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new com.samsung.android.mobilelsm.databinding.FragmentAutoSetLayoutBindingLandImpl.OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0x1a is vm.sbox, vm and invalidate-all. For example, after invalidateAll the flags are
        // 0x10, and both 0x10 & 0x14 and 0x10 & 0x1a are nonzero.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.sbox
                    vmSbox = vm.getSbox();
                }
                // Called with null as well, which detaches the observer from any earlier LiveData;
                // otherwise it observes the current one as local field 1.
                updateLiveDataRegistration(1, vmSbox);


                // vmSboxValue stays null when there is no LiveData or it holds no value, and
                // setDevice then receives null.
                if (vmSbox != null) {
                    // read vm.sbox.getValue()
                    vmSboxValue = vmSbox.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The four buttons share one listener that forwards the clicked view to the fragment.
            this.btnBack.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnDone.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnGuide.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnStart.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setDevice(vmSboxValue);
        }
        // Always runs the included binding's pending work, after setDevice may have marked it
        // dirty.
        executeBindingsOn(mboundView3);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target fragment for clicks; it is reassigned on each pass that takes the fragment
         * branch.
         */
        private com.samsung.android.mobilelsm.ui.autolayout.AutoSetLayoutFragment value;
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.autolayout.AutoSetLayoutFragment value) {
            this.value = value;
            // A null result for a null fragment lets the caller assign it directly as the
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This object is only installed after setValue has received a non-null fragment, so
            // value is set here.
            this.value.onClick(arg0); 
        }
    }
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSboxItem
        flag 1 (0x2L): vm.sbox
        flag 2 (0x4L): fragment
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
