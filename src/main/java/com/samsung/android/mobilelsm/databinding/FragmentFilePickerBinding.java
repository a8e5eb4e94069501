/*
 * Holds typed references to the views of the fragment_file_picker layout, a frame container, an
 * apply button, guidelines and a PickerDocumentLayout. It also offers static factories that
 * inflate the layout or bind a view that is already inflated. There are no bindable variables
 * here, so the binding only replaces view lookups. A generated subclass fills every field through
 * the constructor.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.PickerDocumentLayout;

public abstract class FragmentFilePickerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final PickerDocumentLayout layoutDocument;

  protected FragmentFilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetContainer, TextView btnApply, ConstraintLayout constraintLayout,
      Guideline glLeft, Guideline glRight, PickerDocumentLayout layoutDocument) {
    // The count of observable fields is passed up unchanged; the subclass shown here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnApply = btnApply;
    this.constraintLayout = constraintLayout;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutDocument = layoutDocument;
  }

  @NonNull
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so this is the single place the layout resource is chosen.
    return ViewDataBinding.<FragmentFilePickerBinding>inflateInternal(inflater, R.layout.fragment_file_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilePickerBinding>inflateInternal(inflater, R.layout.fragment_file_picker, null, false, component);
  }

  @NonNull
  public static FragmentFilePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to fragment_file_picker; the library's result is cast to this type.
    return (FragmentFilePickerBinding)bind(component, view, R.layout.fragment_file_picker);
  }
}
