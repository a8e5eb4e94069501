/*
 * Binds the all-settings layout and forwards its view model into the included function-list
 * binding. Dirty bits record why a rebind is needed: 0x1 when the included binding reports a
 * change, 0x2 after setVm, 0x4 after invalidateAll. executeBindings takes and clears the bits
 * under the lock, pushes vm into layoutContent when 0x2 or 0x4 is set, and then runs the included
 * binding. Invalidation, pending checks and the lifecycle owner are passed on to layoutContent so
 * that the two bindings stay in step.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.allsettings.AllSettingsViewModel;

public class FragmentAllSettingsBindingImpl extends FragmentAllSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three bound slots; setIncludes says the view in slot 1 holds the include
    // layout_all_settings_function_list, whose binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, 
        new String[] {"layout_all_settings_function_list"},
        new int[] {2},
        new int[] {R.layout.layout_all_settings_function_list});
    // No views are looked up by id; all three slots come from tags and the include.
    sViewsWithIds = null;
  }
  /**
   * Starts with every bit set, though the constructor's invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentAllSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree and fills the 3-slot array: 0 the root, 1 the refresh
    // layout, 2 the included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentAllSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, id 0, is the included binding, which onFieldChange handles.
    super(bindingComponent, root, 1
        , (com.samsung.android.mobilelsm.databinding.LayoutAllSettingsFunctionListBinding) bindings[2] //layoutContent
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] //layoutRoot
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1] //refreshLayout
        );

    // Makes layoutContent a child of this binding, so that its rebind requests go through this
    // binding.
    setContainedBinding(this.layoutContent);

    this.layoutRoot.setTag(null);

    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 drops the other bits, which loses nothing: 0x4 lies inside the 0x6 mask that
      // pushes vm in executeBindings.
      mDirtyFlags = 0x4L;
    }
    // The included binding is refreshed too, or its views would keep their old values.
    layoutContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work is pending if either this binding or the included one has dirty bits.
    if (layoutContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 59 is the id of vm and matches notifyPropertyChanged(59); any other id returns false, so
    // callers can tell that the variable is not in this layout.
    if (59 == variableId) {
      setVm((com.samsung.android.mobilelsm.ui.allsettings.AllSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable AllSettingsViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The included binding needs the same owner to observe LiveData.
    super.setLifecycleOwner(lifecycleOwner);
    layoutContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutContent((com.samsung.android.mobilelsm.databinding.LayoutAllSettingsFunctionListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutContent(LayoutAllSettingsFunctionListBinding LayoutContent, int fieldId) {
    // Only a change to the whole object (fieldId 0) marks bit 0x1; that bit is outside the 0x6
    // mask, so it does not resend vm but still leads to a rebind.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are cleared, so a setVm that runs during this pass sets its bit again
    // and triggers another pass.
    AllSettingsViewModel vm = mVm;
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      this.layoutContent.setVm(vm);
    }
    // Runs last so that the included binding sees the vm just pushed in the same pass.
    executeBindingsOn(layoutContent);
  }

}
