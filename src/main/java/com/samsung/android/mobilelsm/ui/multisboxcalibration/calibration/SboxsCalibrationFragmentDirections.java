/*
 * Supplies the single navigation action from the sbox calibration screen to the
 * calibration-complete screen, as an ActionOnlyNavDirections with no arguments.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class SboxsCalibrationFragmentDirections {
  /**
   * The private constructor keeps this a holder of a static method only.
   */
  private SboxsCalibrationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentCalibrationSboxToFragmentCalibrationComplete() {
    return new ActionOnlyNavDirections(R.id.action_fragment_calibration_sbox_to_fragment_calibration_complete);
  }
}
