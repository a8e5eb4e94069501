/*
 * Implements the item_sbox binding by mapping the inflated views into fields and tracking changed
 * variables in a bitmask. On each rebind it copies the device's IP and name into the two text
 * views and passes the dim flag to ViewBinding.bindDim for the root layout. The setters, including
 * the generic setVariable dispatch, set a dirty bit and request a rebind. executeBindings later
 * takes and clears the mask under the object lock and updates only the views whose inputs changed.
 * Bit 0x4 marks a full refresh, so the first pass writes every view.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

public class ItemSboxBindingImpl extends ItemSboxBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // mapBindings stores the views found only by id at array slots 3 to 6; slots 0 to 2 hold the
    // root and the two text views, which it locates through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.glLeft, 3);
    sViewsWithIds.put(R.id.glRight, 4);
    sViewsWithIds.put(R.id.imgSboxGroupIcon, 5);
    sViewsWithIds.put(R.id.imgCloseIcon, 6);
  }

  public ItemSboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the four id-only views plus the three bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemSboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The binding tags were only needed so mapBindings could find these views.
    this.layoutGroupSbox.setTag(null);
    this.recyclerIpList.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills all views even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The refresh bit alone is enough because both masks in executeBindings include 0x4.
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
    // Variable id 15 routes to setDevice and 47 to setShouldDim; any other id returns false so the
    // caller knows this layout has no such variable.
    if (15 == variableId) {
      setDevice((Sbox) variable);
    }
    else if (47 == variableId) {
      setShouldDim((Boolean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setDevice(@Nullable Sbox Device) {
    this.mDevice = Device;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to swap out the mask, so a
      // change made during a pass is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setShouldDim(@Nullable Boolean ShouldDim) {
    this.mShouldDim = ShouldDim;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The mask is cleared inside the lock, so setter calls that arrive after this point start a
      // fresh mask.
      mDirtyFlags = 0;
    }
    Sbox device = mDevice;
    String deviceIp = null;
    String deviceName = null;
    boolean shouldDimUnboxed = false;
    Boolean shouldDim = mShouldDim;

    // 0x5 means a device change or a full refresh. Example: after only setShouldDim the mask is
    // 0x2; 0x2 & 0x5 is 0, so the text views keep their text, while 0x2 & 0x6 is nonzero and the
    // dim update runs.
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null device both strings stay null, and null is what the text views receive.
      if (device != null) {
        // read device.ip
        deviceIp = device.getIp();
        // read device.name
        deviceName = device.getName();
      }
    }
    // 0x6 means a dim change or a full refresh; safeUnbox turns a null Boolean into false, so an
    // unset flag counts as not dimmed.
    if ((dirtyFlags & 0x6L) != 0) {

        // read safeUnbox(shouldDim)
        shouldDimUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(shouldDim);
    }

    if ((dirtyFlags & 0x6L) != 0) {

      ViewBinding.bindDim(this.layoutGroupSbox, shouldDimUnboxed);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.recyclerIpList, deviceIp);
      TextViewBindingAdapter.setText(this.tvName, deviceName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): device
      flag 1 (0x2L): shouldDim
      flag 2 (0x4L): null
    flag mapping end*/
}
