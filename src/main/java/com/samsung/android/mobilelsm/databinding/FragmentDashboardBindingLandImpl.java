/*
 * Keeps the dashboard layout's views in step with a DashboardViewModel stored in mVm, using four
 * LiveData values: sbox item count, sbox group item count, expand-all flag and expand-all text
 * visibility. Setters and change callbacks do no view work; they OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings snapshots and clears those bits, recomputes only the affected
 * values, refreshes the LiveData registrations and updates the views. invalidateAll in the
 * constructor makes the first pass cover every view.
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
 * mDirtyFlags bit meanings: 0x1 item count, 0x2 expand-all, 0x4 text visibility, 0x8 group count,
 * 0x10 new view model, 0x20 full rebind. Bits 0x40/0x80 and 0x100/0x200 exist only in the local
 * copy inside executeBindings and record which branch was taken.
 */
public class FragmentDashboardBindingLandImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 17 belong to views exposed as fields without expressions and are found by id.
        // Slots 0 to 4 come from layout tags.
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
     * Taken from slot 1; no expression here sets anything on it, so its tag is simply cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentDashboardBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18-slot array returned by mapBindings holds every referenced view by slot index; the
        // private constructor casts each entry to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3 for the LiveData values. The cast sequence must
        // line up with the superclass constructor's parameters; a mismatched index fails with a
        // ClassCastException or wires the wrong view.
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
        // Once the bound views are held in fields, the tags that identified them are cleared.
        this.drawerLayout.setTag(null);
        this.expandAll.setTag(null);
        this.listGroup.setTag(null);
        this.listSbox.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x20. Every check in
        // executeBindings includes that bit, so the initial pass updates all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x20 already enables every branch of
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any bit, including a full-rebind request, until executeBindings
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
        // Only variable id 59, the view model, is handled; other ids return false. Passing a value
        // of another type under 59 throws a ClassCastException at the cast.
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
        // mVm is assigned before 0x10 is raised, so the pending rebind sees the new model. Every
        // value mask contains 0x10, so all four LiveData values are re-read and their observers
        // moved to the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those passed to updateLiveDataRegistration: 0 item count, 1
        // expand-all, 2 visibility, 3 group count. Any other slot yields false and no rebind.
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
        // fieldId 0 is the whole-value change reported by a LiveData; only that case marks 0x1 and
        // returns true so the base class schedules a rebind.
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
            // The read and the reset happen together under the lock. Bits raised during the view
            // updates are kept for the next pass rather than being wiped.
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

        // 0x3f joins bits 0x1 through 0x20. The nested blocks gather values from the model, and
        // the later blocks apply them to views.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 covers the item count, the group count, a new model and a full rebind. The item
            // count drives listSbox and layoutGuideGone, and the latter also uses the group count,
            // so a group-count change re-reads the item count as well.
            if ((dirtyFlags & 0x39L) != 0) {
                    if (vm != null) {
                        // read vm.sboxItemCount
                        vmSboxItemCount = vm.getSboxItemCount();
                    }
                // Moves observer slot 0 to this LiveData, dropping any earlier one. A null model
                // passes null and leaves the slot unobserved.
                updateLiveDataRegistration(0, vmSboxItemCount);


                if (vmSboxItemCount != null) {
                    // read vm.sboxItemCount.getValue()
                    vmSboxItemCountInt = vmSboxItemCount.getValue();
                }


                // read safeUnbox(vm.sboxItemCount.getValue())
                vmSboxItemCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmSboxItemCountInt);
                // read safeUnbox(vm.sboxItemCount.getValue()) != 0
                vmSboxItemCountIntNotEqual0 = (vmSboxItemCountInt0) != (0);

                // safeUnbox turns a null count into 0, so no model behaves like zero items. With 0
                // items this yields true, which is later handed to bindGone for listSbox.
                if ((dirtyFlags & 0x31L) != 0) {
                        // read safeUnbox(vm.sboxItemCount.getValue()) == 0
                        sboxItemCountIntBoolean = (vmSboxItemCountInt0) == (0);
                }
                // With items present, 0x200 is marked and layoutGuideGone will be true regardless
                // of groups. With none, 0x100 is marked and the group count is fetched below.
                // Example: 5 items gives 0x200 and layoutGuideGone true.
                if(vmSboxItemCountIntNotEqual0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        // the group count is only needed when there are no items
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x32 means an expand-all change, a new model or a full rebind.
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
                // A missing flag counts as false and picks the COLLAPSE_ALL string for expandAll;
                // true picks EXPAND_ALL.
                if(isExpandAll) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // read safeUnbox(vm.isExpandAll.getValue()) ? @string/LFD_SID_B2BMO_CBAUG_EXPAND_ALL : @string/LFD_SID_B2BMO_CBAUG_COLLAPSE_ALL
                vmIsExpandAllTextViewExpandAllAndVmIsExpandAllCollapseAllVmIsExpandAll = ((isExpandAll) ? (expandAll.getResources().getString(R.string.LFD_SID_B2BMO_CBAUG_EXPAND_ALL)) : (expandAll.getResources().getString(R.string.LFD_SID_B2BMO_CBAUG_COLLAPSE_ALL)));
            }
            // 0x34 means a visibility change, a new model or a full rebind; with no model or no
            // value the result is false.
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
            // 0x38 means a group-count change, a new model or a full rebind. Only the zero test is
            // kept, and it goes to listGroup.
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

        // Entered only after the item-count block found zero items. It may read the group count a
        // second time and register the same LiveData in slot 3 again.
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
        // Example: 0 items and 4 groups give true; 0 items and 0 groups give false. With items
        // present, the group flag stays at its default false and is not looked at.
        if ((dirtyFlags & 0x39L) != 0) {

                // read (safeUnbox(vm.sboxItemCount.getValue()) != 0) ? true : (safeUnbox(vm.sboxGroupItemCount.getValue()) != 0)
                layoutGuideGone = ((vmSboxItemCountIntNotEqual0) ? (true) : (vmSboxGroupItemCountIntNotEqual0));
        }
        // expandAll's text and its visibility update on separate masks, so a change to one flag
        // does not redo the other.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandAll, vmIsExpandAllTextViewExpandAllAndVmIsExpandAllCollapseAllVmIsExpandAll);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.invisible(this.expandAll, vmIsVisibleExpandAllTextViewBoolean);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.layoutGuide, layoutGuideGone);
        }
        // The item-count bit is absent from 0x38, so a change to the item count alone leaves
        // listGroup untouched.
        if ((dirtyFlags & 0x38L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.listGroup, sboxGroupItemCountIntBoolean);
        }
        // Adapters are applied only on a full rebind (0x20). A new model from setVm raises 0x10,
        // which this mask lacks, so the existing adapters remain.
        if ((dirtyFlags & 0x20L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindAdapter(this.listGroup, R.dimen.dimen_15dp);
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindAdapter(this.listSbox, R.dimen.dimen_15dp);
        }
        // 0x31 omits the group-count bit, so a change to the group count alone does not update
        // listSbox.
        if ((dirtyFlags & 0x31L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.listSbox, sboxItemCountIntBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
