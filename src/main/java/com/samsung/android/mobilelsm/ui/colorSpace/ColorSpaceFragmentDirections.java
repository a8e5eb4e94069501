/*
 * Builds the navigation action from the color space screen to the full list screen. That action
 * carries two optional boolean flags, "showStatusBar" and "multipleOption". Callers get an action
 * from the static factory, can chain the setters, and the navigation component reads getActionId
 * and getArguments. A flag that was never set is sent as false. The map still records whether a
 * flag was set explicitly, and equals takes that into account.
 */
package com.samsung.android.mobilelsm.ui.colorSpace;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class ColorSpaceFragmentDirections {
  private ColorSpaceFragmentDirections() {
  }

  /**
   * Starts with neither flag set, so getArguments would send both as false until a setter is
   * called.
   */
  @NonNull
  public static ActionColorSpaceFragmentToFullListFragment actionColorSpaceFragmentToFullListFragment(
      ) {
    return new ActionColorSpaceFragmentToFullListFragment();
  }

  public static class ActionColorSpaceFragmentToFullListFragment implements NavDirections {
    /**
     * Holds only the flags that were set explicitly; an absent key means "use the default".
     */
    private final HashMap arguments = new HashMap();

    private ActionColorSpaceFragmentToFullListFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionColorSpaceFragmentToFullListFragment setShowStatusBar(boolean showStatusBar) {
      // The boolean is autoboxed into the raw map and unboxed by the (boolean) casts in the
      // getters and getArguments.
      this.arguments.put("showStatusBar", showStatusBar);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionColorSpaceFragmentToFullListFragment setMultipleOption(boolean multipleOption) {
      this.arguments.put("multipleOption", multipleOption);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always written, even when unset, so the receiving screen always finds
      // "showStatusBar" and "multipleOption" in its arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("showStatusBar")) {
        boolean showStatusBar = (boolean) arguments.get("showStatusBar");
        __result.putBoolean("showStatusBar", showStatusBar);
      } else {
        __result.putBoolean("showStatusBar", false);
      }
      if (arguments.containsKey("multipleOption")) {
        boolean multipleOption = (boolean) arguments.get("multipleOption");
        __result.putBoolean("multipleOption", multipleOption);
      } else {
        __result.putBoolean("multipleOption", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_colorSpaceFragment_to_fullListFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowStatusBar() {
      // Returns false if setShowStatusBar was never called, matching the default that
      // getArguments supplies.
      return arguments.containsKey("showStatusBar") && (boolean) arguments.get("showStatusBar");
    }

    @SuppressWarnings("unchecked")
    public boolean getMultipleOption() {
      // Returns false if setMultipleOption was never called, for the same reason.
      return arguments.containsKey("multipleOption") && (boolean) arguments.get("multipleOption");
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionColorSpaceFragmentToFullListFragment that = (ActionColorSpaceFragmentToFullListFragment) object;
      // An explicitly set false and an unset flag produce the same bundle, yet this key-presence
      // check makes such objects unequal; hashCode still matches for them, which the
      // equals/hashCode contract allows.
      if (arguments.containsKey("showStatusBar") != that.arguments.containsKey("showStatusBar")) {
        return false;
      }
      // Both getters return false for an unset flag.
      if (getShowStatusBar() != that.getShowStatusBar()) {
        return false;
      }
      if (arguments.containsKey("multipleOption") != that.arguments.containsKey("multipleOption")) {
        return false;
      }
      if (getMultipleOption() != that.getMultipleOption()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // An unset flag hashes as false, like the getters.
      result = 31 * result + (getShowStatusBar() ? 1 : 0);
      result = 31 * result + (getMultipleOption() ? 1 : 0);
      // Example: with both flags true the result is ((31+1)*31+1)*31 + actionId = 30783 +
      // actionId; with both false it is 29791 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Prints the effective flag values, so an unset flag appears as false.
      return "ActionColorSpaceFragmentToFullListFragment(actionId=" + getActionId() + "){"
          + "showStatusBar=" + getShowStatusBar()
          + ", multipleOption=" + getMultipleOption()
          + "}";
    }
  }
}
