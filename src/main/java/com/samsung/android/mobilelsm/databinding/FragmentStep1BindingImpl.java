/*
 * Turns a fragment_step1 view tree into this binding and keeps vm flowing into the included search
 * panel. Setters and changes in the panel only set bits in mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits in one step and acts on
 * them.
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
 * Passes vm down to the included search panel and runs that binding's pass as part of its own.
 */
public class FragmentStep1BindingImpl extends FragmentStep1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root, 1 the search panel binding and 2 the result list. The include
        // sits inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_device"},
            new int[] {1},
            new int[] {R.layout.layout_search_device});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchResultList, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStep1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one watched local field, the included panel, under local id 0, which
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.samsung.android.mobilelsm.databinding.LayoutSearchDeviceBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registering the panel lets its changes reach onFieldChange.
        setContainedBinding(this.layoutSearch);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with just 0x4, so the first pass pushes vm into the
        // panel even when vm is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the panel, so a full refresh rebinds its views too.
        layoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the same id that setVm reports through notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1ViewModel Vm) {
        // The field is written before the bit is set, so a pass that sees 0x2 reads the new value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The panel's observed values follow the same lifecycle owner as this binding.
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearch((com.samsung.android.mobilelsm.databinding.LayoutSearchDeviceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSearch(com.samsung.android.mobilelsm.databinding.LayoutSearchDeviceBinding LayoutSearch, int fieldId) {
        // Only a whole-panel change marks 0x1. Other field ids return false, so no rebind is
        // requested.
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
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter that runs during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1ViewModel vm = mVm;
        // 0x6 covers vm (0x2) and a full refresh (0x4). After only a panel change the flags are
        // 0x1, and 0x1 & 0x6 is 0, so vm is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutSearch.setVm(vm);
        }
        // The panel's pending bindings run in every pass, whatever the flags.
        executeBindingsOn(layoutSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSearch
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
