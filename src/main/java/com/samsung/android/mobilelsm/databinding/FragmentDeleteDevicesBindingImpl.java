/*
 * Concrete binding for the delete-devices screen. It observes the view model's enableDelete
 * LiveData and turns it into the opacity and click handler of tvDelete, and it sets up both device
 * lists. Setting the fragment or the model, or a change in the observed LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only what they cover. The fragment's onClick reaches tvDelete through a
 * reused OnClickListenerImpl, and only while enableDelete is true.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.BR;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.deletedevices.DeleteDevicesFragment;
import com.samsung.android.mobilelsm.ui.deletedevices.DeleteDevicesViewModel;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

public class FragmentDeleteDevicesBindingImpl extends FragmentDeleteDevicesBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views get public fields but no bound values. Their ids land in slots 4 to 9, and slots
    // 0 to 3 hold the root and the three views cleared below, so mapBindings asks for 10 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.glLeft, 5);
    sViewsWithIds.put(R.id.glRight, 6);
    sViewsWithIds.put(R.id.chbAll, 7);
    sViewsWithIds.put(R.id.tvSelectItems, 8);
    sViewsWithIds.put(R.id.tvAll, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

  public FragmentDeleteDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentDeleteDevicesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, slot 0, is reserved for the enableDelete LiveData that executeBindings
    // registers.
    super(bindingComponent, root, 1
        , (MaterialCheckBox) bindings[7]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[2]
        , (Toolbar) bindings[4]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rcvGroupSbox.setTag(null);
    this.rcvSboxs.setTag(null);
    this.tvDelete.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 marks a full pass, and a full pass is the only case that runs the two bindAdapter
        // calls. Because field initializers run before this constructor body, the call here
        // replaces the all-ones initial value.
        mDirtyFlags = 0x8L;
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
    // Id 20 selects the fragment and id 59 the model. Any other id is rejected with false.
    if (20 == variableId) {
      setFragment((DeleteDevicesFragment) variable);
    }
    else if (59 == variableId) {
      setVm((DeleteDevicesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable DeleteDevicesFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Bit 0x2 belongs to the fragment. It can change only the click listener, because the alpha
      // mask 0xd leaves it out.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable DeleteDevicesViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x4 belongs to the model. A new model means a new LiveData has to be read and
      // registered.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmEnableDelete((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmEnableDelete(LiveData<Boolean> VmEnableDelete, int fieldId) {
    // Only a change reported under the whole-object id marks bit 0x1. Returning true tells the
    // base class to schedule a rebind.
    if (fieldId == BR._all) {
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
      // Bits are copied and reset under the lock, so any bit a setter sets during this pass
      // survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeleteDevicesFragment fragment = mFragment;
    DeleteDevicesViewModel vm = mVm;
    LiveData<Boolean> vmEnableDelete = null;
    Boolean vmEnableDeleteGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmEnableDelete = false;
    View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
    float tvDeleteAndroidAlphaRes3 = 0f;

    if ((dirtyFlags & 0xfL) != 0) {

        // With a null model the LiveData stays null, and registering null in slot 0 drops the
        // observation of any earlier LiveData.
        if (vm != null) {
          // read vm.enableDelete
          vmEnableDelete = vm.getEnableDelete();
        }
        updateLiveDataRegistration(0, vmEnableDelete);

        if (vmEnableDelete != null) {
          // read vm.enableDelete.getValue()
          vmEnableDeleteGetValue = vmEnableDelete.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableDelete.getValue())
        androidxDatabindingViewDataBindingSafeUnboxVmEnableDelete = ViewDataBinding.safeUnbox(vmEnableDeleteGetValue);
        // safeUnbox turns a null value into false. Example: a true value sets 0x20, sets 0x80 when
        // bit 0x1, 0x4 or 0x8 is present, and gives alpha 1.0f. A null or false value sets 0x10
        // and 0x40 and gives alpha 0.4f.
        if((dirtyFlags & 0xfL) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxVmEnableDelete) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0xdL) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxVmEnableDelete) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.enableDelete.getValue()) ? 1.0f : 0.4f
        tvDeleteAndroidAlphaRes3 = ((androidxDatabindingViewDataBindingSafeUnboxVmEnableDelete) ? (1.0f) : (0.4f));
    }
        // A listener is built only when enableDelete is true and a fragment is set. setValue
        // returns null for a null fragment.
        if ((dirtyFlags & 0x20L) != 0) {

                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
    if ((dirtyFlags & 0xfL) != 0) {

        if(androidxDatabindingViewDataBindingSafeUnboxVmEnableDelete) {
                // read vm.enableDelete ? fragment::onClick : null
                fragmentOnClickAndroidViewViewOnClickListener = ((androidxDatabindingViewDataBindingSafeUnboxVmEnableDelete) ? (fragmentOnClickAndroidViewViewOnClickListener) : (null));
        }
    }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full pass, so the lists are set up once per invalidateAll and not on
            // every model change.
            ViewBinding.bindAdapter(this.rcvGroupSbox, R.dimen.dimen_10dp);
            ViewBinding.bindAdapter(this.rcvSboxs, R.dimen.dimen_10dp);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // View.setAlpha needs API 11 or later, hence the guard.
                if(getBuildSdkInt() >= 11) {

                    this.tvDelete.setAlpha(tvDeleteAndroidAlphaRes3);
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // When enableDelete is false or unset this passes null, which removes any handler set
            // on an earlier pass.
            this.tvDelete.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
  }
  // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private DeleteDevicesFragment value;
        /**
         * A single instance is reused across passes. Each call swaps in the target fragment and
         * returns this, or returns null when given null.
         */
        public OnClickListenerImpl setValue(DeleteDevicesFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards each click on tvDelete to the fragment stored by the latest pass.
            this.value.onClick(arg0);
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
