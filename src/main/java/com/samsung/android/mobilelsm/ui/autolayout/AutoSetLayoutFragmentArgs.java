/*
 * Holds the single cabinetIP string argument of the auto-layout screen and converts it between a
 * Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle reject a key
 * that is present but mapped to null, and they store an empty string when the key is absent.
 * toBundle and toSavedStateHandle write the value back, or an empty string when the map lacks the
 * key. Builder starts empty or copies an existing instance's map, and build copies that map into a
 * new instance.
 */
package com.samsung.android.mobilelsm.ui.autolayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AutoSetLayoutFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AutoSetLayoutFragmentArgs() {
  }

  private AutoSetLayoutFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so calling setCabinetIP on the Builder after build does not
    // change the built object.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AutoSetLayoutFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutoSetLayoutFragmentArgs __result = new AutoSetLayoutFragmentArgs();
    // Sets this class's loader on the bundle before it is read, so its contents can be unparceled
    // with the app's classes.
    bundle.setClassLoader(AutoSetLayoutFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cabinetIP")) {
      String cabinetIP;
      cabinetIP = bundle.getString("cabinetIP");
      // Only a missing key falls back to the default; a key explicitly holding null is an error.
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cabinetIP", cabinetIP);
    } else {
      // With no cabinetIP in the bundle, getCabinetIP returns "".
      __result.arguments.put("cabinetIP", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AutoSetLayoutFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AutoSetLayoutFragmentArgs __result = new AutoSetLayoutFragmentArgs();
    if (savedStateHandle.contains("cabinetIP")) {
      String cabinetIP;
      // The generic get is inferred as String here, so a stored value of another type fails with
      // ClassCastException.
      cabinetIP = savedStateHandle.get("cabinetIP");
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cabinetIP", cabinetIP);
    } else {
      __result.arguments.put("cabinetIP", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCabinetIP() {
    return (String) arguments.get("cabinetIP");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For instances made by fromBundle or fromSavedStateHandle the key is always present. The else
    // branch covers a Builder that never had setCabinetIP called.
    if (arguments.containsKey("cabinetIP")) {
      String cabinetIP = (String) arguments.get("cabinetIP");
      __result.putString("cabinetIP", cabinetIP);
    } else {
      __result.putString("cabinetIP", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cabinetIP")) {
      String cabinetIP = (String) arguments.get("cabinetIP");
      __result.set("cabinetIP", cabinetIP);
    } else {
      __result.set("cabinetIP", "");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AutoSetLayoutFragmentArgs that = (AutoSetLayoutFragmentArgs) object;
    // Presence is compared before value, so an instance missing the key never equals one that
    // holds a value.
    if (arguments.containsKey("cabinetIP") != that.arguments.containsKey("cabinetIP")) {
      return false;
    }
    if (getCabinetIP() != null ? !getCabinetIP().equals(that.getCabinetIP()) : that.getCabinetIP() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCabinetIP() != null ? getCabinetIP().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutoSetLayoutFragmentArgs{"
        + "cabinetIP=" + getCabinetIP()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the original's map, so edits through this Builder leave the original unchanged.
     */
    public Builder(@NonNull AutoSetLayoutFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AutoSetLayoutFragmentArgs build() {
      // Passes the builder's map to the private constructor, which copies it.
      AutoSetLayoutFragmentArgs result = new AutoSetLayoutFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public AutoSetLayoutFragmentArgs.Builder setCabinetIP(@NonNull String cabinetIP) {
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cabinetIP", cabinetIP);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCabinetIP() {
      return (String) arguments.get("cabinetIP");
    }
  }
}
