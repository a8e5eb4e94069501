/*
 * Supplies the single navigation action from the LCD calibration screen to the completion screen.
 * The action carries no arguments.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class LCDCalibrationFragmentDirections {
  private LCDCalibrationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLcdCalibrationFragmentToCompleteCalibrationFragment() {
    // ActionOnlyNavDirections returns an empty argument bundle, so the destination receives only
    // the action id.
    return new ActionOnlyNavDirections(R.id.action_lcdCalibrationFragment_to_completeCalibrationFragment);
  }
}
