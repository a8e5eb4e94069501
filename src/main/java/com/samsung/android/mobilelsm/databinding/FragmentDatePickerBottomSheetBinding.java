/*
 * Gives typed access to the views of the date-picker bottom sheet layout and to one bindable view
 * model. It also offers factory methods that inflate that layout or attach to a view that is
 * already inflated. Each factory hands creation to ViewDataBinding, which builds the concrete
 * subclass for the layout and passes the located views into the protected constructor. The view
 * fields are final, so they are set once there and never reassigned. The subclass stores the model
 * in mVm through setVm, and getVm reads it back.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.view.bottomSheet.datePicker.DatePickerViewModel;

public abstract class FragmentDatePickerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final AppCompatButton btnRight;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layout2BottomButton;

  @NonNull
  public final GridView monthGridview;

  /**
   * Only the concrete setVm writes this field. It is protected so the subclass can assign it,
   * while callers go through the setVm and getVm pair.
   */
  @Bindable
  protected DatePickerViewModel mVm;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtCurrentDate;

  /**
   * Receives views the subclass has already located and assigns each one to the field of the same
   * name. The subclass must therefore pass them in exactly this order.
   */
  protected FragmentDatePickerBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnLeft, AppCompatButton btnRight,
      DatePicker datePicker, View divider, LinearLayout layout2BottomButton, GridView monthGridview,
      ConstraintLayout root, TextView txtCurrentDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.datePicker = datePicker;
    this.divider = divider;
    this.layout2BottomButton = layout2BottomButton;
    this.monthGridview = monthGridview;
    this.root = root;
    this.txtCurrentDate = txtCurrentDate;
  }

  /**
   * Left abstract so the concrete binding decides whether setting the model marks anything for
   * rebinding.
   */
  public abstract void setVm(@Nullable DatePickerViewModel vm);

  @Nullable
  public DatePickerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component, then hands off to the four-argument
    // form, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDatePickerBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_date_picker_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result, so placing the view is left to the
    // caller.
    return ViewDataBinding.<FragmentDatePickerBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_date_picker_bottom_sheet, null, false, component);
  }

  public static FragmentDatePickerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDatePickerBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the existing view.
    return (FragmentDatePickerBottomSheetBinding)bind(component, view, R.layout.fragment_date_picker_bottom_sheet);
  }
}
