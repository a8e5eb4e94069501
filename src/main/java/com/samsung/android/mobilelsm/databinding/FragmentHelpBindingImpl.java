/*
 * Binds the help layout's section RecyclerView to the section list LiveData of a HelpViewModel.
 * setHelpVM and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, re-observes the view model's current LiveData in slot
 * 0 and hands its value to setSectionList. Bit 0 marks a LiveData change, bit 1 a new view model
 * and bit 2 a full rebind, and all three select the same single binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.HelpViewModel;
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section;

import java.util.List;

public class FragmentHelpBindingImpl extends FragmentHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Toolbar and search button have ids but no expressions and get slots 2 and 3; slot 0 is the
    // root and slot 1 the RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.helpToolbar, 2);
    sViewsWithIds.put(R.id.btnSearch, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the bindings array size, covering slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the count of observed local fields, the section list LiveData in slot 0; the views are
    // passed in the order the base constructor takes them, not in slot order.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sectionRecyclerView.setTag(null);
    setRootTag(root);
    // Marks a full rebind so the list is pushed on the first pass even with no view model set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than the one handled returns false; 23 is the same id passed to
    // notifyPropertyChanged in setHelpVM.
    if (23 == variableId) {
      setHelpVM((com.samsung.android.mobilelsm.ui.navigationdrawer.help.HelpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHelpVM(@Nullable HelpViewModel HelpVM) {
    this.mHelpVM = HelpVM;
    synchronized(this) {
      // Marks the view model as changed; notifyPropertyChanged then tells observers of the helpVM
      // property before a rebind is scheduled.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmSectionListLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmSectionListLiveData(
      MutableLiveData<List<Section>> VmSectionListLiveData, int fieldId) {
    if (fieldId == com.samsung.android.mobilelsm.BR._all) {
      synchronized(this) {
          // Only whole-object notifications, which is how LiveData changes arrive, mark bit 0 and
          // return true to trigger a rebind.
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
      dirtyFlags = mDirtyFlags;
      // Snapshots and clears under the lock so a flag set while the bindings run is kept for the
      // next pass.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.util.List<com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section>> vmSectionListLiveData = null;
    com.samsung.android.mobilelsm.ui.navigationdrawer.help.HelpViewModel helpVM = mHelpVM;
    java.util.List<com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section> vmSectionListLiveDataGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
          if (helpVM != null) {
            // read helpVM.sectionListLiveData
            vmSectionListLiveData = helpVM.getSectionListLiveData();
          }
      // Replaces the observed LiveData in slot 0 with the current one; a null view model passes
      // null and stops observing the old LiveData.
      updateLiveDataRegistration(0, vmSectionListLiveData);


          if (vmSectionListLiveData != null) {
            // read helpVM.sectionListLiveData.getValue()
            vmSectionListLiveDataGetValue = vmSectionListLiveData.getValue();
          }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // setSectionList receives null when the view model, the LiveData or its value is null; any
      // single flag, such as 0x2 after setHelpVM, gives a non-zero result with 0x7, so both blocks
      // run.
      com.samsung.android.mobilelsm.utils.binding.ViewBinding.setSectionList(this.sectionRecyclerView, vmSectionListLiveDataGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): helpVM.sectionListLiveData
      flag 1 (0x2L): helpVM
      flag 2 (0x4L): null
  flag mapping end*/
}
