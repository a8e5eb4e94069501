/*
 * Implements the item_sbox_device binding: five setters each store a variable and set one dirty
 * bit. executeBindings later takes and clears the mask under the lock and reruns only the adapter
 * calls whose inputs changed. The dim flag drives ViewBinding.bindDim on the root layout, and the
 * click flag drives ViewBinding.rootOnClick on the ExpandCollapseView. The list, the current Sbox
 * and the inside-group flag together drive ViewBinding.setBackgroundTarget on the inner layout.
 * Bit 0x20 is a full refresh set from the constructor through invalidateAll, so all three calls
 * run on the first pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView;

import java.util.List;

public class ItemSboxDeviceBindingImpl extends ItemSboxDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 hold the guideline and RecyclerView found only by id; slots 0 to 2 hold the
    // root, the inner layout and the ExpandCollapseView, which mapBindings locates through their
    // binding tags.
    sViewsWithIds.put(R.id.glLeftForRecyclerView, 3);
    sViewsWithIds.put(R.id.recyclerViewCabinetGroup, 4);
  }

  public ItemSboxDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the three tagged views plus the two id-only ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSboxDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ExpandCollapseView) bindings[2]
        , (Guideline) bindings[3]
        , (LinearLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[4]
        );
    this.expandCollapseView.setTag(null);
    this.layoutParent.setTag(null);
    this.layoutSbox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The refresh bit alone is enough because 0x20 is part of every mask in executeBindings.
        mDirtyFlags = 0x20L;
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
    // Variable ids route to setters as 47 dim, 44 sbox, 12 data, 29 inside-group and 43 root
    // click; unknown ids return false.
    if (47 == variableId) {
      setShouldDim((Boolean) variable);
    }
    else if (44 == variableId) {
      setSbox((Sbox) variable);
    }
    else if (12 == variableId) {
      setData((List<Sbox>) variable);
    }
    else if (29 == variableId) {
      setIsInsideGroupSbox((Boolean) variable);
    }
    else if (43 == variableId) {
      setRootOnClick((Boolean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setShouldDim(@Nullable Boolean ShouldDim) {
    this.mShouldDim = ShouldDim;
    synchronized(this) {
      // Bit 0x1 appears only in the 0x21 mask, so a dim change touches the root layout alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setSbox(@Nullable Sbox Sbox) {
    this.mSbox = Sbox;
    synchronized(this) {
      // Bit 0x2 appears only in the 0x2e mask, so a new Sbox reruns setBackgroundTarget and
      // nothing else.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setData(@Nullable List<Sbox> Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x4 appears only in the 0x2e mask, alongside the Sbox and the inside-group flag.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setIsInsideGroupSbox(@Nullable Boolean IsInsideGroupSbox) {
    this.mIsInsideGroupSbox = IsInsideGroupSbox;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setRootOnClick(@Nullable Boolean RootOnClick) {
    this.mRootOnClick = RootOnClick;
    synchronized(this) {
      // Bit 0x10 appears only in the 0x30 mask, so it reruns just the rootOnClick call.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(43);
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
      mDirtyFlags = 0;
    }
    Boolean shouldDim = mShouldDim;
    Sbox sbox = mSbox;
    List<Sbox> data = mData;
    Boolean isInsideGroupSbox = mIsInsideGroupSbox;
    Boolean rootOnClick = mRootOnClick;
    boolean shouldDimUnboxed = false;
    boolean isInsideGroupSboxUnboxed = false;
    boolean rootOnClickUnboxed = false;

    if ((dirtyFlags & 0x21L) != 0) {
      // safeUnbox maps a null Boolean to false, so unset flags behave as false.
      shouldDimUnboxed = ViewDataBinding.safeUnbox(shouldDim);
    }
    // 0x2e means a change to the Sbox, the list or the inside-group flag, or a full refresh.
    // Example: after only setData the mask is 0x4; 0x4 & 0x2e is 0x4, so the background is
    // recomputed, while 0x4 & 0x21 and 0x4 & 0x30 are 0, leaving dim and click untouched.
    if ((dirtyFlags & 0x2eL) != 0) {
      isInsideGroupSboxUnboxed = ViewDataBinding.safeUnbox(isInsideGroupSbox);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      rootOnClickUnboxed = ViewDataBinding.safeUnbox(rootOnClick);
    }

    if ((dirtyFlags & 0x30L) != 0) {

      ViewBinding.rootOnClick(this.expandCollapseView, rootOnClickUnboxed);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      ViewBinding.bindDim(this.layoutParent, shouldDimUnboxed);
    }
    if ((dirtyFlags & 0x2eL) != 0) {

      // All three inputs are read from the fields on every pass, so the call sees the current list
      // and Sbox even when only one of them changed; a null list or Sbox is passed through
      // unchanged.
      ViewBinding.setBackgroundTarget(this.layoutSbox, data, sbox, isInsideGroupSboxUnboxed);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): shouldDim
      flag 1 (0x2L): sbox
      flag 2 (0x4L): data
      flag 3 (0x8L): isInsideGroupSbox
      flag 4 (0x10L): rootOnClick
      flag 5 (0x20L): null
    flag mapping end*/
}
