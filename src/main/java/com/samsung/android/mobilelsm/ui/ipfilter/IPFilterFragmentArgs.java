/*
 * Carries one string argument, cabinetIP, for a navigation destination, keeping it in a raw
 * HashMap keyed by the argument name. Incoming state is read through fromBundle or
 * fromSavedStateHandle. Outgoing state is prepared through Builder and written with toBundle or
 * toSavedStateHandle. Every reader and writer uses the empty string when the key is absent. A key
 * that is present but holds null is rejected with IllegalArgumentException instead of being
 * defaulted.
 */
package com.samsung.android.mobilelsm.ui.ipfilter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IPFilterFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private IPFilterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private IPFilterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IPFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IPFilterFragmentArgs __result = new IPFilterFragmentArgs();
    bundle.setClassLoader(IPFilterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("listIpFilter")) {
      String listIpFilter;
      listIpFilter = bundle.getString("listIpFilter");
      if (listIpFilter == null) {
        throw new IllegalArgumentException("Argument \"listIpFilter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("listIpFilter", listIpFilter);
    }
    else {
      __result.arguments.put("listIpFilter", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IPFilterFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    IPFilterFragmentArgs __result = new IPFilterFragmentArgs();
    if (savedStateHandle.contains("listIpFilter")) {
      String listIpFilter;
      listIpFilter = savedStateHandle.get("listIpFilter");
      if (listIpFilter == null) {
        throw new IllegalArgumentException("Argument \"listIpFilter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("listIpFilter", listIpFilter);
    }
    else {
      __result.arguments.put("listIpFilter", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getListIpFilter() {
    return (String) arguments.get("listIpFilter");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("listIpFilter")) {
      String listIpFilter = (String) arguments.get("listIpFilter");
      __result.putString("listIpFilter", listIpFilter);
    }
    else {
      __result.putString("listIpFilter", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("listIpFilter")) {
      String listIpFilter = (String) arguments.get("listIpFilter");
      __result.set("listIpFilter", listIpFilter);
    }
    else {
      __result.set("listIpFilter", "");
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
    IPFilterFragmentArgs that = (IPFilterFragmentArgs) object;
    if (arguments.containsKey("listIpFilter") != that.arguments.containsKey("listIpFilter")) {
      return false;
    }
    if (getListIpFilter() != null ? !getListIpFilter().equals(that.getListIpFilter()) : that.getListIpFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getListIpFilter() != null ? getListIpFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IPFilterFragmentArgs{"
        + "listIpFilter=" + getListIpFilter()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull IPFilterFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public IPFilterFragmentArgs build() {
      IPFilterFragmentArgs result = new IPFilterFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public IPFilterFragmentArgs.Builder setListIpFilter(@NonNull String listIpFilter) {
      if (listIpFilter == null) {
        throw new IllegalArgumentException("Argument \"listIpFilter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listIpFilter", listIpFilter);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getListIpFilter() {
      return (String) arguments.get("listIpFilter");
    }
  }
}
