/*
 * Supplies the navigation actions out of the master screen, each a fixed action ID wrapped in an
 * ActionOnlyNavDirections that carries no arguments, ready to hand to NavController.navigate.
 */
package com.samsung.android.mobilelsm.ui.master;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class MasterFragmentDirections {
  /**
   * The private constructor keeps the class a holder of static factory methods only.
   */
  private MasterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMasterFragmentToFragmentSmc() {
    return new ActionOnlyNavDirections(R.id.action_masterFragment_to_fragment_smc);
  }

  @NonNull
  public static NavDirections actionMasterFragmentToFragmentLcdCalibration() {
    return new ActionOnlyNavDirections(R.id.action_masterFragment_to_fragment_lcd_calibration);
  }

  @NonNull
  public static NavDirections actionMasterFragmentToFragmentMultiSboxSelection() {
    return new ActionOnlyNavDirections(R.id.action_masterFragment_to_fragment_multi_sbox_selection);
  }
}
