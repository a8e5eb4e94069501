/*
 * Holds typed references to the four views of the fragment_first_type layout: a help text, two
 * image views and their RelativeLayout container. It also offers static factories that inflate the
 * layout or bind a view that is already inflated. There are no bindable variables, and a generated
 * subclass supplies every field through the constructor.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.samsung.android.mobilelsm.R;

public abstract class FragmentFirstTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentDetailHelp;

  @NonNull
  public final ImageView imageViewData;

  /**
   * The subclass passes bindings slot 0 here, so this is the layout's root view.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ShapeableImageView shapeViewData;

  protected FragmentFirstTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentDetailHelp, ImageView imageViewData, RelativeLayout rlContent,
      ShapeableImageView shapeViewData) {
    // The subclass passes 0 as the field count because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDetailHelp = contentDetailHelp;
    this.imageViewData = imageViewData;
    this.rlContent = rlContent;
    this.shapeViewData = shapeViewData;
  }

  @NonNull
  public static FragmentFirstTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFirstTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, which ties this class to fragment_first_type.
    return ViewDataBinding.<FragmentFirstTypeBinding>inflateInternal(inflater, R.layout.fragment_first_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFirstTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstTypeBinding>inflateInternal(inflater, R.layout.fragment_first_type, null, false, component);
  }

  @NonNull
  public static FragmentFirstTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to fragment_first_type; the library's result is cast to this type.
    return (FragmentFirstTypeBinding)bind(component, view, R.layout.fragment_first_type);
  }
}
