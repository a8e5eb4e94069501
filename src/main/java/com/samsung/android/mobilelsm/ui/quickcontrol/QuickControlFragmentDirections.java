/*
 * Supplies navigation requests for leaving the quick-control screen. Four routes carry no
 * arguments and are wrapped in ActionOnlyNavDirections with a fixed action id. The import
 * calibration route requires an xmlUri string when it is created. That string is held in a
 * per-instance map and copied into the Bundle that getArguments builds, and setXmlUri can replace
 * it on the returned object before use.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class QuickControlFragmentDirections {
  private QuickControlFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionQuickControlFragmentToLedFrameRateFragment() {
    return new ActionOnlyNavDirections(R.id.action_quickControlFragment_to_ledFrameRateFragment);
  }

  @NonNull
  public static NavDirections actionQuickControlFragmentToMasterFragment() {
    return new ActionOnlyNavDirections(R.id.action_quickControlFragment_to_masterFragment);
  }

  /**
   * xmlUri has no default, so the factory takes it as a parameter, and a null throws
   * IllegalArgumentException at once rather than when the bundle is built.
   */
  @NonNull
  public static ActionHomeFragmentToImportCalibrationFragment actionHomeFragmentToImportCalibrationFragment(
      @NonNull String xmlUri) {
    return new ActionHomeFragmentToImportCalibrationFragment(xmlUri);
  }

  @NonNull
  public static NavDirections actionQuickControlFragmentToLcd() {
    return new ActionOnlyNavDirections(R.id.action_quickControlFragment_to_lcd);
  }

  @NonNull
  public static NavDirections actionQuickControlFragmentToFragmentSmc() {
    return new ActionOnlyNavDirections(R.id.action_quickControlFragment_to_fragment_smc);
  }

  public static class ActionHomeFragmentToImportCalibrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToImportCalibrationFragment(@NonNull String xmlUri) {
      // Checking here guarantees every instance starts with a non-null xmlUri in the map, which
      // getArguments, equals and hashCode all rely on.
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("xmlUri", xmlUri);
    }

    @NonNull
    public ActionHomeFragmentToImportCalibrationFragment setXmlUri(@NonNull String xmlUri) {
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the value stored by the constructor; the key stays present, so presence never
      // changes after construction.
      this.arguments.put("xmlUri", xmlUri);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Because the constructor always stores the key and nothing removes it, this branch always
      // runs; there is no empty-string fallback of the kind cabinetIP has.
      if (arguments.containsKey("xmlUri")) {
        String xmlUri = (String) arguments.get("xmlUri");
        __outBundle.putString("xmlUri", xmlUri);
      }
      return __outBundle;
    }

    @NonNull
    public String getXmlUri() {
      // Never null for an instance built through the factory, since the key is set on construction
      // and only non-null values are stored.
      return (String) arguments.get("xmlUri");
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_importCalibrationFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToImportCalibrationFragment that = (ActionHomeFragmentToImportCalibrationFragment) object;
      if (arguments.containsKey("xmlUri") != that.arguments.containsKey("xmlUri")) {
        return false;
      }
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
      // For an xmlUri whose hashCode is h, this gives 31 * (31 + h) + actionId; int overflow from
      // a large h wraps without error.
      result = 31 * result + (getXmlUri() != null ? getXmlUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToImportCalibrationFragment(actionId=" + getActionId() + "){"
          + "xmlUri=" + getXmlUri()
          + "}";
    }
  }
}
