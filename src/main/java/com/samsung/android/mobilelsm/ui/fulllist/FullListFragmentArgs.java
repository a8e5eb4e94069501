/*
 * Holds two boolean flags for the full-list screen, showStatusBar and multipleOption, and converts
 * them between a Bundle, a SavedStateHandle and this value object. Both read paths store false for
 * any flag whose key is absent, and both write paths emit false for a flag the map lacks, so every
 * conversion yields both keys. The getters compare against Boolean.TRUE, so a flag reads as false
 * whenever it is absent or not true. The nested Builder fills a separate map and copies it into a
 * new instance on build.
 */
package com.samsung.android.mobilelsm.ui.fulllist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FullListFragmentArgs implements NavArgs {
  /**
   * Maps each flag name to a boxed Boolean; instances never change it after construction.
   */
  private final HashMap arguments = new HashMap();

  private FullListFragmentArgs() {
  }

  private FullListFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FullListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FullListFragmentArgs __result = new FullListFragmentArgs();
    // Sets the loader Bundle uses for unparcelling before reading either flag.
    bundle.setClassLoader(FullListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("showStatusBar")) {
      boolean showStatusBar = bundle.getBoolean("showStatusBar");
      __result.arguments.put("showStatusBar", showStatusBar);
    } else {
      // Each flag is looked up on its own, so a Bundle holding only multipleOption=true gives
      // showStatusBar false and multipleOption true.
      __result.arguments.put("showStatusBar", false);
    }
    if (bundle.containsKey("multipleOption")) {
      boolean multipleOption = bundle.getBoolean("multipleOption");
      __result.arguments.put("multipleOption", multipleOption);
    } else {
      __result.arguments.put("multipleOption", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static FullListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FullListFragmentArgs __result = new FullListFragmentArgs();
    if (savedStateHandle.contains("showStatusBar")) {
      // The stored object is unboxed into a primitive boolean here.
      boolean showStatusBar = savedStateHandle.get("showStatusBar");
      __result.arguments.put("showStatusBar", showStatusBar);
    } else {
      __result.arguments.put("showStatusBar", false);
    }
    if (savedStateHandle.contains("multipleOption")) {
      boolean multipleOption = savedStateHandle.get("multipleOption");
      __result.arguments.put("multipleOption", multipleOption);
    } else {
      __result.arguments.put("multipleOption", false);
    }
    return __result;
  }

  public boolean getShowStatusBar() {
    // Boolean.TRUE.equals returns false for a missing entry instead of unboxing it, so an instance
    // from an empty Builder reports false.
    return Boolean.TRUE.equals(arguments.get("showStatusBar"));
  }

  public boolean getMultipleOption() {
    return Boolean.TRUE.equals(arguments.get("multipleOption"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A flag the map lacks is still written, as false, so the receiving side always finds both
    // keys.
    if (arguments.containsKey("showStatusBar")) {
      boolean showStatusBar = (boolean) arguments.get("showStatusBar");
      __result.putBoolean("showStatusBar", showStatusBar);
    } else {
      __result.putBoolean("showStatusBar", false);
    }
    if (arguments.containsKey("multipleOption")) {
      boolean multipleOption = (boolean) arguments.get("multipleOption");
      __result.putBoolean("multipleOption", multipleOption);
    } else {
      __result.putBoolean("multipleOption", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showStatusBar")) {
      boolean showStatusBar = (boolean) arguments.get("showStatusBar");
      __result.set("showStatusBar", showStatusBar);
    } else {
      __result.set("showStatusBar", false);
    }
    if (arguments.containsKey("multipleOption")) {
      boolean multipleOption = (boolean) arguments.get("multipleOption");
      __result.set("multipleOption", multipleOption);
    } else {
      __result.set("multipleOption", false);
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
    FullListFragmentArgs that = (FullListFragmentArgs) object;
    // Each flag is compared first on whether its key is present and then on its value. Two
    // instances with the same readings can still differ if only one holds the key.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For showStatusBar true and multipleOption false, result is 31*1+1 = 32, then 31*32+0 = 992.
    result = 31 * result + (getShowStatusBar() ? 1 : 0);
    result = 31 * result + (getMultipleOption() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullListFragmentArgs{"
        + "showStatusBar=" + getShowStatusBar()
        + ", multipleOption=" + getMultipleOption()
        + "}";
  }

  public static final class Builder {
    /**
     * Kept apart from any built instance; build copies it, so reusing a Builder after build leaves
     * earlier results unchanged.
     */
    private final HashMap arguments = new HashMap();

    public Builder(FullListFragmentArgs original) {
      // Copies the original's flags, so only the flags later set are changed.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public FullListFragmentArgs build() {
      FullListFragmentArgs result = new FullListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setShowStatusBar(boolean showStatusBar) {
      // Overwrites any earlier value for this flag and returns the Builder for chaining.
      this.arguments.put("showStatusBar", showStatusBar);
      return this;
    }

    @NonNull
    public Builder setMultipleOption(boolean multipleOption) {
      this.arguments.put("multipleOption", multipleOption);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowStatusBar() {
      // The Builder getters use the same rule, so an unset flag reads as false before build.
      return Boolean.TRUE.equals(arguments.get("showStatusBar"));
    }

    @SuppressWarnings("unchecked")
    public boolean getMultipleOption() {
      return Boolean.TRUE.equals(arguments.get("multipleOption"));
    }
  }
}
