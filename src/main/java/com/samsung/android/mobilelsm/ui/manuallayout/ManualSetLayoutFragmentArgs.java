package com.samsung.android.mobilelsm.ui.manuallayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ManualSetLayoutFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, under the key cabinetIP, and is written only while a constructor or
   * factory method is building the instance.
   */
  private final HashMap arguments = new HashMap();

  private ManualSetLayoutFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ManualSetLayoutFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so setter calls made on the Builder after build() do not alter the
    // instance already returned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ManualSetLayoutFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ManualSetLayoutFragmentArgs __result = new ManualSetLayoutFragmentArgs();
    // Installs this class's loader before any read, so the Bundle unpacks its contents with the
    // app's classes available.
    bundle.setClassLoader(ManualSetLayoutFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cabinetIP")) {
      String cabinetIP;
      cabinetIP = bundle.getString("cabinetIP");
      // Only an absent key falls back to the empty string; an explicit null under the key is
      // treated as a caller error.
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cabinetIP", cabinetIP);
    }
    else {
      __result.arguments.put("cabinetIP", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ManualSetLayoutFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ManualSetLayoutFragmentArgs __result = new ManualSetLayoutFragmentArgs();
    if (savedStateHandle.contains("cabinetIP")) {
      String cabinetIP;
      cabinetIP = savedStateHandle.get("cabinetIP");
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cabinetIP", cabinetIP);
    }
    else {
      __result.arguments.put("cabinetIP", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCabinetIP() {
    // Both factory methods always store a value, so this is null only for an instance built by a
    // Builder whose setter was never called.
    return (String) arguments.get("cabinetIP");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch covers a Builder-made instance lacking the key, which is written out as the
    // empty string so a later fromBundle reads back the same default.
    if (arguments.containsKey("cabinetIP")) {
      String cabinetIP = (String) arguments.get("cabinetIP");
      __result.putString("cabinetIP", cabinetIP);
    }
    else {
      __result.putString("cabinetIP", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle so that fromSavedStateHandle on the result sees the same value or default
    // that fromBundle would.
    if (arguments.containsKey("cabinetIP")) {
      String cabinetIP = (String) arguments.get("cabinetIP");
      __result.set("cabinetIP", cabinetIP);
    }
    else {
      __result.set("cabinetIP", "");
    }
    return __result;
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
    ManualSetLayoutFragmentArgs that = (ManualSetLayoutFragmentArgs) object;
    // Key presence is compared before the value, so an instance without the key is unequal to one
    // holding the empty string even though both serialize the same way.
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
    // For example, a cabinetIP of "a" gives 31 * 1 + 97 = 128, and a missing key contributes 0,
    // giving 31.
    result = 31 * result + (getCabinetIP() != null ? getCabinetIP().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ManualSetLayoutFragmentArgs{"
        + "cabinetIP=" + getCabinetIP()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ManualSetLayoutFragmentArgs original) {
      // Starts from a copy of the original's map, so changes made through this Builder leave the
      // original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ManualSetLayoutFragmentArgs build() {
      ManualSetLayoutFragmentArgs result = new ManualSetLayoutFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ManualSetLayoutFragmentArgs.Builder setCabinetIP(@NonNull String cabinetIP) {
      // Checking here keeps a null value from ever reaching the map and, through build(), an Args
      // instance.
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
