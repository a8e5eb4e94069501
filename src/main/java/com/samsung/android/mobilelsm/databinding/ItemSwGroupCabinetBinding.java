/*
 * Exposes typed references to the fourteen views of the item_sw_group_cabinet layout, among them a
 * checkbox, a progress bar, several text views, two guidelines, a divider and two containers. It
 * also holds four bindable values: a CabinetGroup model, the boxed Booleans isDisableItem and
 * lastPos, and the String typeIp. The four setters are abstract, and the getters return the stored
 * fields unchanged, null included. Each inflate and bind factory resolves to a ViewDataBinding
 * call on the item_sw_group_cabinet layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup;

public abstract class ItemSwGroupCabinetBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Typed ConstraintLayout, while layoutContent below is a LinearLayout; a subclass must cast each
   * slot to exactly these types.
   */
  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as an ImageView, not a TextView, so text calls do not apply to it.
   */
  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvCabinetGroupName;

  @NonNull
  public final TextView tvFpgaVersion;

  @NonNull
  public final TextView tvNumberOfCabinet;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVersion;

  /**
   * Held as a plain View, so any view kind placed at this spot in the layout fits.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Nullable model, stored only through setData in this type's declared API; getData hands back
   * the same reference.
   */
  @Bindable
  protected CabinetGroup mData;

  /**
   * Boxed, so it holds null as well as true and false. Code that unboxes it must handle null,
   * which is the state before setIsDisableItem is ever called.
   */
  @Bindable
  protected Boolean mIsDisableItem;

  /**
   * Boxed like mIsDisableItem, and null until setLastPos is called.
   */
  @Bindable
  protected Boolean mLastPos;

  /**
   * Nullable string, returned unchanged by getTypeIp.
   */
  @Bindable
  protected String mTypeIp;

  /**
   * Stores each view argument as passed, in parameter order. _localFieldCount tells the base class
   * how many observed fields a subclass tracks.
   */
  protected ItemSwGroupCabinetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, Guideline glLeft, Guideline glRight, ConstraintLayout layoutAction,
      LinearLayout layoutContent, ProgressBar progressBar, ImageView tvArrow,
      TextView tvCabinetGroupName, TextView tvFpgaVersion, TextView tvNumberOfCabinet,
      TextView tvPercent, TextView tvStatus, TextView tvVersion, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutAction = layoutAction;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.tvArrow = tvArrow;
    this.tvCabinetGroupName = tvCabinetGroupName;
    this.tvFpgaVersion = tvFpgaVersion;
    this.tvNumberOfCabinet = tvNumberOfCabinet;
    this.tvPercent = tvPercent;
    this.tvStatus = tvStatus;
    this.tvVersion = tvVersion;
    this.viewDivider = viewDivider;
  }

  /**
   * No setter body is declared here; the subclass that implements these decides when a change
   * schedules a rebind.
   */
  public abstract void setData(@Nullable CabinetGroup data);

  public abstract void setIsDisableItem(@Nullable Boolean isDisableItem);

  public abstract void setLastPos(@Nullable Boolean lastPos);

  public abstract void setTypeIp(@Nullable String typeIp);

  @Nullable
  public CabinetGroup getData() {
    return mData;
  }

  @Nullable
  public Boolean getIsDisableItem() {
    return mIsDisableItem;
  }

  @Nullable
  public Boolean getLastPos() {
    return mLastPos;
  }

  @Nullable
  public String getTypeIp() {
    return mTypeIp;
  }

  @NonNull
  public static ItemSwGroupCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwGroupCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sw_group_cabinet under root, attaching only when attachToRoot is true, and
    // returns the binding for its root.
    return ViewDataBinding.<ItemSwGroupCabinetBinding>inflateInternal(inflater, R.layout.item_sw_group_cabinet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwGroupCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwGroupCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // a parent.
    return ViewDataBinding.<ItemSwGroupCabinetBinding>inflateInternal(inflater, R.layout.item_sw_group_cabinet, null, false, component);
  }

  public static ItemSwGroupCabinetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwGroupCabinetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_sw_group_cabinet, because the binding is
    // looked up by that layout id.
    return (ItemSwGroupCabinetBinding)bind(component, view, R.layout.item_sw_group_cabinet);
  }
}
