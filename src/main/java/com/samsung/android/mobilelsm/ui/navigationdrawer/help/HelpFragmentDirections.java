/*
 * Supplies the two argument-free navigation actions out of the help screen, one to the detail help
 * screen and one to the recent search screen.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class HelpFragmentDirections {
  /**
   * The private constructor leaves only the static factory methods usable.
   */
  private HelpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHelpFragmentToDetailHelpFragment() {
    return new ActionOnlyNavDirections(R.id.action_helpFragment_to_detailHelpFragment);
  }

  @NonNull
  public static NavDirections actionHelpFragmentToRecentSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_helpFragment_to_recentSearchFragment);
  }
}
