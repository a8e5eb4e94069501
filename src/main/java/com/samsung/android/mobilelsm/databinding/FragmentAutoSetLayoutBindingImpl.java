/*
 * Binds the auto set layout screen's views to an AutoSetLayoutFragment and an
 * AutoLayoutSettingViewModel. Each setter records what changed as a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later reads and clears those bits and redoes only the branches
 * whose bits are set. The fragment backs one shared click listener for the back, done, guide and
 * start buttons. The view model's sbox LiveData is observed, and its current value is pushed into
 * the included item_sbox binding. Invalidation, pending-binding checks and the lifecycle owner are
 * all passed on to that included binding so it stays in step with this one.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;

/**
 * The view fields set through the super call and used below, such as btnBack and layoutSboxItem,
 * are declared in FragmentAutoSetLayoutBinding.
 */
public class FragmentAutoSetLayoutBindingImpl extends FragmentAutoSetLayoutBinding  {

    /**
     * Include table sized for the 20 binding slots that mapBindings fills for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 3 is the layoutSbox FrameLayout that hosts the include, and the item_sbox binding
        // lands in slot 6, which the constructor casts to ItemSboxBinding.
        sIncludes.setIncludes(3, 
            new String[] {"item_sbox"},
            new int[] {6},
            new int[] { com.samsung.android.mobilelsm.R.layout.item_sbox});
        // Views that have an id but no binding expression get slots 7 to 19 here so mapBindings
        // can still place them; slots 0 to 5 are the bound views and slot 6 is the include.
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
    public FragmentAutoSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 20 entries indexed by
        // the slot numbers above, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAutoSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: 0 for the included item binding and 1
        // for vm.sbox, matching the cases in onFieldChange. Each cast relies on the slot
        // numbering, so a view moved to another slot without changing its cast fails here with a
        // ClassCastException.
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
            , (com.samsung.android.mobilelsm.databinding.ItemSboxBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (com.samsung.android.mobilelsm.core.camera2.AutoFitTextureView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the lookup tags left on the bound views once they are held in fields.
        this.btnBack.setTag(null);
        this.btnDone.setTag(null);
        this.btnGuide.setTag(null);
        this.btnStart.setTag(null);
        this.layoutSbox.setTag(null);
        // Links the included binding to this one, so its rebinds run as part of this binding's
        // passes.
        setContainedBinding(this.layoutSboxItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit, which
        // both branch masks in executeBindings accept, so the first pass sets both the listeners
        // and the device.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already satisfies every branch.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        layoutSboxItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included binding alone still counts as pending here.
        if (layoutSboxItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 and 59 are the same ids that setFragment and setVm announce through
        // notifyPropertyChanged. Any other id returns false, so the caller can tell that the
        // variable does not belong to this layout.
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
            // Bit 0x4 is only in mask 0x14, so the next pass rebuilds the button listeners and
            // leaves the sbox branch alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.autolayout.AutoLayoutSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x1a. For example, 0x8 & 0x14 is 0 and 0x8 & 0x1a is 0x8, so
            // a new vm re-reads vm.sbox and re-registers its observer without touching the
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so LiveData read inside the included binding is observed with the same owner.
        layoutSboxItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; 1 is the slot that executeBindings uses
        // for vm.sbox.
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
                    // Bit 0x1 is in neither branch mask, so it only forces a pass, and
                    // executeBindingsOn at the end of that pass lets the included binding do its
                    // own work.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSbox(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox> VmSbox, int fieldId) {
        // Marks vm.sbox so the next pass takes the 0x1a branch and reads the LiveData's new value.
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
        synchronized(this) {
            // Reads and clears under the lock, so a setter that runs during this pass leaves its
            // bit for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.autolayout.AutoSetLayoutFragment fragment = mFragment;
        com.samsung.android.mobilelsm.ui.autolayout.AutoLayoutSettingViewModel vm = mVm;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        com.samsung.android.mobilelsm.data.model.device.Sbox vmSboxValue = null;
        androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.data.model.device.Sbox> vmSbox = null;

        // Mask 0x14 is the fragment bit plus invalidate-all.
        if ((dirtyFlags & 0x14L) != 0) {
                // A single OnClickListenerImpl is created on first use and reused, with setValue
                // pointing it at the current fragment. If the fragment is null the local listener
                // stays null, and the buttons below lose their click handler.
                if (fragment != null) {
                    // read Fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new com.samsung.android.mobilelsm.databinding.FragmentAutoSetLayoutBindingImpl.OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Mask 0x1a is the vm.sbox bit, the vm bit and invalidate-all.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.sbox
                    vmSbox = vm.getSbox();
                }
                // Runs even when vmSbox is null, which drops the observer on any earlier LiveData;
                // otherwise it observes the new one under local field 1.
                updateLiveDataRegistration(1, vmSbox);


                // A null LiveData or a value that was never set leaves vmSboxValue null, and
                // setDevice receives that null.
                if (vmSbox != null) {
                    // read vm.sbox.getValue()
                    vmSboxValue = vmSbox.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All four buttons share one listener, which hands the clicked view to the fragment's
            // onClick.
            this.btnBack.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnDone.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnGuide.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnStart.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.layoutSboxItem.setDevice(vmSboxValue);
        }
        // Runs the included binding's pending work on every pass, after setDevice may have marked
        // it.
        executeBindingsOn(layoutSboxItem);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks go to; it is replaced on each pass that takes the fragment
         * branch.
         */
        private com.samsung.android.mobilelsm.ui.autolayout.AutoSetLayoutFragment value;
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.autolayout.AutoSetLayoutFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller use the result directly as the
            // button listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Buttons only get this object after setValue has been called with a non-null
            // fragment, so value is set when a click arrives.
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
