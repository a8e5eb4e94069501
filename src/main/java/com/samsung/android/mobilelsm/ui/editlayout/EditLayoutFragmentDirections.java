/*
 * Builds the navigation requests that leave the layout editor: two routes carry no arguments and
 * two carry an optional cabinetIP string. Both argument classes work the same way. A static
 * factory returns an empty request, setCabinetIP fills a private map, and getArguments copies that
 * map into a new Bundle, writing an empty string when nothing was set. A request is identified by
 * its action id plus its argument value, and equals, hashCode and toString all reflect both.
 */
package com.samsung.android.mobilelsm.ui.editlayout;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class EditLayoutFragmentDirections {
  private EditLayoutFragmentDirections() {
  }

  public static NavDirections actionEditLayoutFragmentToEditConnectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_editLayoutFragment_to_editConnectionFragment);
  }

  /**
   * The request starts with cabinetIP unset; without setCabinetIP the destination receives an
   * empty string.
   */
  public static ActionEditLayoutFragmentToAutoSetLayoutFragment actionEditLayoutFragmentToAutoSetLayoutFragment(
      ) {
    return new ActionEditLayoutFragmentToAutoSetLayoutFragment();
  }

  public static NavDirections actionEditLayoutFragmentToMasterFragment() {
    return new ActionOnlyNavDirections(R.id.action_editLayoutFragment_to_masterFragment);
  }

  public static ActionEditLayoutFragmentToNewAutoLayoutFragment actionEditLayoutFragmentToNewAutoLayoutFragment(
      ) {
    return new ActionEditLayoutFragmentToNewAutoLayoutFragment();
  }

  public static class ActionEditLayoutFragmentToAutoSetLayoutFragment implements NavDirections {
    /**
     * An absent key means the argument is unset; getCabinetIP then returns null, while
     * getArguments substitutes an empty string.
     */
    private final HashMap arguments = new HashMap();

    private ActionEditLayoutFragmentToAutoSetLayoutFragment() {
    }

    /**
     * Null is refused, so a stored value is never null; repeated calls overwrite the value, and
     * returning this allows chaining.
     */
    public ActionEditLayoutFragmentToAutoSetLayoutFragment setCabinetIP(String cabinetIP) {
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cabinetIP", cabinetIP);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("cabinetIP")) {
        String cabinetIP = (String) arguments.get("cabinetIP");
        __outBundle.putString("cabinetIP", cabinetIP);
      } else {
        // Writing the empty-string default keeps the key present in every Bundle this class
        // produces.
        __outBundle.putString("cabinetIP", "");
      }
      return __outBundle;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getCabinetIP() {
      // Returns null when unset, which differs from the empty string the destination sees.
      return (String) arguments.get("cabinetIP");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionEditLayoutFragmentToAutoSetLayoutFragment that = (ActionEditLayoutFragmentToAutoSetLayoutFragment) object;
        // Since stored values are never null, this presence check and the null test on the getter
        // below always agree.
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: cabinetIP unset gives 31 * (31 * 1 + 0) + actionId = 961 + actionId; "a" (hash
      // 97) gives 31 * 128 + actionId = 3968 + actionId.
      result = 31 * result + (getCabinetIP() != null ? getCabinetIP().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditLayoutFragmentToAutoSetLayoutFragment(actionId=" + getActionId() + "){"
          + "cabinetIP=" + getCabinetIP()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_editLayoutFragment_to_autoSetLayoutFragment;
    }
  }

  /**
   * Argument handling matches the auto-set request; only getActionId differs, and the getClass
   * test in equals keeps the two types from ever comparing equal.
   */
  public static class ActionEditLayoutFragmentToNewAutoLayoutFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEditLayoutFragmentToNewAutoLayoutFragment() {
    }

    public ActionEditLayoutFragmentToNewAutoLayoutFragment setCabinetIP(String cabinetIP) {
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cabinetIP", cabinetIP);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("cabinetIP")) {
        String cabinetIP = (String) arguments.get("cabinetIP");
        __outBundle.putString("cabinetIP", cabinetIP);
      } else {
        // Same empty-string fallback as the auto-set request.
        __outBundle.putString("cabinetIP", "");
      }
      return __outBundle;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getCabinetIP() {
      return (String) arguments.get("cabinetIP");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionEditLayoutFragmentToNewAutoLayoutFragment that = (ActionEditLayoutFragmentToNewAutoLayoutFragment) object;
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
      return false;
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
      return "ActionEditLayoutFragmentToNewAutoLayoutFragment(actionId=" + getActionId() + "){"
          + "cabinetIP=" + getCabinetIP()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id alone decides which destination the navigation library opens for this request.
      return R.id.action_editLayoutFragment_to_newAutoLayoutFragment;
    }
  }
}
