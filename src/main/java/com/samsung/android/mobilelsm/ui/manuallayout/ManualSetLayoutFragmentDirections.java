/*
 * Builds the navigation actions available from the manual layout screen. Two actions lead to
 * auto-layout screens and return mutable objects that can carry a cabinetIP string. Three others,
 * to an edit-connection screen, a master screen and a group-selection screen, carry no arguments
 * and are plain ActionOnlyNavDirections around their action ids. The two argument-carrying classes
 * share the same structure and default rules and differ only in their destination id. Each sends
 * the empty string when cabinetIP was never set.
 */
package com.samsung.android.mobilelsm.ui.manuallayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class ManualSetLayoutFragmentDirections {
  private ManualSetLayoutFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionManualSetLayoutFragmentToEditConnectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_manualSetLayoutFragment_to_editConnectionFragment);
  }

  @NonNull
  public static ActionManualSetLayoutFragmentToAutoSetLayoutFragment actionManualSetLayoutFragmentToAutoSetLayoutFragment(
      ) {
    // Returns a new, empty object on each call; the caller chains setCabinetIP before navigating
    // if a specific address is needed.
    return new ActionManualSetLayoutFragmentToAutoSetLayoutFragment();
  }

  @NonNull
  public static ActionManualSetLayoutFragmentToNewAutoLayoutFragment actionManualSetLayoutFragmentToNewAutoLayoutFragment(
      ) {
    // Same contract as the auto-layout factory above, but the result targets the new auto-layout
    // destination through its own action id.
    return new ActionManualSetLayoutFragmentToNewAutoLayoutFragment();
  }

  @NonNull
  public static NavDirections actionManualSetLayoutFragmentToMasterFragment() {
    return new ActionOnlyNavDirections(R.id.action_manualSetLayoutFragment_to_masterFragment);
  }

  @NonNull
  public static NavDirections actionManualSetLayoutFragmentToSelectGrFragment() {
    return new ActionOnlyNavDirections(R.id.action_manualSetLayoutFragment_to_selectGrFragment);
  }

  public static class ActionManualSetLayoutFragmentToNewAutoLayoutFragment implements NavDirections {
    /**
     * Stays empty until setCabinetIP stores the single cabinetIP entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionManualSetLayoutFragmentToNewAutoLayoutFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionManualSetLayoutFragmentToNewAutoLayoutFragment setCabinetIP(
        @NonNull String cabinetIP) {
      // Rejecting null here means the map either lacks the key or holds a non-null string, the two
      // states getArguments handles.
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cabinetIP", cabinetIP);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset cabinetIP is still sent, as the empty string, so the receiving screen always
      // finds the key.
      if (arguments.containsKey("cabinetIP")) {
        String cabinetIP = (String) arguments.get("cabinetIP");
        __result.putString("cabinetIP", cabinetIP);
      }
      else {
        __result.putString("cabinetIP", "");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCabinetIP() {
      // Returns null until setCabinetIP has run, although getArguments reports the empty string in
      // that state.
      return (String) arguments.get("cabinetIP");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionManualSetLayoutFragmentToNewAutoLayoutFragment that = (ActionManualSetLayoutFragmentToNewAutoLayoutFragment) object;
      // Comparing key presence first makes an unset object unequal to one explicitly set to the
      // empty string.
      if (arguments.containsKey("cabinetIP") != that.arguments.containsKey("cabinetIP")) {
        return false;
      }
      if (getCabinetIP() != null ? !getCabinetIP().equals(that.getCabinetIP()) : that.getCabinetIP() != null) {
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
      // For example, cabinetIP "a" yields 31 * (31 + 97) + actionId, that is 3968 plus the
      // destination id.
      result = 31 * result + (getCabinetIP() != null ? getCabinetIP().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManualSetLayoutFragmentToNewAutoLayoutFragment(actionId=" + getActionId() + "){"
          + "cabinetIP=" + getCabinetIP()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_manualSetLayoutFragment_to_newAutoLayoutFragment;
    }
  }

  public static class ActionManualSetLayoutFragmentToAutoSetLayoutFragment implements NavDirections {
    /**
     * Same single-entry map as the sibling action class; it is filled only through setCabinetIP.
     */
    private final HashMap arguments = new HashMap();

    private ActionManualSetLayoutFragmentToAutoSetLayoutFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionManualSetLayoutFragmentToAutoSetLayoutFragment setCabinetIP(
        @NonNull String cabinetIP) {
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cabinetIP", cabinetIP);
      // Returning this lets the call be chained directly into navigation.
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Falls back to the empty string when the setter was skipped, keeping the outgoing bundle
      // shape the same in both cases.
      if (arguments.containsKey("cabinetIP")) {
        String cabinetIP = (String) arguments.get("cabinetIP");
        __result.putString("cabinetIP", cabinetIP);
      }
      else {
        __result.putString("cabinetIP", "");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCabinetIP() {
      return (String) arguments.get("cabinetIP");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionManualSetLayoutFragmentToAutoSetLayoutFragment that = (ActionManualSetLayoutFragmentToAutoSetLayoutFragment) object;
      if (arguments.containsKey("cabinetIP") != that.arguments.containsKey("cabinetIP")) {
        return false;
      }
      if (getCabinetIP() != null ? !getCabinetIP().equals(that.getCabinetIP()) : that.getCabinetIP() != null) {
        return false;
      }
      // Including the action id keeps this object from matching one with the same cabinetIP that
      // targets a different destination.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCabinetIP() != null ? getCabinetIP().hashCode() : 0);
      // Folds in the destination id after the cabinetIP hash, so equal cabinetIP values on
      // different actions usually hash differently.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManualSetLayoutFragmentToAutoSetLayoutFragment(actionId=" + getActionId() + "){"
          + "cabinetIP=" + getCabinetIP()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_manualSetLayoutFragment_to_autoSetLayoutFragment;
    }
  }
}
