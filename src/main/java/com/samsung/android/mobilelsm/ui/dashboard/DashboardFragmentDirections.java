/*
 * Collects every navigation action that leaves the dashboard screen, each returned by a static
 * factory. Seven actions are ActionOnlyNavDirections, which carry only an action id. Three actions
 * are nested NavDirections classes, and each of them carries one required string argument:
 * "isNotDeviceAdded", "report" or "device". In those classes the constructor and the setter both
 * throw IllegalArgumentException on null. getArguments copies the string into a Bundle under the
 * same key, which the destination screen reads.
 */
package com.samsung.android.mobilelsm.ui.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class DashboardFragmentDirections {
  private DashboardFragmentDirections() {
  }

  @NonNull
  public static ActionDashboardToHome actionDashboardToHome(@NonNull String isNotDeviceAdded) {
    return new ActionDashboardToHome(isNotDeviceAdded);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToNewDisplayFragment() {
    // Action-only directions produce an empty argument bundle; the destination gets nothing beyond
    // the action id.
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_newDisplayFragment);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToCreateSboxGroupFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_createSboxGroupFragment);
  }

  @NonNull
  public static ActionDashboardFragmentToCreateReportFragment actionDashboardFragmentToCreateReportFragment(
      @NonNull String report) {
    // Fails immediately with IllegalArgumentException when report is null, through the
    // constructor's check.
    return new ActionDashboardFragmentToCreateReportFragment(report);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToChooseSboxGroupFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_chooseSboxGroupFragment);
  }

  @NonNull
  public static ActionDashboardFragmentToDeleteDevicesFragment actionDashboardFragmentToDeleteDevicesFragment(
      @NonNull String device) {
    // Like the other argument-carrying factories, this is the only way to create the action,
    // because its constructor is private.
    return new ActionDashboardFragmentToDeleteDevicesFragment(device);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_aboutFragment);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToOptionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_optionsFragment);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_supportFragment);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToHelpFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_helpFragment);
  }

  /**
   * Direction to the delete-devices screen; the map always contains a non-null "device" because
   * both the constructor and setDevice reject null.
   */
  public static class ActionDashboardFragmentToDeleteDevicesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from actionDashboardFragmentToDeleteDevicesFragment.
     */
    private ActionDashboardFragmentToDeleteDevicesFragment(@NonNull String device) {
      if (device == null) {
        throw new IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("device", device);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToDeleteDevicesFragment setDevice(@NonNull String device) {
      if (device == null) {
        throw new IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("device", device);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("device")) {
        String device = (String) arguments.get("device");
        // Given the invariant, the bundle always gets "device" with a non-null string.
        __result.putString("device", device);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_dashboardFragment_to_deleteDevicesFragment;
    }

    @SuppressWarnings("unchecked")
    public String getDevice() {
      return (String) arguments.get("device");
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
      ActionDashboardFragmentToDeleteDevicesFragment that = (ActionDashboardFragmentToDeleteDevicesFragment) object;
      // Both instances always hold the key, so this check never decides the result; the string
      // comparison and the action id do.
      if (arguments.containsKey("device") != that.arguments.containsKey("device")) {
        return false;
      }
      if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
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
      // Result is 31*(31 + device.hashCode()) + actionId; for device "ab" (hash 3105) that is
      // 97216 + actionId.
      result = 31 * result + ((getDevice() != null ? getDevice().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Includes the action id so that log output tells the different action types apart.
      return "ActionDashboardFragmentToDeleteDevicesFragment(actionId=" + getActionId() + "){"
          + "device=" + getDevice()
          + "}";
    }
  }

  /**
   * Direction to the home screen carrying "isNotDeviceAdded" as a string, not a boolean; callers
   * must pass text, and the receiving side reads it with getString.
   */
  public static class ActionDashboardToHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDashboardToHome(@NonNull String isNotDeviceAdded) {
      if (isNotDeviceAdded == null) {
        throw new IllegalArgumentException("Argument \"isNotDeviceAdded\" is marked as non-null but was passed a null value.");
      }
      // A null value is rejected here and in the setter, so getIsNotDeviceAdded never returns
      // null.
      this.arguments.put("isNotDeviceAdded", isNotDeviceAdded);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardToHome setIsNotDeviceAdded(@NonNull String isNotDeviceAdded) {
      if (isNotDeviceAdded == null) {
        throw new IllegalArgumentException("Argument \"isNotDeviceAdded\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isNotDeviceAdded", isNotDeviceAdded);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isNotDeviceAdded")) {
        String isNotDeviceAdded = (String) arguments.get("isNotDeviceAdded");
        // Written with putString, matching the String type enforced by the constructor and setter.
        __result.putString("isNotDeviceAdded", isNotDeviceAdded);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_dashboard_to_home;
    }

    @SuppressWarnings("unchecked")
    public String getIsNotDeviceAdded() {
      return (String) arguments.get("isNotDeviceAdded");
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
      ActionDashboardToHome that = (ActionDashboardToHome) object;
      if (arguments.containsKey("isNotDeviceAdded") != that.arguments.containsKey("isNotDeviceAdded")) {
        return false;
      }
      // Compares by string value, so two actions built from equal but distinct string objects are
      // equal.
      if (getIsNotDeviceAdded() != null ? !getIsNotDeviceAdded().equals(that.getIsNotDeviceAdded()) : that.getIsNotDeviceAdded() != null) {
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
      // Same scheme as the other classes: 31*(31 + value hash) + action id, so identical strings
      // on different actions still hash differently when the ids differ.
      result = 31 * result + ((getIsNotDeviceAdded() != null ? getIsNotDeviceAdded().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionDashboardToHome(actionId=" + getActionId() + "){"
          + "isNotDeviceAdded=" + getIsNotDeviceAdded()
          + "}";
    }
  }

  /**
   * Direction to the create-report screen; the map always holds a non-null "report" string.
   */
  public static class ActionDashboardFragmentToCreateReportFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDashboardFragmentToCreateReportFragment(@NonNull String report) {
      if (report == null) {
        throw new IllegalArgumentException("Argument \"report\" is marked as non-null but was passed a null value.");
      }
      // Stores the caller's string as given; the value is only read back by the getter and
      // getArguments.
      this.arguments.put("report", report);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToCreateReportFragment setReport(@NonNull String report) {
      if (report == null) {
        throw new IllegalArgumentException("Argument \"report\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("report", report);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("report")) {
        String report = (String) arguments.get("report");
        // The destination receives the report text under the key "report".
        __result.putString("report", report);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_dashboardFragment_to_createReportFragment;
    }

    @SuppressWarnings("unchecked")
    public String getReport() {
      return (String) arguments.get("report");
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
      ActionDashboardFragmentToCreateReportFragment that = (ActionDashboardFragmentToCreateReportFragment) object;
      if (arguments.containsKey("report") != that.arguments.containsKey("report")) {
        return false;
      }
      // Equality requires the same report text and the same action id.
      if (getReport() != null ? !getReport().equals(that.getReport()) : that.getReport() != null) {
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
      // For report "ab" the hash is 31*(31+3105) + actionId = 97216 + actionId.
      result = 31 * result + ((getReport() != null ? getReport().hashCode() : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Prints the report string verbatim after the action id.
      return "ActionDashboardFragmentToCreateReportFragment(actionId=" + getActionId() + "){"
          + "report=" + getReport()
          + "}";
    }
  }
}
