/*
 * Supplies the navigation action from multi-sbox selection to the multi-sbox calibration screen,
 * wrapped in an ActionOnlyNavDirections whose argument bundle is empty.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.selection;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class SboxSelectionFragmentDirections {
  /**
   * The private constructor means callers use the static method only.
   */
  private SboxSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentMultiSboxSelectionToFragmentMultiSboxCalibration() {
    return new ActionOnlyNavDirections(R.id.action_fragment_multi_sbox_selection_to_fragment_multi_sbox_calibration);
  }
}
