/*
 * Holds the views of the item_sbox_device layout together with five bindable variables: a list of
 * Sbox, the current Sbox and three Boolean flags. The views are an ExpandCollapseView, a
 * guideline, the root LinearLayout, an inner ConstraintLayout and a RecyclerView. The static
 * inflate and bind factories resolve the item_sbox_device layout through ViewDataBinding and
 * return the concrete subclass. Each abstract setter is implemented there to store its value in
 * the protected field, set a dirty bit and request a rebind. The getters only read the fields, so
 * they report null for anything not yet set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.Sbox;
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView;

import java.util.List;

public abstract class ItemSboxDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ExpandCollapseView expandCollapseView;

  @NonNull
  public final Guideline glLeftForRecyclerView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final ConstraintLayout layoutSbox;

  /**
   * The implementation's executeBindings never writes to this RecyclerView, so its adapter and
   * contents are set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerViewCabinetGroup;

  /**
   * The implementation passes this list, mSbox and the inside-group flag together to
   * ViewBinding.setBackgroundTarget, and a change to any one of the three reapplies the
   * background.
   */
  @Bindable
  protected List<Sbox> mData;

  @Bindable
  protected Boolean mIsInsideGroupSbox;

  /**
   * The implementation unboxes this flag, with null read as false, and hands it to
   * ViewBinding.rootOnClick along with the ExpandCollapseView.
   */
  @Bindable
  protected Boolean mRootOnClick;

  @Bindable
  protected Sbox mSbox;

  @Bindable
  protected Boolean mShouldDim;

  /**
   * The argument order must line up with the binding-array casts in the subclass constructor.
   */
  protected ItemSboxDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandCollapseView expandCollapseView, Guideline glLeftForRecyclerView,
      LinearLayout layoutParent, ConstraintLayout layoutSbox,
      RecyclerView recyclerViewCabinetGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandCollapseView = expandCollapseView;
    this.glLeftForRecyclerView = glLeftForRecyclerView;
    this.layoutParent = layoutParent;
    this.layoutSbox = layoutSbox;
    this.recyclerViewCabinetGroup = recyclerViewCabinetGroup;
  }

  public abstract void setData(@Nullable List<Sbox> data);

  @Nullable
  public List<Sbox> getData() {
    return mData;
  }

  public abstract void setIsInsideGroupSbox(@Nullable Boolean isInsideGroupSbox);

  @Nullable
  public Boolean getIsInsideGroupSbox() {
    return mIsInsideGroupSbox;
  }

  public abstract void setRootOnClick(@Nullable Boolean rootOnClick);

  @Nullable
  public Boolean getRootOnClick() {
    return mRootOnClick;
  }

  public abstract void setSbox(@Nullable Sbox sbox);

  @Nullable
  public Sbox getSbox() {
    return mSbox;
  }

  public abstract void setShouldDim(@Nullable Boolean shouldDim);

  @Nullable
  public Boolean getShouldDim() {
    return mShouldDim;
  }

  /**
   * Inflates with no parent and the default component, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemSboxDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSboxDeviceBinding>inflateInternal(inflater, R.layout.item_sbox_device, null, false, component);
  }

  @NonNull
  public static ItemSboxDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSboxDeviceBinding>inflateInternal(inflater, R.layout.item_sbox_device, parent, attachToParent, component);
  }

  /**
   * Binds a view already inflated from item_sbox_device instead of inflating a new one.
   */
  @NonNull
  public static ItemSboxDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSboxDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSboxDeviceBinding)bind(component, view, R.layout.item_sbox_device);
  }
}
