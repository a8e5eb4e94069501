/*
 * Carries one string argument, cabinetIP, into the new auto-layout screen and converts it to and
 * from a Bundle or a SavedStateHandle. The value lives in a private map under the key "cabinetIP".
 * fromBundle and fromSavedStateHandle fill that map: they default to an empty string when the key
 * is absent and reject a key that is present but null. toBundle and toSavedStateHandle write the
 * value back out. The Builder starts from an empty map or a copy of another instance's map,
 * setCabinetIP rejects null, and build copies the map into a new instance.
 */
package com.samsung.android.mobilelsm.ui.newautolayout;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewAutoLayoutFragmentArgs implements NavArgs {
  /**
   * This raw map holds at most the one key. Whether the key is present is checked with containsKey
   * by equals and by both writers, separately from the value it holds.
   */
  private final HashMap arguments = new HashMap();

  private NewAutoLayoutFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewAutoLayoutFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewAutoLayoutFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewAutoLayoutFragmentArgs __result = new NewAutoLayoutFragmentArgs();
    // Setting the class loader before reading lets the bundle unparcel its values with this app's
    // classes.
    bundle.setClassLoader(NewAutoLayoutFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cabinetIP")) {
      String cabinetIP;
      cabinetIP = bundle.getString("cabinetIP");
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cabinetIP", cabinetIP);
    } else {
      // An absent key becomes an empty string, so a bundle without "cabinetIP" yields a
      // getCabinetIP() of "" rather than null.
      __result.arguments.put("cabinetIP", "");
    }
    return __result;
  }

  @NonNull
  @SuppressLint("RestrictedApi")
  @SuppressWarnings("unchecked")
  public static NewAutoLayoutFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewAutoLayoutFragmentArgs __result = new NewAutoLayoutFragmentArgs();
    if (savedStateHandle.contains("cabinetIP")) {
      String cabinetIP;
      cabinetIP = savedStateHandle.get("cabinetIP");
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cabinetIP", cabinetIP);
    } else {
      // This is the same default as fromBundle: a handle without the key gives "".
      __result.arguments.put("cabinetIP", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCabinetIP() {
    return (String) arguments.get("cabinetIP");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cabinetIP")) {
      String cabinetIP = (String) arguments.get("cabinetIP");
      __result.putString("cabinetIP", cabinetIP);
    } else {
      // This branch is reached only for an instance built from a Builder whose setCabinetIP was
      // never called, because both from-methods always put the key. The output still holds "" in
      // that case.
      __result.putString("cabinetIP", "");
    }
    return __result;
  }

  @SuppressLint("RestrictedApi")
  @NonNull
  @SuppressWarnings("unchecked")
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    NewAutoLayoutFragmentArgs that = (NewAutoLayoutFragmentArgs) object;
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
    // The hash uses only the value, so an instance without the key hashes like one with a null
    // value: 31 * 1 + 0 = 31.
    result = 31 * result + (getCabinetIP() != null ? getCabinetIP().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewAutoLayoutFragmentArgs{"
        + "cabinetIP=" + getCabinetIP()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(NewAutoLayoutFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public NewAutoLayoutFragmentArgs build() {
      NewAutoLayoutFragmentArgs result = new NewAutoLayoutFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCabinetIP(@NonNull String cabinetIP) {
      // The null check enforces the @NonNull contract at runtime, because the annotation alone
      // does not stop a Java caller from passing null.
      if (cabinetIP == null) {
        throw new IllegalArgumentException("Argument \"cabinetIP\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cabinetIP", cabinetIP);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCabinetIP() {
      return (String) arguments.get("cabinetIP");
    }
  }
}
