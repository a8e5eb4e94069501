/*
 * Builds the navigation requests a settings screen hands to the Navigation library, one factory
 * method per destination. Most destinations need no arguments and get an ActionOnlyNavDirections
 * that carries only the action id. Two destinations carry arguments in their own classes. Each of
 * those classes keeps its arguments in a raw HashMap keyed by argument name, copies them into a
 * Bundle in getArguments, and bases equality, hashing and printing on those values plus the fixed
 * action id. Callers take an instance from a factory, may chain setters on it, then navigate with
 * it.
 */
package com.samsung.android.mobilelsm.ui.allsettings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class AllSettingsFragmentDirections {
  /**
   * Private, so the class is reached only through its static factories.
   */
  private AllSettingsFragmentDirections() {
  }

  public static NavDirections actionAllSettingsFragmentToSearchFragment() {
    // Only the action id travels here, so the destination receives no arguments from this object.
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_searchFragment);
  }

  /**
   * Both flags start unset, and getArguments then sends each one as false.
   */
  public static ActionAllSettingsFragmentToFullListFragment actionAllSettingsFragmentToFullListFragment(
      ) {
    return new ActionAllSettingsFragmentToFullListFragment();
  }

  public static NavDirections actionAllSettingsFragmentToLedPictureSizeFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_ledPictureSizeFragment);
  }

  public static NavDirections actionAllSettingsFragmentToEdgeCorrectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_edgeCorrectionFragment);
  }

  public static NavDirections actionAllSettingsFragmentToCabinetCalibrationFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_cabinetCalibrationFragment);
  }

  public static NavDirections actionAllSettingsFragmentToWhiteBalanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_whiteBalanceFragment);
  }

  public static NavDirections actionAllSettingsFragmentToResetCabinetFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_resetCabinetFragment);
  }

  public static NavDirections actionAllSettingsFragmentToResetSboxFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_resetSboxFragment);
  }

  public static NavDirections actionAllSettingsFragmentToSystemRestartIntervalFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_systemRestartIntervalFragment);
  }

  public static NavDirections actionAllSettingsFragmentToMultiLinkHDRFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_multiLinkHDRFragment);
  }

  public static NavDirections actionAllSettingsFragmentToSWUpdateFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_SWUpdateFragment);
  }

  public static NavDirections actionAllSettingsFragmentToSWCabinetUpdateFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_SWCabinetUpdateFragment);
  }

  public static NavDirections actionAllSettingsFragmentToLedFrameRateFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_ledFrameRateFragment);
  }

  public static ActionAllSettingsFragmentToImportCalibrationFragmentSub actionAllSettingsFragmentToImportCalibrationFragmentSub(
      @NonNull String xmlUri) {
    return new ActionAllSettingsFragmentToImportCalibrationFragmentSub(xmlUri);
  }

  public static NavDirections actionAllSettingsFragmentToFragmentSmc() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_fragment_smc);
  }

  public static NavDirections actionAllSettingsFragmentToColorSpaceFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_colorSpaceFragment);
  }

  public static NavDirections actionAllSettingsFragmentToInputSignalPlusFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_InputSignalPlusFragment);
  }

  public static NavDirections actionAllSettingsFragmentToLCDCalibrationMainFlow() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_LCDCalibrationMainFlow);
  }

  public static NavDirections actionAllSettingsFragmentToMessageDisplayFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_messageDisplayFragment);
  }

  public static NavDirections actionAllSettingsFragmentToPictureClaritySettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_allSettingsFragment_to_pictureClaritySettingsFragment);
  }

  /**
   * Request for the full-list destination with two optional boolean flags, both defaulting to
   * false.
   */
  public static class ActionAllSettingsFragmentToFullListFragment implements NavDirections {
    /**
     * Holds boxed Booleans, and a key is present only after its setter has run, since nothing ever
     * removes a key.
     */
    private final HashMap arguments = new HashMap();

    private ActionAllSettingsFragmentToFullListFragment() {
    }

    @NonNull
    public ActionAllSettingsFragmentToFullListFragment setShowStatusBar(boolean showStatusBar) {
      // A second call replaces the earlier value. Returning this allows chaining, for example
      // actionAllSettingsFragmentToFullListFragment().setShowStatusBar(true).setMultipleOption(false).
      this.arguments.put("showStatusBar", showStatusBar);
      return this;
    }

    @NonNull
    public ActionAllSettingsFragmentToFullListFragment setMultipleOption(boolean multipleOption) {
      this.arguments.put("multipleOption", multipleOption);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always written, so the destination always reads two booleans. With only
      // setMultipleOption(true) called, the bundle holds showStatusBar=false and
      // multipleOption=true.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("showStatusBar")) {
        // The unboxing cast cannot meet null, because values come only from setters that take a
        // primitive boolean.
        boolean showStatusBar = (boolean) arguments.get("showStatusBar");
        __outBundle.putBoolean("showStatusBar", showStatusBar);
      } else {
        __outBundle.putBoolean("showStatusBar", false);
      }
      if (arguments.containsKey("multipleOption")) {
        boolean multipleOption = (boolean) arguments.get("multipleOption");
        __outBundle.putBoolean("multipleOption", multipleOption);
      } else {
        __outBundle.putBoolean("multipleOption", false);
      }
      return __outBundle;
    }

    /**
     * If setShowStatusBar was never called, this returns false, the default that getArguments
     * uses.
     */
    @SuppressWarnings("unchecked")
    public boolean getShowStatusBar() {
      return arguments.containsKey("showStatusBar") && (boolean) arguments.get("showStatusBar");
    }

    /**
     * Same rule as getShowStatusBar: false before setMultipleOption is called.
     */
    @SuppressWarnings("unchecked")
    public boolean getMultipleOption() {
      return arguments.containsKey("multipleOption") && (boolean) arguments.get("multipleOption");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAllSettingsFragmentToFullListFragment that = (ActionAllSettingsFragmentToFullListFragment) object;
      // Checking for key presence first keeps a set-false flag distinct from an unset one.
      if (arguments.containsKey("showStatusBar") != that.arguments.containsKey("showStatusBar")) {
        return false;
      }
      if (getShowStatusBar() != that.getShowStatusBar()) {
        return false;
      }
      if (arguments.containsKey("multipleOption") != that.arguments.containsKey("multipleOption")) {
        return false;
      }
      if (getMultipleOption() != that.getMultipleOption()) {
        return false;
      }
      // Both sides are this class, whose action id is a constant, so this check always passes
      // here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Calls both getters, so an unset flag hashes as false.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Worked case with showStatusBar true and multipleOption false: 31*1+1 is 32, 31*32+0 is
      // 992, and the last step adds the action id to 992*31. An unset flag and a flag set to false
      // hash the same, which still agrees with equals.
      result = 31 * result + (getShowStatusBar() ? 1 : 0);
      result = 31 * result + (getMultipleOption() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset flags print as false, so this text cannot tell an unset flag from one set to false.
      return "ActionAllSettingsFragmentToFullListFragment(actionId=" + getActionId() + "){"
          + "showStatusBar=" + getShowStatusBar()
          + ", multipleOption=" + getMultipleOption()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_allSettingsFragment_to_fullListFragment;
    }
  }

  /**
   * Request for the calibration-import destination, carrying one required string, xmlUri.
   */
  public static class ActionAllSettingsFragmentToImportCalibrationFragmentSub implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAllSettingsFragmentToImportCalibrationFragmentSub(@NonNull String xmlUri) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what keeps
      // null out of the map.
      if (xmlUri == null) {
          throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("xmlUri", xmlUri);
    }

    @NonNull
    public ActionAllSettingsFragmentToImportCalibrationFragmentSub setXmlUri(@NonNull String xmlUri) {
      if (xmlUri == null) {
          throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value set by the constructor, after the same null check.
      this.arguments.put("xmlUri", xmlUri);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores the key, so this branch always runs and the bundle always
      // carries xmlUri.
      if (arguments.containsKey("xmlUri")) {
        String xmlUri = (String) arguments.get("xmlUri");
        __outBundle.putString("xmlUri", xmlUri);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getXmlUri() {
      // Never null, because both the constructor and the setter reject null.
      return (String) arguments.get("xmlUri");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAllSettingsFragmentToImportCalibrationFragmentSub that = (ActionAllSettingsFragmentToImportCalibrationFragmentSub) object;
      if (arguments.containsKey("xmlUri") != that.arguments.containsKey("xmlUri")) {
        return false;
      }
      // Compares the strings by content, not by reference.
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
      result = 31 * result + (getXmlUri() != null ? getXmlUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAllSettingsFragmentToImportCalibrationFragmentSub(actionId=" + getActionId() + "){"
          + "xmlUri=" + getXmlUri()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_allSettingsFragment_to_importCalibrationFragmentSub;
    }
  }
}
