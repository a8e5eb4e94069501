/*
 * Binds a layout made of a constraint-layout root, two guidelines, an included page-indicator
 * binding, a bottom linear layout, two text buttons and a no-swipe view pager to a
 * NewDisplayFragment and a NewDisplayViewModel. The setters and the change callbacks each set a
 * bit in mDirtyFlags under synchronized(this) and ask for a rebind. executeBindings takes and
 * clears those bits, then gives both buttons one shared listener that forwards to
 * fragment.onClickEvent, and dims txtNext from vm.unableNext. The included page-indicator binding
 * is invalidated, checked for pending work, given the lifecycle owner and rebound together with
 * this one.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentNewDisplayBindingImpl extends FragmentNewDisplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all: slot 0 is the root, and the root includes
        // layout_page_indicator, whose binding is stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_page_indicator"},
            new int[] {3},
            new int[] {com.samsung.android.mobilelsm.R.layout.layout_page_indicator});
        // Views that have ids but no expressions get fixed slots 4 to 7, so mapBindings stores
        // each view at that index in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
        sViewsWithIds.put(R.id.viewPagerStep, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl fragmentOnClickListener;

    public FragmentNewDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 8-element array indexed as the two
        // static tables say; the private constructor reads views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNewDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the included binding and slot 1
        // is vm.unableNext, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.samsung.android.mobilelsm.databinding.LayoutPageIndicatorBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.samsung.android.mobilelsm.utils.view.stepviewpager.NoSwipeViewPager) bindings[6]
            );
        // Registers the included binding as a child of this binding, so its rebinds are tied to
        // this binding's own rebinds.
        setContainedBinding(this.layoutPageIndicator);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find these views, so the tags no longer hold
        // binding markers.
        this.mboundView0.setTag(null);
        this.txtNext.setTag(null);
        this.txtPrevious.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and both masks in executeBindings contain it (0x14
                // and 0x1a), so every block runs. The value is assigned rather than OR-ed, which
                // drops any other bits already set.
                mDirtyFlags = 0x10L;
        }
        // The included layout is refreshed as well, so it redraws in full along with this one.
        layoutPageIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, so callers don't see
        // false while the child still has changes.
        if (layoutPageIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 and 59 are the ids that setFragment and setVm also pass to notifyPropertyChanged. Any
        // other id returns false to signal that the variable was not accepted.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayFragment Fragment) {
        // The field is written before its dirty bit is set, so a rebind that sees bit 0x4 also
        // reads the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x1a, so changing the view model makes executeBindings fetch
            // its unableNext LiveData and register on it again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe any LiveData in its own
        // expressions.
        layoutPageIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is a slot number from the constructor's count of two. Returning true
        // reports that a dirty bit was set; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPageIndicator((com.samsung.android.mobilelsm.databinding.LayoutPageIndicatorBinding) object, fieldId);
            case 1 :
                return onChangeVmUnableNext((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPageIndicator(com.samsung.android.mobilelsm.databinding.LayoutPageIndicatorBinding LayoutPageIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in neither mask, so it only marks the binding as pending. The
                    // included layout is still rebound at the end of every executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUnableNext(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmUnableNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is part of mask 0x1a, so a new LiveData value re-runs the dim
                    // binding for txtNext.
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
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmUnableNextGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmUnableNextGet = false;
        com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayFragment fragment = mFragment;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmUnableNext = null;
        com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel vm = mVm;
        com.samsung.android.mobilelsm.databinding.FragmentNewDisplayBindingImpl.OnClickListenerImpl fragmentOnClickListener = null;

        // 0x14 means the fragment changed (0x4) or a full refresh was asked for (0x10).
        if ((dirtyFlags & 0x14L) != 0) {



                // If the fragment is null, the listener stays null and both buttons get a null
                // click listener further down. Otherwise the one cached OnClickListenerImpl is
                // reused and pointed at the new fragment.
                if (fragment != null) {
                    // read fragment::onClickEvent
                    fragmentOnClickListener = (((this.fragmentOnClickListener == null) ? (this.fragmentOnClickListener = new OnClickListenerImpl()) : this.fragmentOnClickListener).setValue(fragment));
                }
        }
        // 0x1a covers unableNext changing (0x2), the view model changing (0x8) and a full refresh
        // (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.unableNext
                    vmUnableNext = vm.getUnableNext();
                }
                // This moves the slot-1 observer to the current LiveData. With a null vm, null is
                // passed and the slot is left observing nothing.
                updateLiveDataRegistration(1, vmUnableNext);


                if (vmUnableNext != null) {
                    // read vm.unableNext.getValue()
                    vmUnableNextGet = vmUnableNext.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.unableNext.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmUnableNextGet = androidx.databinding.ViewDataBinding.safeUnbox(vmUnableNextGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.txtNext.setOnClickListener(fragmentOnClickListener);
            this.txtPrevious.setOnClickListener(fragmentOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // txtNext is passed to ViewBinding.bindDim together with the unboxed unableNext flag.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.txtNext, androidxDatabindingViewDataBindingSafeUnboxVmUnableNextGet);
        }
        // The included binding runs its own pending work after this binding's, once per pass.
        executeBindingsOn(layoutPageIndicator);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener. For a non-null
         * fragment it returns this same instance, which is reused on every rebind.
         */
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // in the other case.
            this.value.onClickEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPageIndicator
        flag 1 (0x2L): vm.unableNext
        flag 2 (0x4L): fragment
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
