/*
 * Concrete binding that maps the layout's views into the parent class's fields and keeps them in
 * step with the view model. setVm, or a change in one of the view model's three LiveData values,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits under a lock. It recomputes only the groups whose bits are set: the OK button and selection
 * text from the selected count, the select-all checkbox, and which of the progress bar and the
 * content is hidden.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentMultiLinkHDRBindingImpl extends FragmentMultiLinkHDRBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, mapped to slots 6 to 13 of the bindings array;
     * slots 0 to 5 hold the views that carry expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.circle_progress, 6);
        sViewsWithIds.put(R.id.status, 7);
        sViewsWithIds.put(R.id.glLeft, 8);
        sViewsWithIds.put(R.id.glRight, 9);
        sViewsWithIds.put(R.id.tvGuide, 10);
        sViewsWithIds.put(R.id.tvAll, 11);
        sViewsWithIds.put(R.id.rcvSbox, 12);
        sViewsWithIds.put(R.id.layoutButton, 13);
    }
    /**
     * Slot 2 of the bindings array; it has no public field in the parent, but its visibility
     * follows isRunning.
     */
    private final ConstraintLayout mboundView2;

    public FragmentMultiLinkHDRBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 14 slots, matching the highest slot index 13 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMultiLinkHDRBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one slot for each LiveData registered in executeBindings
        // (0 isRunning, 1 selectedCount, 2 isSelectedALl).
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that were used to locate the bound views while the bindings array was
        // built.
        this.btnOk.setTag(null);
        this.chbAll.setTag(null);
        this.layoutProcessBar.setTag(null);
        this.layoutRoot.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSelectItems.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass computes every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every group mask used below (0x19, 0x1a, 0x1c and 0x1f), so
                // assigning it forces every group to recompute.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 59 is the variable id this class uses for vm, the same id passed to
        // notifyPropertyChanged in setVm. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.multilink.MultiLinkHDRViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.samsung.android.mobilelsm.ui.multilink.MultiLinkHDRViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of all three group masks, so a new vm makes every LiveData be fetched
            // again and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result tells the
        // base class that the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRunning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSelectedCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmIsSelectedALl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeVmIsRunning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeVmIsRunning, but marks the selected-count group with 0x2.
     */
    private boolean onChangeVmSelectedCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the select-all group, marked with 0x4.
     */
    private boolean onChangeVmIsSelectedALl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSelectedALl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.multilink.MultiLinkHDRViewModel vm = mVm;
        // These defaults stand in when vm or a LiveData is null: booleans become false and a count
        // becomes 0.
        java.lang.Boolean vmIsRunningGetValue = false;
        java.lang.Integer vmSelectedCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSelectedALl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSelectedCount = null;
        java.lang.String vmSelectedCountInGuide = null;
        boolean vmIsRunningInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRunning = null;
        boolean vmSelectedCountInt0Int2 = false;
        boolean vmSelectedCountInt0Int1 = false;
        boolean vmIsSelectedALlGetValue = false;
        boolean vmSelectedCountInt0Boolean0 = false;
        boolean vmIsRunningBoolean0 = false;
        int vmSelectedCountGetValueUnboxed = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isRunning()
                        vmIsRunning = vm.isRunning();
                    }
                    // Points slot 0 at the current LiveData, so after a vm change the new vm's
                    // isRunning is observed in place of the old one.
                    updateLiveDataRegistration(0, vmIsRunning);


                    if (vmIsRunning != null) {
                        // read vm.isRunning().getValue()
                        vmIsRunningGetValue = vmIsRunning.getValue();
                    }
                    // safeUnbox turns a null value into false.
                    vmIsRunningInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRunningGetValue);


                    // read !vm.isRunning().getValue()
                    vmIsRunningBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(!vmIsRunningInt1);
            }
            // Example: a count of 0 gives ==0 true, <2 true and >=2 false; a count of 1 gives
            // false, true, false; a count of 3 gives false, false, true.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.getSelectedCount()
                        vmSelectedCount = vm.getSelectedCount();
                    }
                    updateLiveDataRegistration(1, vmSelectedCount);


                    if (vmSelectedCount != null) {
                        // read vm.getSelectedCount().getValue()
                        vmSelectedCountGetValue = vmSelectedCount.getValue();
                    }


                    // read safeUnbox(vm.getSelectedCount().getValue())
                    vmSelectedCountGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectedCountGetValue);


                    // read safeUnbox(vm.getSelectedCount().getValue()) == 0
                    vmSelectedCountInt0Int1 = (vmSelectedCountGetValueUnboxed) == (0);
                    // read safeUnbox(vm.getSelectedCount().getValue()) < 2
                    vmSelectedCountInt0Int2 = (vmSelectedCountGetValueUnboxed) < (2);
                    // read safeUnbox(vm.getSelectedCount().getValue()) >= 2
                    vmSelectedCountInt0Boolean0 = (vmSelectedCountGetValueUnboxed) >= (2);
                // Adds 0x40 or 0x20 only to the local snapshot; the branch chosen decides below
                // whether the count is turned into text.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmSelectedCountInt0Int1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.isSelectedALl()
                        vmIsSelectedALl = vm.isSelectedALl();
                    }
                    updateLiveDataRegistration(2, vmIsSelectedALl);


                    if (vmIsSelectedALl != null) {
                        // read vm.isSelectedALl().getValue()
                        vmIsSelectedALlGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSelectedALl.getValue());
                    }
            }
        }

        // A count of 3 becomes "3". A null count unboxes to 0 and takes the 0x40 branch, so this
        // line never produces "null".
        if ((dirtyFlags & 0x20L) != 0) {

                // read ("") + (vm.getSelectedCount().getValue())
                vmSelectedCountInGuide = ("") + (vmSelectedCountGetValue);
        }
        // A count of 0 shows the selected_item string resource; any other count shows the number
        // built above.
        if ((dirtyFlags & 0x1aL) != 0) {



                // read safeUnbox(vm.getSelectedCount().getValue()) == 0 ? @string/selected_item : ("") + vm.getSelectedCount().getValue()
                vmSelectedCountInGuide = ((vmSelectedCountInt0Int1) ? (tvSelectItems.getResources().getString(R.string.selected_item)) : vmSelectedCountInGuide);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The dim flag is true for 0 or 1 selected items, and the button is clickable only at
            // two or more.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnOk, vmSelectedCountInt0Int2);
            this.btnOk.setClickable(vmSelectedCountInt0Boolean0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectItems, vmSelectedCountInGuide);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs only when the select-all group or vm changed; a null vm or value leaves the
            // checkbox unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbAll, vmIsSelectedALlGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The two views get opposite flags: while running, layoutProcessBar's flag is false
            // and mboundView2's flag is true, and the reverse when not running.
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.layoutProcessBar, vmIsRunningBoolean0);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.mboundView2, vmIsRunningInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.isRunning()
        0x2L: vm.getSelectedCount()
        0x4L: vm.isSelectedALl()
        0x8L: vm
        0x10L: invalidate all
        0x20L: selected count is not 0
        0x40L: selected count is 0
    */
}
