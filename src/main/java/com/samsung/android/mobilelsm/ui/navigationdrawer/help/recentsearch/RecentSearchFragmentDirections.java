/*
 * Supplies the navigation action from recent search to the detail help screen, the same
 * destination the help screen reaches through its own action ID.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.recentsearch;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class RecentSearchFragmentDirections {
  private RecentSearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRecentSearchFragmentToDetailHelpFragment() {
    return new ActionOnlyNavDirections(R.id.action_recentSearchFragment_to_detailHelpFragment);
  }
}
