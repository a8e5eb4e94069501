/*
 * Holds the int argument selectedIndex for the edit-sbox-group screen and moves it between a
 * Bundle, a SavedStateHandle and this value object. fromBundle and fromSavedStateHandle read the
 * key and store 0 when it is absent, so instances made by them always contain selectedIndex.
 * toBundle and toSavedStateHandle write the value back with the same 0 fallback. The nested
 * Builder collects values in its own map and copies them into a new instance when build is called;
 * an instance offers no setters.
 */
package com.samsung.android.mobilelsm.ui.editsboxgroup.editGroup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditSboxGroupFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value; it is filled only by the factory methods or by the
   * Builder's constructor path.
   */
  private final HashMap arguments = new HashMap();

  private EditSboxGroupFragmentArgs() {
  }

  private EditSboxGroupFragmentArgs(@NonNull HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the Builder's map do not reach an instance
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditSboxGroupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditSboxGroupFragmentArgs __result = new EditSboxGroupFragmentArgs();
    // Bundle uses this class loader when unparcelling values, so it is set before any key is read.
    bundle.setClassLoader(EditSboxGroupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedIndex")) {
      int selectedIndex = bundle.getInt("selectedIndex");
      __result.arguments.put("selectedIndex", selectedIndex);
    } else {
      // A Bundle without the key still yields a usable value; an empty Bundle gives selectedIndex
      // 0.
      __result.arguments.put("selectedIndex", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static EditSboxGroupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EditSboxGroupFragmentArgs __result = new EditSboxGroupFragmentArgs();
    if (savedStateHandle.contains("selectedIndex")) {
      int selectedIndex = savedStateHandle.get("selectedIndex");
      __result.arguments.put("selectedIndex", selectedIndex);
    } else {
      __result.arguments.put("selectedIndex", 0);
    }
    return __result;
  }

  public int getSelectedIndex() {
    return (int) arguments.get("selectedIndex");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch covers an instance built from an empty Builder, which then writes 0 just as
    // fromBundle would read it.
    if (arguments.containsKey("selectedIndex")) {
      int selectedIndex = (int) arguments.get("selectedIndex");
      __result.putInt("selectedIndex", selectedIndex);
    } else {
      __result.putInt("selectedIndex", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedIndex")) {
      int selectedIndex = (int) arguments.get("selectedIndex");
      __result.set("selectedIndex", selectedIndex);
    } else {
      __result.set("selectedIndex", 0);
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
    EditSboxGroupFragmentArgs that = (EditSboxGroupFragmentArgs) object;
    // Key presence is compared before the values, so an instance holding the key and one lacking
    // it are never equal.
    if (arguments.containsKey("selectedIndex") != that.arguments.containsKey("selectedIndex")) {
      return false;
    }
    if (getSelectedIndex() != that.getSelectedIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // selectedIndex 3 gives 31*1+3 = 34.
    result = 31 * result + getSelectedIndex();
    return result;
  }

  @Override
  public String toString() {
    return "EditSboxGroupFragmentArgs{"
        + "selectedIndex=" + getSelectedIndex()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(EditSboxGroupFragmentArgs original) {
      // Starts from a copy of an existing instance's values, so setters change only the copy.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty: selectedIndex stays absent until setSelectedIndex is called, and toBundle then
     * writes 0 for it.
     */
    public Builder() {
    }

    @NonNull
    public EditSboxGroupFragmentArgs build() {
      EditSboxGroupFragmentArgs result = new EditSboxGroupFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedIndex(int selectedIndex) {
      this.arguments.put("selectedIndex", selectedIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedIndex() {
      return (int) arguments.get("selectedIndex");
    }
  }
}
