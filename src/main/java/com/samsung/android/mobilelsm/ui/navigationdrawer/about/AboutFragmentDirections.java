/*
 * Supplies the two argument-free navigation actions out of the About screen, one to the license
 * screen and one to the policy screen, for use with NavController.navigate.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.about;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class AboutFragmentDirections {
  /**
   * The private constructor allows static use only.
   */
  private AboutFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAboutFragmentToLicenseFragment() {
    return new ActionOnlyNavDirections(R.id.action_aboutFragment_to_licenseFragment);
  }

  @NonNull
  public static NavDirections actionAboutFragmentToPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_aboutFragment_to_policyFragment);
  }
}
