/*
 * Supplies the two navigation actions out of the multi-sbox layout detection screen, one to the
 * layout display and one to the scan-complete screen. Neither action carries arguments.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class SboxLayoutDetectionFragmentDirections {
  private SboxLayoutDetectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentMultiSboxCalibrationToFragmentMultiSboxLayoutDisplay(
      ) {
    // The destination depends only on this action ID, which the navigation graph maps to a screen.
    return new ActionOnlyNavDirections(R.id.action_fragment_multi_sbox_calibration_to_fragment_multi_sbox_layout_display);
  }

  @NonNull
  public static NavDirections actionFragmentMultiSboxCalibrationToFragmentScanComplete() {
    return new ActionOnlyNavDirections(R.id.action_fragment_multi_sbox_calibration_to_fragment_scan_complete);
  }
}
