/*
 * Declares the views of the scan-complete screen as final public fields, along with the static
 * ways to get a binding for it. The inflate overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal with
 * R.layout.fragment_scan_complete. bind looks up the binding for a view that is already inflated.
 * Subclasses set the four fields once through the protected constructor.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.PreviewMultiSboxView;

/**
 * Binding for the scan-complete screen: toolbar, layout preview, export text and start button.
 */
public abstract class FragmentScanCompleteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btStart;

  /**
   * Typed as PreviewMultiSboxView, so the field gives that view's own methods without a cast.
   */
  @NonNull
  public final PreviewMultiSboxView layoutCabinetGroupZoom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExportLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the scan-complete
   * subclasses pass 0.
   */
  protected FragmentScanCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btStart, PreviewMultiSboxView layoutCabinetGroupZoom, Toolbar toolbar,
      TextView tvExportLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStart = btStart;
    this.layoutCabinetGroupZoom = layoutCabinetGroupZoom;
    this.toolbar = toolbar;
    this.tvExportLayout = tvExportLayout;
  }

  @NonNull
  public static FragmentScanCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers can avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentScanCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case no layout params come from a parent.
    return ViewDataBinding.<FragmentScanCompleteBinding>inflateInternal(inflater, R.layout.fragment_scan_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentScanCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentScanCompleteBinding>inflateInternal(inflater, R.layout.fragment_scan_complete, null, false, component);
  }

  public static FragmentScanCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentScanCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_scan_complete gives a binding of this type.
    return (FragmentScanCompleteBinding)bind(component, view, R.layout.fragment_scan_complete);
  }
}
