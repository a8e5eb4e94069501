/*
 * Wraps the action id for moving from the second SMC step to the scan-complete destination in an
 * argument-free ActionOnlyNavDirections; the private constructor blocks instantiation.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.smcStep.step2;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class SMCStep2FragmentDirections {
  private SMCStep2FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentSmcStep2ToFragmentScanComplete() {
    return new ActionOnlyNavDirections(R.id.action_fragment_smc_step2_to_fragment_scan_complete);
  }
}
