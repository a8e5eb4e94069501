/*
 * Builds the navigation requests that leave the home screen. Each request pairs a navigation
 * action id with the Bundle of arguments the AndroidX Navigation library hands to the destination.
 * Routes without arguments come back as ActionOnlyNavDirections. Four routes get their own
 * NavDirections class, which keeps string arguments in a private map until getArguments copies
 * them into a Bundle. A caller gets an instance from a static factory, may chain setters, and then
 * passes it to the library; equals, hashCode and toString treat two requests with the same action
 * and argument values as the same request.
 */
package com.samsung.android.mobilelsm.ui.devicescreen;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;

import java.util.HashMap;

public class HomeContentFragmentDirections {
  /**
   * Private, so the class is never instantiated and serves only as a holder of static factories.
   */
  private HomeContentFragmentDirections() {
  }

  /**
   * Each ActionOnlyNavDirections factory carries only an action id, so the destination receives no
   * arguments through this route.
   */
  public static NavDirections actionHomeToQuickControl() {
    return new ActionOnlyNavDirections(R.id.action_home_to_quick_control);
  }

  public static NavDirections actionHomeFragmentToNewDisplayFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_newDisplayFragment);
  }

  /**
   * The request starts with no filter list set; unless setListIpFilter is called, the destination
   * reads the empty-string default that getArguments writes.
   */
  public static ActionHomeFragmentToIPFilterFragment actionHomeFragmentToIPFilterFragment() {
    return new ActionHomeFragmentToIPFilterFragment();
  }

  /**
   * The request starts with current_sbox unset, so without setCurrentSbox the destination gets an
   * empty string.
   */
  public static ActionHomeFragmentToExportDeviceFragment actionHomeFragmentToExportDeviceFragment(
      ) {
    return new ActionHomeFragmentToExportDeviceFragment();
  }

  public static NavDirections actionHomeFragmentToMasterFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_masterFragment);
  }

  public static NavDirections actionHomeFragmentToEditLayoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_editLayoutFragment);
  }

  /**
   * Unlike the optional arguments of the other routes, xmlUri is required here: a null value
   * throws IllegalArgumentException from the constructor before any request exists.
   */
  public static ActionHomeFragmentToImportDeviceFragment actionHomeFragmentToImportDeviceFragment(
      String xmlUri) {
    return new ActionHomeFragmentToImportDeviceFragment(xmlUri);
  }

  public static ActionHomeFragmentToImportCalibrationFragment actionHomeFragmentToImportCalibrationFragment(
      String xmlUri) {
    return new ActionHomeFragmentToImportCalibrationFragment(xmlUri);
  }

  public static NavDirections actionHomeFragmentToCreateReportFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_createReportFragment);
  }

  public static NavDirections actionHomeFragmentToColorSpaceFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_colorSpaceFragment);
  }

  public static NavDirections actionHomeFragmentToInputSignalPlusFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_InputSignalPlusFragment);
  }

  public static NavDirections actionHomeFragmentToLedFrameRateFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_ledFrameRateFragment);
  }

  public static NavDirections actionHomeFragmentToFragmentSmc() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_fragment_smc);
  }

  public static NavDirections actionHomeFragmentToFragmentLcdCalibration() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_fragment_lcd_calibration);
  }

  public static NavDirections actionHomeFragmentToPictureClaritySettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_pictureClaritySettingsFragment);
  }

  public static class ActionHomeFragmentToIPFilterFragment implements NavDirections {
    /**
     * Holds only arguments that were set explicitly; getArguments, equals and hashCode each treat
     * an absent key differently from a stored value.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToIPFilterFragment() {
    }

    /**
     * Rejects null, so a stored value is never null; a second call replaces the earlier value, and
     * returning this lets calls be chained.
     */
    public ActionHomeFragmentToIPFilterFragment setListIpFilter(String listIpFilter) {
      if (listIpFilter == null) {
        throw new IllegalArgumentException("Argument \"listIpFilter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listIpFilter", listIpFilter);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a later setter call does not change a Bundle that
      // was already returned.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("listIpFilter")) {
        String listIpFilter = (String) arguments.get("listIpFilter");
        __outBundle.putString("listIpFilter", listIpFilter);
      } else {
        // When unset, the key is still written with an empty string, so the destination always
        // finds it even though getListIpFilter returns null.
        __outBundle.putString("listIpFilter", "");
      }
      return __outBundle;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getListIpFilter() {
      // Returns null when the argument was never set, not the empty string that getArguments
      // substitutes.
      return (String) arguments.get("listIpFilter");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass rather than using instanceof means an instance of a subclass never
      // equals an instance of this class.
      if (object != null && getClass() == object.getClass()) {
        ActionHomeFragmentToIPFilterFragment that = (ActionHomeFragmentToIPFilterFragment) object;
        // Presence is checked before value; because the setter rejects null, a null from the
        // getter always means absent, so the two checks agree.
        if (arguments.containsKey("listIpFilter") != that.arguments.containsKey("listIpFilter")) {
          return false;
        }
        if (getListIpFilter() != null ? !getListIpFilter().equals(that.getListIpFilter()) : that.getListIpFilter() != null) {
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
      // Example: with the filter unset the result is 31 * (31 * 1 + 0) + actionId = 961 +
      // actionId; with "a" (hash 97) it is 31 * 128 + actionId = 3968 + actionId. Equal requests
      // share the value and the action id, so they always hash alike.
      result = 31 * result + (getListIpFilter() != null ? getListIpFilter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset argument prints as null here, not as the empty string that the Bundle carries.
      return "ActionHomeFragmentToIPFilterFragment(actionId=" + getActionId() + "){"
          + "listIpFilter=" + getListIpFilter()
          + "}";
    }

    @Override
    public int getActionId() {
      // The fixed action id selects the route in the navigation resources; equals and hashCode
      // include it as well.
      return R.id.action_homeFragment_to_IPFilterFragment;
    }
  }

  public static class ActionHomeFragmentToExportDeviceFragment implements NavDirections {
    /**
     * The map and the Bundle key is current_sbox, which is the name the destination must read,
     * while the Java accessors use currentSbox.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToExportDeviceFragment() {
    }

    public ActionHomeFragmentToExportDeviceFragment setCurrentSbox(String currentSbox) {
      if (currentSbox == null) {
        throw new IllegalArgumentException("Argument \"current_sbox\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("current_sbox", currentSbox);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("current_sbox")) {
        String currentSbox = (String) arguments.get("current_sbox");
        __outBundle.putString("current_sbox", currentSbox);
      } else {
        // Same empty-string fallback as the IP filter request, so the key is always present in the
        // Bundle.
        __outBundle.putString("current_sbox", "");
      }
      return __outBundle;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getCurrentSbox() {
      return (String) arguments.get("current_sbox");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionHomeFragmentToExportDeviceFragment that = (ActionHomeFragmentToExportDeviceFragment) object;
        if (arguments.containsKey("current_sbox") != that.arguments.containsKey("current_sbox")) {
          return false;
        }
        if (getCurrentSbox() != null ? !getCurrentSbox().equals(that.getCurrentSbox()) : that.getCurrentSbox() != null) {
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
      // Follows the same formula as the IP filter request: an unset value adds 0, so the result is
      // 961 + actionId.
      result = 31 * result + (getCurrentSbox() != null ? getCurrentSbox().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToExportDeviceFragment(actionId=" + getActionId() + "){"
          + "currentSbox=" + getCurrentSbox()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_exportDeviceFragment;
    }
  }

  public static class ActionHomeFragmentToImportDeviceFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor stores xmlUri at once, so every instance holds the key from creation onward.
     */
    private ActionHomeFragmentToImportDeviceFragment(String xmlUri) {
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("xmlUri", xmlUri);
    }

    /**
     * Replaces the value given to the constructor; null is rejected here too, so the stored value
     * can never become null.
     */
    public ActionHomeFragmentToImportDeviceFragment setXmlUri(String xmlUri) {
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("xmlUri", xmlUri);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // This check always passes because the constructor always puts xmlUri, so no empty-string
      // default is needed, unlike for the optional arguments.
      if (arguments.containsKey("xmlUri")) {
        String xmlUri = (String) arguments.get("xmlUri");
        __outBundle.putString("xmlUri", xmlUri);
      }
      return __outBundle;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getXmlUri() {
      return (String) arguments.get("xmlUri");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionHomeFragmentToImportDeviceFragment that = (ActionHomeFragmentToImportDeviceFragment) object;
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // getXmlUri is never null for this class, so the 0 branch is never taken and the hash always
      // depends on the URI string.
      result = 31 * result + (getXmlUri() != null ? getXmlUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToImportDeviceFragment(actionId=" + getActionId() + "){"
          + "xmlUri=" + getXmlUri()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_importDeviceFragment;
    }
  }

  /**
   * Handles xmlUri exactly as the import-device request does; only the action id and the class
   * differ, so the two never compare equal even with the same URI.
   */
  public static class ActionHomeFragmentToImportCalibrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToImportCalibrationFragment(String xmlUri) {
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("xmlUri", xmlUri);
    }

    public ActionHomeFragmentToImportCalibrationFragment setXmlUri(String xmlUri) {
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("xmlUri", xmlUri);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("xmlUri")) {
        String xmlUri = (String) arguments.get("xmlUri");
        __outBundle.putString("xmlUri", xmlUri);
      }
      return __outBundle;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getXmlUri() {
      return (String) arguments.get("xmlUri");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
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
      return false;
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
      return "ActionHomeFragmentToImportCalibrationFragment(actionId=" + getActionId() + "){"
          + "xmlUri=" + getXmlUri()
          + "}";
    }

    @Override
    public int getActionId() {
      // Only this id separates the calibration import route from the device import route at the
      // navigation level.
      return R.id.action_homeFragment_to_importCalibrationFragment;
    }
  }
}
