/*
 * Supplies the one navigation action from the SMC screen to its second step; it carries no
 * arguments, and the private constructor leaves only the static factory.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.smcStep;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class SMCFragmentDirections {
  private SMCFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSMCFragmentToSMCStep2Fragment() {
    return new ActionOnlyNavDirections(R.id.action_SMCFragment_to_SMCStep2Fragment);
  }
}
