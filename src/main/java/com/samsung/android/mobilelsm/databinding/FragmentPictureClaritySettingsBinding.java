/*
 * Holds typed references to the views of the picture clarity settings layout, including a nested
 * binding for an included control layout, and stores the view model variable the concrete subclass
 * binds. The static inflate and bind factories all resolve to ViewDataBinding work on
 * R.layout.fragment_picture_clarity_settings. A caller inflates or binds, then calls setViewModel;
 * the subclass records the change and pushes the view model's values into the nested control on
 * the next binding pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.clarity.PictureClaritySettingsViewModel;

/**
 * Abstract because setViewModel needs the dirty-flag handling in
 * FragmentPictureClaritySettingsBindingImpl.
 */
public abstract class FragmentPictureClaritySettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView functionList;

  /**
   * A child binding for the included layout_color_wb_control layout rather than a plain view; its
   * own views are reached through its fields.
   */
  @NonNull
  public final LayoutColorWbControlBinding judderSeekBar;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout parent;

  /**
   * Written only through setViewModel; read by the subclass when bindings execute.
   */
  @Bindable
  protected PictureClaritySettingsViewModel mViewModel;

  /**
   * The subclass passes 2 as _localFieldCount, one slot for the child binding and one for the view
   * model's LiveData.
   */
  protected FragmentPictureClaritySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView functionList, LayoutColorWbControlBinding judderSeekBar,
      ConstraintLayout llContent, ConstraintLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionList = functionList;
    this.judderSeekBar = judderSeekBar;
    this.llContent = llContent;
    this.parent = parent;
  }

  /**
   * Implementations must store the model and schedule a rebind, because the child control is
   * updated only during binding execution.
   */
  public abstract void setViewModel(@Nullable PictureClaritySettingsViewModel viewModel);

  @Nullable
  public PictureClaritySettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot are passed straight through to
   * layout inflation.
   */
  @NonNull
  public static FragmentPictureClaritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPictureClaritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this one layout id.
    return ViewDataBinding.<FragmentPictureClaritySettingsBinding>inflateInternal(inflater, R.layout.fragment_picture_clarity_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  public static FragmentPictureClaritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPictureClaritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureClaritySettingsBinding>inflateInternal(inflater, R.layout.fragment_picture_clarity_settings, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from fragment_picture_clarity_settings instead of inflating
   * again.
   */
  public static FragmentPictureClaritySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static FragmentPictureClaritySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout, since the base bind looks the
    // binding up by layout id.
    return (FragmentPictureClaritySettingsBinding)bind(component, view, R.layout.fragment_picture_clarity_settings);
  }
}
