/*
 * Builds navigation requests for leaving the new-display screen: each static factory returns a
 * NavDirections object that pairs a fixed action id with a Bundle of arguments. The manual layout
 * route carries no arguments. The two auto layout routes return builder objects whose optional
 * cabinetIP string is set by chaining setCabinetIP before the object is passed on. The
 * NavDirections interface exposes only getActionId and getArguments, and each builder keeps its
 * argument in its own map, so instances share no state.
 */
package com.samsung.android.mobilelsm.ui.newdisplay;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class NewDisplayFragmentDirections {
  /**
   * The private constructor means this class is never instantiated; it only groups the static
   * factories.
   */
  private NewDisplayFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNewDisplayFragmentToManualLayoutSelectGrFragment() {
    return new ActionOnlyNavDirections(R.id.action_newDisplayFragment_to_manualLayoutSelectGrFragment);
  }

  /**
   * Returns a fresh builder on each call with cabinetIP unset; unless setCabinetIP is chained, the
   * destination receives an empty string.
   */
  @NonNull
  public static ActionNewDisplayFragmentToAutoSetLayoutFragment actionNewDisplayFragmentToAutoSetLayoutFragment(
      ) {
    return new ActionNewDisplayFragmentToAutoSetLayoutFragment();
  }

  @NonNull
  public static ActionNewDisplayFragmentToNewAutoLayoutFragment actionNewDisplayFragmentToNewAutoLayoutFragment(
      ) {
    return new ActionNewDisplayFragmentToNewAutoLayoutFragment();
  }

  public static class ActionNewDisplayFragmentToAutoSetLayoutFragment implements NavDirections {
    /**
     * Raw map from argument name to value. A key is present only after its setter has run, and
     * equals compares that presence, not just the value.
     */
    private final HashMap arguments = new HashMap();

    private ActionNewDisplayFragmentToAutoSetLayoutFragment() {
    }

    @NonNull
    public ActionNewDisplayFragmentToAutoSetLayoutFragment setCabinetIP(@NonNull String cabinetIP) {
      // Null is rejected before storing, so the map never holds a null cabinetIP. A later null
      // from getCabinetIP can therefore only mean the key was never set.
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cabinetIP", cabinetIP);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Both branches write the key, so the receiving side always finds cabinetIP, either as the
      // chained value or as an empty string.
      if (arguments.containsKey("cabinetIP")) {
        String cabinetIP = (String) arguments.get("cabinetIP");
        __outBundle.putString("cabinetIP", cabinetIP);
      } else  {
        __outBundle.putString("cabinetIP", "");
      }
      return __outBundle;
    }

    @NonNull
    public String getCabinetIP() {
      // Until setCabinetIP runs this returns null, while getArguments sends an empty string for
      // the same state.
      return (String) arguments.get("cabinetIP");
    }

    @Override
    public int getActionId() {
      return R.id.action_newDisplayFragment_to_autoSetLayoutFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewDisplayFragmentToAutoSetLayoutFragment that = (ActionNewDisplayFragmentToAutoSetLayoutFragment) object;
      // Presence is compared first, so an unset builder and one set to an empty string are unequal
      // even though both produce the same bundle.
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
      // Unset and an empty string both contribute 0, so either gives 31 * 31 + actionId = 961 +
      // actionId; equal hashes for unequal objects are allowed by the hashCode contract.
      result = 31 * result + (getCabinetIP() != null ? getCabinetIP().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewDisplayFragmentToAutoSetLayoutFragment(actionId=" + getActionId() + "){"
          + "cabinetIP=" + getCabinetIP()
          + "}";
    }
  }

  /**
   * Same argument handling as the auto-set builder above, differing only in the action id it
   * reports, so a change to cabinetIP handling has to be made in both classes.
   */
  public static class ActionNewDisplayFragmentToNewAutoLayoutFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNewDisplayFragmentToNewAutoLayoutFragment() {
    }

    @NonNull
    public ActionNewDisplayFragmentToNewAutoLayoutFragment setCabinetIP(@NonNull String cabinetIP) {
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cabinetIP", cabinetIP);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("cabinetIP")) {
        String cabinetIP = (String) arguments.get("cabinetIP");
        __outBundle.putString("cabinetIP", cabinetIP);
      } else  {
        __outBundle.putString("cabinetIP", "");
      }
      return __outBundle;
    }

    @NonNull
    public String getCabinetIP() {
      return (String) arguments.get("cabinetIP");
    }

    @Override
    public int getActionId() {
      return R.id.action_newDisplayFragment_to_newAutoLayoutFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewDisplayFragmentToNewAutoLayoutFragment that = (ActionNewDisplayFragmentToNewAutoLayoutFragment) object;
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
      result = 31 * result + (getCabinetIP() != null ? getCabinetIP().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewDisplayFragmentToNewAutoLayoutFragment(actionId=" + getActionId() + "){"
          + "cabinetIP=" + getCabinetIP()
          + "}";
    }
  }
}
