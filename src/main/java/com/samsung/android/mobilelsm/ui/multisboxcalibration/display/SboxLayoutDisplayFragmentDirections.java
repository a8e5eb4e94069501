/*
 * Supplies the navigation action from the multi-sbox layout display to the sbox calibration
 * screen, as an ActionOnlyNavDirections that holds only the action ID.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.display;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class SboxLayoutDisplayFragmentDirections {
  /**
   * The private constructor means callers use the static method alone.
   */
  private SboxLayoutDisplayFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentMultiSboxLayoutDisplayToFragmentCalibrationSbox() {
    return new ActionOnlyNavDirections(R.id.action_fragment_multi_sbox_layout_display_to_fragment_calibration_sbox);
  }
}
