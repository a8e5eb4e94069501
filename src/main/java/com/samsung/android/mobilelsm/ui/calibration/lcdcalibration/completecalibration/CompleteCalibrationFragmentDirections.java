/*
 * Supplies the single navigation action from the calibration-complete screen to the manual
 * calibration view. It passes no arguments along with the action.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.completecalibration;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class CompleteCalibrationFragmentDirections {
  private CompleteCalibrationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCompleteCalibrationFragmentToManualCalibrationFragmentView() {
    // The action id alone selects the destination; no Bundle values are attached.
    return new ActionOnlyNavDirections(R.id.action_completeCalibrationFragment_to_manualCalibrationFragmentView);
  }
}
