/*
 * Binds the dashboard layout's views to a DashboardViewModel held in mVm, following four LiveData
 * values: the sbox item count, the sbox group item count, the expand-all flag and the expand-all
 * text visibility flag. setVm and the onChange handlers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * values whose bits are set, re-registers the LiveData observers and pushes the results to the
 * views. The constructor ends with invalidateAll so that the first pass binds everything.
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
 * Bits of mDirtyFlags: 0x1 item count, 0x2 expand-all flag, 0x4 text visibility flag, 0x8 group
 * count, 0x10 view model replaced, 0x20 full rebind. executeBindings also sets 0x40/0x80 for the
 * expand-all branch and 0x100/0x200 for whether the item count is zero, but only in its local
 * copy.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression but are exposed as fields get slots 5 to 17
        // through this id map. Slots 0 to 4 are the bound views located through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutGuide, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.gl1, 8);
        sViewsWithIds.put(R.id.gl2, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.imgAdd, 11);
        sViewsWithIds.put(R.id.imgMenu, 12);
        sViewsWithIds.put(R.id.glLeft, 13);
        sViewsWithIds.put(R.id.glRight, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.navView, 17);
    }
    /**
     * Slot 1 of the bindings array; no expression in this class writes to it, so it is kept only
     * to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an 18-element array, one entry per
        // slot 0 to 17, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. The casts must follow the superclass
        // constructor's parameter order, so a wrong slot index gives a ClassCastException or binds
        // the wrong view.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // The tags that located these bound views are cleared once the views are captured in
        // fields.
        this.drawerLayout.setTag(null);
        this.expandAll.setTag(null);
        this.listGroup.setTag(null);
        this.listSbox.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x20 alone. Every mask in
        // executeBindings includes 0x20, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x20 by itself already selects every branch,
                // so any earlier bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including a full-rebind request, counts as pending until executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the one variable id this binding accepts, for the view model. Any other id returns
        // false. A value under id 59 that is not a DashboardViewModel fails the cast with a
        // ClassCastException.
        if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.dashboard.DashboardViewModel Vm) {
        // The field is written before the bit is set, so the rebind reads the new model. Bit 0x10
        // is in every dependent mask, so all four LiveData values are fetched from the new model
        // and re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 item
        // count, 1 expand-all, 2 visibility, 3 group count. An unknown slot returns false, so no
        // rebind is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSboxItemCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmIsExpandAll((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsVisibleExpandAllTextView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSboxGroupItemCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSboxItemCount(androidx.lifecycle.LiveData<java.lang.Integer> VmSboxItemCount, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData reports, marks bit 0x1. Returning
        // true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsExpandAll(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsExpandAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVisibleExpandAllTextView(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsVisibleExpandAllTextView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSboxGroupItemCount(androidx.lifecycle.LiveData<java.lang.Integer> VmSboxGroupItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that arrives while the
            // views are being updated therefore sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmSboxItemCountInt0 = 0;
        boolean sboxItemCountIntBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Integer> vmSboxGroupItemCount = null;
        boolean isExpandAll = false;
        java.lang.String vmIsExpandAllTextViewExpandAllAndVmIsExpandAllCollapseAllVmIsExpandAll = null;
        com.samsung.android.mobilelsm.ui.dashboard.DashboardViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsVisibleExpandAllTextView = null;
        boolean vmIsVisibleExpandAllTextViewBoolean = false;
        int vmSboxGroupItemCountInt = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsExpandAll = null;
        java.lang.Boolean vmIsExpandAllValue = null;
        java.lang.Integer vmSboxGroupItemCountInt0 = null;
        java.lang.Boolean vmIsVisibleExpandAllTextViewValue = null;
        java.lang.Integer vmSboxItemCountInt = null;
        boolean vmSboxItemCountIntNotEqual0 = false;
        boolean sboxGroupItemCountIntBoolean = false;
        boolean vmSboxGroupItemCountIntNotEqual0 = false;
        boolean layoutGuideGone = false;
        androidx.lifecycle.LiveData<java.lang.Integer> vmSboxItemCount = null;

        // 0x3f is the union of bits 0x1 to 0x20. The blocks inside read view-model values; the
        // blocks after it write to views.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 means item count, group count, new model or full rebind. The item count feeds
            // both listSbox and layoutGuideGone, and layoutGuideGone also depends on the group
            // count, so a group-count change re-reads the item count too.
            if ((dirtyFlags & 0x39L) != 0) {
                    if (vm != null) {
                        // read vm.sboxItemCount
                        vmSboxItemCount = vm.getSboxItemCount();
                    }
                // Points slot 0 at this LiveData, replacing any earlier observation. With a null
                // model, the null value leaves the slot unobserved.
                updateLiveDataRegistration(0, vmSboxItemCount);


                if (vmSboxItemCount != null) {
                    // read vm.sboxItemCount.getValue()
                    vmSboxItemCountInt = vmSboxItemCount.getValue();
                }


                // read safeUnbox(vm.sboxItemCount.getValue())
                vmSboxItemCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmSboxItemCountInt);
                // read safeUnbox(vm.sboxItemCount.getValue()) != 0
                vmSboxItemCountIntNotEqual0 = (vmSboxItemCountInt0) != (0);

                // A null LiveData or null value unboxes to 0, so a missing model reads as zero
                // items. For example, a count of 0 makes this true, and true is then passed to
                // bindGone for listSbox.
                if ((dirtyFlags & 0x31L) != 0) {
                        // read safeUnbox(vm.sboxItemCount.getValue()) == 0
                        sboxItemCountIntBoolean = (vmSboxItemCountInt0) == (0);
                }
                // A non-zero count marks 0x200, and layoutGuideGone is then true whatever the
                // groups are. A zero count marks 0x100 so that the block below fetches the group
                // count. Example: 3 items gives 0x200 and layoutGuideGone true.
                if(vmSboxItemCountIntNotEqual0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        // the group count is only needed when there are no items
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x32 means the expand-all flag changed, the model changed, or a full rebind was
            // requested.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.isExpandAll
                        vmIsExpandAll = vm.isExpandAll();
                    }
                updateLiveDataRegistration(1, vmIsExpandAll);


                if (vmIsExpandAll != null) {
                    // read vm.isExpandAll.getValue()
                    vmIsExpandAllValue = vmIsExpandAll.getValue();
                }


                // read safeUnbox(vm.isExpandAll.getValue())
                isExpandAll = androidx.databinding.ViewDataBinding.safeUnbox(vmIsExpandAllValue);
                // A null flag unboxes to false, which selects the COLLAPSE_ALL string for the
                // expandAll text; true selects EXPAND_ALL.
                if(isExpandAll) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // read safeUnbox(vm.isExpandAll.getValue()) ? @string/LFD_SID_B2BMO_CBAUG_EXPAND_ALL : @string/LFD_SID_B2BMO_CBAUG_COLLAPSE_ALL
                vmIsExpandAllTextViewExpandAllAndVmIsExpandAllCollapseAllVmIsExpandAll = ((isExpandAll) ? (expandAll.getResources().getString(R.string.LFD_SID_B2BMO_CBAUG_EXPAND_ALL)) : (expandAll.getResources().getString(R.string.LFD_SID_B2BMO_CBAUG_COLLAPSE_ALL)));
            }
            // 0x34 means the visibility flag changed, or the model changed, or a full rebind was
            // requested; a null model or value gives false.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.isVisibleExpandAllTextView
                        vmIsVisibleExpandAllTextView = vm.isVisibleExpandAllTextView();
                    }
                updateLiveDataRegistration(2, vmIsVisibleExpandAllTextView);


                if (vmIsVisibleExpandAllTextView != null) {
                    // read vm.isVisibleExpandAllTextView.getValue()
                    vmIsVisibleExpandAllTextViewValue = vmIsVisibleExpandAllTextView.getValue();
                }


                // read safeUnbox(vm.isVisibleExpandAllTextView.getValue())
                vmIsVisibleExpandAllTextViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsVisibleExpandAllTextViewValue);
            }
            // 0x38 means the group count changed, or the model changed, or a full rebind was
            // requested. Here the only result is whether the count is zero, which is passed to
            // listGroup.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (vm != null) {
                        // read vm.sboxGroupItemCount
                        vmSboxGroupItemCount = vm.getSboxGroupItemCount();
                    }
                updateLiveDataRegistration(3, vmSboxGroupItemCount);


                if (vmSboxGroupItemCount != null) {
                    // read vm.sboxGroupItemCount.getValue()
                    vmSboxGroupItemCountInt0 = vmSboxGroupItemCount.getValue();
                }


                // read safeUnbox(vm.sboxGroupItemCount.getValue())
                vmSboxGroupItemCountInt = androidx.databinding.ViewDataBinding.safeUnbox(vmSboxGroupItemCountInt0);
                // read safeUnbox(vm.sboxGroupItemCount.getValue()) == 0
                sboxGroupItemCountIntBoolean = (vmSboxGroupItemCountInt==0);
            }
        }

        // This block runs only when the item-count block found zero items. It can repeat the read
        // made in the 0x38 block, re-registering slot 3 with the same LiveData.
        if ((dirtyFlags & 0x100L) != 0) {



                if (vm != null) {
                    // read vm.sboxGroupItemCount
                    vmSboxGroupItemCount = vm.getSboxGroupItemCount();
                }
            updateLiveDataRegistration(3, vmSboxGroupItemCount);


            if (vmSboxGroupItemCount != null) {
                // read vm.sboxGroupItemCount.getValue()
                vmSboxGroupItemCountInt0 = vmSboxGroupItemCount.getValue();
            }


            // read safeUnbox(vm.sboxGroupItemCount.getValue())
            vmSboxGroupItemCountInt = androidx.databinding.ViewDataBinding.safeUnbox(vmSboxGroupItemCountInt0);
            // read safeUnbox(vm.sboxGroupItemCount.getValue()) != 0
            vmSboxGroupItemCountIntNotEqual0 = (vmSboxGroupItemCountInt) != (0);
        }
        // Example: 0 items and 2 groups give true; 0 items and 0 groups give false. With a
        // non-zero item count, the group flag keeps its default false but is never consulted.
        if ((dirtyFlags & 0x39L) != 0) {

                // read (safeUnbox(vm.sboxItemCount.getValue()) != 0) ? true : (safeUnbox(vm.sboxGroupItemCount.getValue()) != 0)
                layoutGuideGone = ((vmSboxItemCountIntNotEqual0) ? (true) : (vmSboxGroupItemCountIntNotEqual0));
        }
        // The text and the visibility of expandAll update independently, each only when its own
        // bit, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandAll, vmIsExpandAllTextViewExpandAllAndVmIsExpandAllCollapseAllVmIsExpandAll);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.invisible(this.expandAll, vmIsVisibleExpandAllTextViewBoolean);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.layoutGuide, layoutGuideGone);
        }
        // 0x38 leaves out the item-count bit, so a change to the item count alone does not touch
        // listGroup.
        if ((dirtyFlags & 0x38L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.listGroup, sboxGroupItemCountIntBoolean);
        }
        // Only a full rebind (0x20) re-applies the adapters. Replacing the model through setVm
        // sets 0x10, which is not in this mask, so the adapters applied earlier stay in place.
        if ((dirtyFlags & 0x20L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindAdapter(this.listGroup, R.dimen.dimen_15dp);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindAdapter(this.listSbox, R.dimen.dimen_15dp);
        }
        // 0x31 leaves out the group-count bit, so a change to the group count alone does not touch
        // listSbox.
        if ((dirtyFlags & 0x31L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.listSbox, sboxItemCountIntBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
