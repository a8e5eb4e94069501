/*
 * Declares the typed binding for the fragment_s_w_update layout. It keeps final references to a
 * browse button, a remove-file icon, an all-box checkbox, two guidelines, a file-name row and
 * text, a RecyclerView, two status texts and the nested binding of the included bottom button
 * layout. Two bindable variables, an SWUpdateFragment and an SWUpdateViewModel, are held for a
 * concrete subclass to bind into these views. Instances come only from the static inflate and bind
 * factories, which all end in ViewDataBinding with this layout id.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateFragment;
import com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateViewModel;

public abstract class FragmentSWUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBrowse;

  @NonNull
  public final AppCompatImageView btnRemoveFile;

  @NonNull
  public final CheckBox chbAllSbox;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * A binding object for the included bottom button layout rather than a plain view, so values for
   * it are set through its own binding methods.
   */
  @NonNull
  public final LayoutBottomOneButtonBinding layoutControl;

  @NonNull
  public final ConstraintLayout layoutFileName;

  @NonNull
  public final RecyclerView rvSWUpdate;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final TextView tvSoftwareContent;

  @NonNull
  public final TextView tvStatusChoose;

  /**
   * Exposed through getFragment; the subclass's setFragment is the way to change it, so views are
   * refreshed on the next binding pass.
   */
  @Bindable
  protected SWUpdateFragment mFragment;

  /**
   * Named viewmodel rather than vm in this layout, so its accessor pair is getViewmodel and
   * setViewmodel.
   */
  @Bindable
  protected SWUpdateViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; each view reference
   * is assigned exactly once here.
   */
  protected FragmentSWUpdateBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatButton btnBrowse,
      @NonNull AppCompatImageView btnRemoveFile, @NonNull CheckBox chbAllSbox,
      @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull LayoutBottomOneButtonBinding layoutControl,
      @NonNull ConstraintLayout layoutFileName, @NonNull RecyclerView rvSWUpdate,
      @NonNull AppCompatTextView tvFileName, @NonNull TextView tvSoftwareContent,
      @NonNull TextView tvStatusChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBrowse = btnBrowse;
    this.btnRemoveFile = btnRemoveFile;
    this.chbAllSbox = chbAllSbox;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutControl = layoutControl;
    this.layoutFileName = layoutFileName;
    this.rvSWUpdate = rvSWUpdate;
    this.tvFileName = tvFileName;
    this.tvSoftwareContent = tvSoftwareContent;
    this.tvStatusChoose = tvStatusChoose;
  }

  @NonNull
  public static FragmentSWUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSWUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given root for layout parameters and attaches only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSWUpdateBinding>inflateInternal(inflater, R.layout.fragment_s_w_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSWUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSWUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentSWUpdateBinding>inflateInternal(inflater, R.layout.fragment_s_w_update, null, false, component);
  }

  @NonNull
  public static FragmentSWUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSWUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from fragment_s_w_update and casts the base class's
    // general binding result.
    return (FragmentSWUpdateBinding)bind(component, view, R.layout.fragment_s_w_update);
  }

  @Nullable
  public SWUpdateFragment getFragment() {
    return mFragment;
  }

  /**
   * Implemented by the concrete subclass; a null argument clears the fragment reference.
   */
  public abstract void setFragment(@Nullable SWUpdateFragment fragment);

  @Nullable
  public SWUpdateViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implemented by the concrete subclass; a null argument clears the view model reference.
   */
  public abstract void setViewmodel(@Nullable SWUpdateViewModel viewmodel);
}
