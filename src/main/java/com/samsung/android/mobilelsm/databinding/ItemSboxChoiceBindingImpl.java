/*
 * Implements the item_sbox_choice binding: mapBindings collects the views, and setSbox records the
 * new Sbox as dirty bit 0x1. executeBindings then sets the checkbox from the Sbox's selected flag,
 * sends its IP through ViewBinding.sboxIp and puts its name in the name text view. Bit 0x2 forces
 * a full refresh and is set by invalidateAll from the constructor, so the views are filled once
 * even if setSbox is never called. The mask is read and cleared under the object lock, so a setter
 * call between passes is not lost.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

public class ItemSboxChoiceBindingImpl extends ItemSboxChoiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 7 hold the views found only by id; slots 0 to 3 hold the root, the checkbox and
    // the two text views, which mapBindings locates through their binding tags.
    sViewsWithIds.put(R.id.glLeft, 4);
    sViewsWithIds.put(R.id.glRight, 5);
    sViewsWithIds.put(R.id.glRightForDivider, 6);
    sViewsWithIds.put(R.id.imgLeft, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemSboxChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemSboxChoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCheckBox) bindings[1]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.chbItem.setTag(null);
    // The root layout has no public field in the base class, so it is kept here; executeBindings
    // never writes to it.
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    this.tvSboxIp.setTag(null);
    this.tvSboxName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone is enough because the 0x3 mask in executeBindings includes it.
        mDirtyFlags = 0x2L;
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
    // Only variable id 44 is handled and goes to setSbox; any other id returns false.
    if (44 == variableId) {
      setSbox((Sbox) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setSbox(@Nullable Sbox Sbox) {
    this.mSbox = Sbox;
    synchronized(this) {
      // Set under the lock that executeBindings uses to take the mask, so this change lands either
      // in the current pass or the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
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
    Sbox sbox = mSbox;
    boolean isSelected = false;
    String name = null;
    String ip = null;

    // Either a new Sbox or a full refresh passes the 0x3 mask. With a null Sbox the defaults above
    // are kept, so the checkbox is unchecked and both texts receive null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (sbox != null) {
        // read sbox.selected
        isSelected = sbox.isSelected();
        // read sbox.name
        name = sbox.getName();
        // read sbox.ip
        ip = sbox.getIp();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // This class attaches no change listener, so the checkbox only mirrors sbox.isSelected as of
      // the last rebind.
      CompoundButtonBindingAdapter.setChecked(this.chbItem, isSelected);
      // The IP goes through the app's ViewBinding.sboxIp adapter instead of a plain setText.
      ViewBinding.sboxIp(this.tvSboxIp, ip);
      TextViewBindingAdapter.setText(this.tvSboxName, name);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sbox
      flag 1 (0x2L): null
    flag mapping end*/
}
