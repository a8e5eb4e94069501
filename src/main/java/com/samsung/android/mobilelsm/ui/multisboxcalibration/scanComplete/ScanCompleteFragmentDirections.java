/*
 * Supplies the navigation action from the scan-complete screen to the multi-sbox layout display,
 * as an argument-free ActionOnlyNavDirections.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.scanComplete;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class ScanCompleteFragmentDirections {
  /**
   * The private constructor means callers use the static method only.
   */
  private ScanCompleteFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentScanCompleteToFragmentMultiSboxLayoutDisplay() {
    return new ActionOnlyNavDirections(R.id.action_fragment_scan_complete_to_fragment_multi_sbox_layout_display);
  }
}
