/*
 * Supplies the two navigation actions out of the support screen, one to log backup and one to log
 * deletion, each an ActionOnlyNavDirections holding just the action ID.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.support;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class SupportFragmentDirections {
  /**
   * The private constructor allows static use only.
   */
  private SupportFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSupportFragmentToLogBackupFragment() {
    return new ActionOnlyNavDirections(R.id.action_supportFragment_to_logBackupFragment);
  }

  @NonNull
  public static NavDirections actionSupportFragmentToDeleteLogFragment() {
    return new ActionOnlyNavDirections(R.id.action_supportFragment_to_deleteLogFragment);
  }
}
