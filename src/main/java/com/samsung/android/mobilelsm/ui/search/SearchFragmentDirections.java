/*
 * Supplies navigation requests for leaving the search screen, with one static factory per
 * destination. Most routes carry no arguments and return ActionOnlyNavDirections with a fixed
 * action id. Two routes return builders. The full list route has two optional boolean flags, set
 * by chaining and defaulted to false in the bundle. The import calibration sub route requires an
 * xmlUri string at creation. Each builder stores its arguments in its own map, and getArguments,
 * equals, hashCode and toString all read from that map.
 */
package com.samsung.android.mobilelsm.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class SearchFragmentDirections {
  /**
   * The private constructor means this class is never instantiated; it only groups the static
   * factories.
   */
  private SearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSearchFragmentToSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_searchFragment);
  }

  /**
   * Returns a builder with both flags unset; the destination sees false for any flag that is not
   * chained in.
   */
  @NonNull
  public static ActionSearchFragmentToFullListFragment actionSearchFragmentToFullListFragment(
      ) {
    return new ActionSearchFragmentToFullListFragment();
  }

  @NonNull
  public static NavDirections actionSearchFragmentToLedPictureSizeFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_ledPictureSizeFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToEdgeCorrectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_edgeCorrectionFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToCabinetCalibrationFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_cabinetCalibrationFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToWhiteBalanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_whiteBalanceFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToResetCabinetFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_resetCabinetFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToResetSboxFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_resetSboxFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToSystemRestartIntervalFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_systemRestartIntervalFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToMultiLinkHDRFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_multiLinkHDRFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToSWUpdateFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_SWUpdateFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToSWCabinetUpdateFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_SWCabinetUpdateFragment);
  }

  /**
   * xmlUri is required here, unlike the full-list flags, so it is a factory parameter, and null
   * fails immediately with IllegalArgumentException.
   */
  @NonNull
  public static ActionSearchFragmentToImportCalibrationFragmentSub actionSearchFragmentToImportCalibrationFragmentSub(
      @NonNull String xmlUri) {
    return new ActionSearchFragmentToImportCalibrationFragmentSub(xmlUri);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToColorSpaceFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_colorSpaceFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToInputSignalPlusFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_InputSignalPlusFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToLedFrameRateFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_ledFrameRateFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToLCDCalibrationMainFlow() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_LCDCalibrationMainFlow);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToMessageDisplayFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_messageDisplayFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToPictureClaritySettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_pictureClaritySettingsFragment);
  }

  public static class ActionSearchFragmentToFullListFragment implements NavDirections {
    /**
     * Holds the flags as boxed Booleans keyed by name. A key exists only once its setter has been
     * called, and equals relies on that.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToFullListFragment() {
    }

    @NonNull
    public ActionSearchFragmentToFullListFragment setShowStatusBar(boolean showStatusBar) {
      // Autoboxing stores a Boolean; no null check is needed because a primitive boolean cannot be
      // null.
      this.arguments.put("showStatusBar", showStatusBar);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToFullListFragment setMultipleOption(boolean multipleOption) {
      this.arguments.put("multipleOption", multipleOption);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("showStatusBar")) {
        // The cast unboxes the stored Boolean. It cannot be null, since only the boolean setter
        // writes this key.
        boolean showStatusBar = (boolean) arguments.get("showStatusBar");
        __outBundle.putBoolean("showStatusBar", showStatusBar);
      } else  {
        // Unset flags are written as false, so the bundle always carries both keys whatever was
        // chained.
        __outBundle.putBoolean("showStatusBar", false);
      }
      if (arguments.containsKey("multipleOption")) {
        boolean multipleOption = (boolean) arguments.get("multipleOption");
        __outBundle.putBoolean("multipleOption", multipleOption);
      } else  {
        __outBundle.putBoolean("multipleOption", false);
      }
      return __outBundle;
    }

    /**
     * Returns false when the flag was never set, matching the default that getArguments supplies.
     */
    public boolean getShowStatusBar() {
      return arguments.containsKey("showStatusBar") && (boolean) arguments.get("showStatusBar");
    }

    /**
     * Same rule: false before setMultipleOption is called.
     */
    public boolean getMultipleOption() {
      return arguments.containsKey("multipleOption") && (boolean) arguments.get("multipleOption");
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_fullListFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToFullListFragment that = (ActionSearchFragmentToFullListFragment) object;
      // Presence is compared before value. An unset flag and one set to false are unequal,
      // although both getters return false and getArguments writes the same bundle.
      if (arguments.containsKey("showStatusBar") != that.arguments.containsKey("showStatusBar")) {
        return false;
      }
      if (getShowStatusBar() != that.getShowStatusBar()) {
        return false;
      }
      if (arguments.containsKey("multipleOption") != that.arguments.containsKey("multipleOption")) {
        return false;
      }
      // The same two-step check as showStatusBar, so both flags must match in presence and value.
      if (getMultipleOption() != that.getMultipleOption()) {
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
      // Each flag adds 1 or 0. For example, showStatusBar true with multipleOption unset gives 1,
      // then 32, then 992, then 30752 + actionId. Unset and false hash alike, which the hashCode
      // contract permits even though equals separates them.
      result = 31 * result + (getShowStatusBar() ? 1 : 0);
      result = 31 * result + (getMultipleOption() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset flags print as false, so this text cannot tell unset from false, though equals can.
      return "ActionSearchFragmentToFullListFragment(actionId=" + getActionId() + "){"
          + "showStatusBar=" + getShowStatusBar()
          + ", multipleOption=" + getMultipleOption()
          + "}";
    }
  }

  /**
   * Mirrors the quick-control import builder but reports its own action id. xmlUri is always
   * present because the constructor stores it.
   */
  public static class ActionSearchFragmentToImportCalibrationFragmentSub implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToImportCalibrationFragmentSub(@NonNull String xmlUri) {
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      // Storing the key here is what makes the containsKey check in getArguments always true for
      // this class.
      this.arguments.put("xmlUri", xmlUri);
    }

    @NonNull
    public ActionSearchFragmentToImportCalibrationFragmentSub setXmlUri(@NonNull String xmlUri) {
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("xmlUri", xmlUri);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true for factory-built instances, since the key is stored on construction and
      // nothing removes it.
      if (arguments.containsKey("xmlUri")) {
        String xmlUri = (String) arguments.get("xmlUri");
        __outBundle.putString("xmlUri", xmlUri);
      }
      return __outBundle;
    }

    @NonNull
    public String getXmlUri() {
      return (String) arguments.get("xmlUri");
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_importCalibrationFragmentSub;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToImportCalibrationFragmentSub that = (ActionSearchFragmentToImportCalibrationFragmentSub) object;
      if (arguments.containsKey("xmlUri") != that.arguments.containsKey("xmlUri")) {
        return false;
      }
      // The value comparison is null-safe. Because xmlUri is always set and never null, only the
      // equals call is reached in practice.
      if (getXmlUri() != null ? !getXmlUri().equals(that.getXmlUri()) : that.getXmlUri() != null) {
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
      // For an xmlUri with hashCode h, this gives 31 * (31 + h) + actionId, the same formula as
      // the quick-control builder with a different action id.
      result = 31 * result + (getXmlUri() != null ? getXmlUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToImportCalibrationFragmentSub(actionId=" + getActionId() + "){"
          + "xmlUri=" + getXmlUri()
          + "}";
    }
  }
}
