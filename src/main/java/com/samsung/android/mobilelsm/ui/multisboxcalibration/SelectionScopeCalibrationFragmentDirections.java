/*
 * Supplies the four navigation actions out of the scope-selection screen: to single selection,
 * multi selection, multi scan and the smc screen. Each one returns an argument-free
 * ActionOnlyNavDirections built from one action ID.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class SelectionScopeCalibrationFragmentDirections {
  /**
   * The private constructor leaves only the static factory methods usable, so callers never need
   * an instance of this class.
   */
  private SelectionScopeCalibrationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSelectScopeToSingleSelectionSboxFragment() {
    return new ActionOnlyNavDirections(R.id.action_select_scope_to_single_selection_sbox_fragment);
  }

  @NonNull
  public static NavDirections actionSelectScopeToMultiSboxFragment() {
    return new ActionOnlyNavDirections(R.id.action_select_scope_to_multi_sbox_fragment);
  }

  @NonNull
  public static NavDirections actionSelectScopeToMultiSboxScanFragment() {
    return new ActionOnlyNavDirections(R.id.action_select_scope_to_multi_sbox_scan_fragment);
  }

  @NonNull
  public static NavDirections actionSelectScopeToSmcFragment() {
    return new ActionOnlyNavDirections(R.id.action_select_scope_to_smc_fragment);
  }
}
