/*
 * Builds the navigation action from the choose-sbox-group screen to the edit-sbox-group screen,
 * carrying one int argument, selectedIndex. A caller gets a fresh action from the static factory
 * and can then set selectedIndex through the chainable setter. The action exposes two things as a
 * NavDirections: a resource id naming the action, and a Bundle of its arguments. Equality, hashing
 * and the text form all read the same arguments map.
 */
package com.samsung.android.mobilelsm.ui.editsboxgroup.chooseSbox;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class ChooseSboxGroupFragmentDirections {
  /**
   * The private constructor leaves the static factory method below as the only way in.
   */
  private ChooseSboxGroupFragmentDirections() {
  }

  @NonNull
  public static ActionChooseSboxGroupFragmentToEditSboxGroupFragment actionChooseSboxGroupFragmentToEditSboxGroupFragment(
      ) {
    // Each call returns a new action with an empty arguments map, so selectedIndex stays absent
    // until setSelectedIndex is called.
    return new ActionChooseSboxGroupFragmentToEditSboxGroupFragment();
  }

  public static class ActionChooseSboxGroupFragmentToEditSboxGroupFragment implements NavDirections {
    /**
     * Maps each argument name to its boxed value; the int passed to the setter is stored as an
     * Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionChooseSboxGroupFragmentToEditSboxGroupFragment() {
    }

    @NonNull
    public ActionChooseSboxGroupFragmentToEditSboxGroupFragment setSelectedIndex(int selectedIndex) {
      // Calling this again overwrites the earlier value, and returning this lets calls be chained.
      this.arguments.put("selectedIndex", selectedIndex);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // If selectedIndex was never set, the Bundle still gets the key with 0. For example, an
      // action straight from the factory yields {selectedIndex=0}.
      if (arguments.containsKey("selectedIndex")) {
        int selectedIndex = (int) arguments.get("selectedIndex");
        __result.putInt("selectedIndex", selectedIndex);
      } else {
        __result.putInt("selectedIndex", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_chooseSboxGroupFragment_to_editSboxGroupFragment;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedIndex() {
      return (int) arguments.get("selectedIndex");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChooseSboxGroupFragmentToEditSboxGroupFragment that = (ActionChooseSboxGroupFragmentToEditSboxGroupFragment) object;
      // Two actions are equal only when both hold or both lack selectedIndex, the indexes match,
      // and the action ids match.
      if (arguments.containsKey("selectedIndex") != that.arguments.containsKey("selectedIndex")) {
        return false;
      }
      if (getSelectedIndex() != that.getSelectedIndex()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With selectedIndex 2 this gives 31*1+2 = 33, which is then multiplied by 31 before the
      // action id is added.
      result = 31 * result + getSelectedIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChooseSboxGroupFragmentToEditSboxGroupFragment(actionId=" + getActionId() + "){"
          + "selectedIndex=" + getSelectedIndex()
          + "}";
    }
  }
}
