/*
 * Builds the navigation actions that lead away from one screen.
 * actionSelectGrFragmentToMasterFragment carries no arguments and is a plain
 * ActionOnlyNavDirections around its action id. actionSelectGrFragmentToManualSetLayoutFragment
 * returns a mutable object that can carry a cabinetIP string. Callers set cabinetIP on that object
 * before handing it to navigation; if they skip this, getArguments sends the empty string.
 */
package com.samsung.android.mobilelsm.ui.manuallayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class ManualLayoutSelectGrFragmentDirections {
  private ManualLayoutSelectGrFragmentDirections() {
  }

  @NonNull
  public static ActionSelectGrFragmentToManualSetLayoutFragment actionSelectGrFragmentToManualSetLayoutFragment(
      ) {
    // Each call returns a fresh object with nothing set, so state never leaks between navigations.
    return new ActionSelectGrFragmentToManualSetLayoutFragment();
  }

  @NonNull
  public static NavDirections actionSelectGrFragmentToMasterFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectGrFragment_to_masterFragment);
  }

  public static class ActionSelectGrFragmentToManualSetLayoutFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSelectGrFragmentToManualSetLayoutFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSelectGrFragmentToManualSetLayoutFragment setCabinetIP(@NonNull String cabinetIP) {
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cabinetIP", cabinetIP);
      // Returning this lets the setter be chained straight into the navigation call.
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Without a prior setCabinetIP call, the key is still sent, holding the empty string, so the
      // destination always finds it.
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
      // Returns null until setCabinetIP has been called, even though getArguments reports the
      // empty string in that state.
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
      ActionSelectGrFragmentToManualSetLayoutFragment that = (ActionSelectGrFragmentToManualSetLayoutFragment) object;
      // An object whose cabinetIP was never set differs from one explicitly set to the empty
      // string, despite both producing identical argument bundles.
      if (arguments.containsKey("cabinetIP") != that.arguments.containsKey("cabinetIP")) {
        return false;
      }
      if (getCabinetIP() != null ? !getCabinetIP().equals(that.getCabinetIP()) : that.getCabinetIP() != null) {
        return false;
      }
      // Objects of this class all return the same fixed id, so this comparison only matters if the
      // id source changes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCabinetIP() != null ? getCabinetIP().hashCode() : 0);
      // For example, cabinetIP "a" gives 31 * (31 + 97) + actionId, that is 3968 plus the action
      // id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelectGrFragmentToManualSetLayoutFragment(actionId=" + getActionId() + "){"
          + "cabinetIP=" + getCabinetIP()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_selectGrFragment_to_manualSetLayoutFragment;
    }
  }
}
