/*
 * Gives the single navigation action from the edit-sbox-group screen to the dashboard; it takes no
 * arguments, so an ActionOnlyNavDirections holding just the action id is returned.
 */
package com.samsung.android.mobilelsm.ui.editsboxgroup.editGroup;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

public class EditSboxGroupFragmentDirections {
  private EditSboxGroupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditSboxGroupFragmentToDashboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_editSboxGroupFragment_to_dashboardFragment);
  }
}
