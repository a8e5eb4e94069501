/*
 * Supplies the navigation action from single sbox selection to the smc screen, as an
 * ActionOnlyNavDirections that carries only that action ID.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.selection;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class SingleSboxSelectionFragmentDirections {
  private SingleSboxSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSelectSingleToSmcFragment() {
    return new ActionOnlyNavDirections(R.id.action_select_single_to_smc_fragment);
  }
}
