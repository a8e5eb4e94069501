/*
 * Binds the edit-group screen's view model to its save button, so the button is clickable while
 * the model's inEnableSave LiveData holds true and dimmed otherwise. setVm and LiveData change
 * callbacks set bits in mDirtyFlags under this object's lock and request a rebind. executeBindings
 * later takes and clears those bits, re-registers the LiveData observer and pushes the value to
 * the button. Views are collected once in the constructor through the id table, and the
 * constructor's invalidateAll forces a first pass even before any model is set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentEditSboxGroupBindingImpl extends FragmentEditSboxGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 0 (root) and 1 (btnSave) have no
        // entry because they are found through their binding tags, which is why only those two get
        // setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_current_name, 7);
        sViewsWithIds.put(R.id.rcv_sbox, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentEditSboxGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the tagged button and the seven ids listed above in slots 2
        // through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditSboxGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, taken by the inEnableSave LiveData that executeBindings registers
        // at index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.btnSave.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the all-bindings bit, so the first executeBindings runs with dirtyFlags 0x4 and
        // sets up the button even while mVm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x4 alone is enough because every
                // update in executeBindings tests the combined mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59: vm
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.editsboxgroup.editGroup.EditSboxGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.editsboxgroup.editGroup.EditSboxGroupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 records a new model; the next executeBindings redoes the LiveData
            // registration, so the old model's inEnableSave is no longer observed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the inEnableSave LiveData registered in executeBindings; any
                // other id is not observed and returns false.
                return onChangeVmInEnableSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInEnableSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmInEnableSave, int fieldId) {
        // fieldId 0 is the whole-object change id; returning true tells the base class that a
        // rebind is needed.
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
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // updating sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.editsboxgroup.editGroup.EditSboxGroupViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmInEnableSave = null;
        java.lang.Boolean vmInEnableSaveValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmInEnableSave = false;
        boolean notVmInEnableSave = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.inEnableSave
                    vmInEnableSave = vm.getInEnableSave();
                }
                // Runs even when vm is null; passing null drops any earlier observer held at slot
                // 0.
                updateLiveDataRegistration(0, vmInEnableSave);

                if(vmInEnableSave != null) {
                    // read vm.inEnableSave.value
                    vmInEnableSaveValue = vmInEnableSave.getValue();
                }
                // read vm.inEnableSave.value
                androidxDatabindingViewDataBindingSafeUnboxVmInEnableSave = androidx.databinding.ViewDataBinding.safeUnbox(vmInEnableSaveValue);
                // read !vm.inEnableSave.value
                notVmInEnableSave = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxVmInEnableSave));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: inEnableSave true gives bindDim(btnSave, false) and clickable true, while
            // false or null gives bindDim(btnSave, true) and clickable false.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnSave, notVmInEnableSave);
            this.btnSave.setClickable(androidxDatabindingViewDataBindingSafeUnboxVmInEnableSave);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.inEnableSave
        flag 1 (0x2L): Vm
        flag 2 (0x4L): null
    flag mapping end*/
}
