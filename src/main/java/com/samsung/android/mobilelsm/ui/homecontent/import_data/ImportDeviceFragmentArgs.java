/*
 * Carries one required, non-null String argument, xmlUri, into the import-device screen. It has no
 * default. fromBundle and fromSavedStateHandle throw IllegalArgumentException when the key is
 * missing or maps to null, and the Builder must be given the value at construction and rejects
 * null in its setter. toBundle and toSavedStateHandle write xmlUri only if the map holds it.
 * Equality and hashing compare the string by content, handling null.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ImportDeviceFragmentArgs implements NavArgs {
  /**
   * Maps the argument name to its String value; instances never modify it after construction.
   */
  private final HashMap arguments = new HashMap();

  private ImportDeviceFragmentArgs() {
  }

  private ImportDeviceFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ImportDeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ImportDeviceFragmentArgs __result = new ImportDeviceFragmentArgs();
    bundle.setClassLoader(ImportDeviceFragmentArgs.class.getClassLoader());
    // Two different failures are possible here: an absent key gives the "missing" exception, and a
    // key that is present but null gives the non-null exception.
    if (bundle.containsKey("xmlUri")) {
      String xmlUri;
      xmlUri = bundle.getString("xmlUri");
      // Bundle.getString returns null for a key stored with a null value, which this check turns
      // into an exception.
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("xmlUri", xmlUri);
    } else {
      throw new IllegalArgumentException("Required argument \"xmlUri\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ImportDeviceFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ImportDeviceFragmentArgs __result = new ImportDeviceFragmentArgs();
    if (savedStateHandle.contains("xmlUri")) {
      String xmlUri;
      // SavedStateHandle can hold a null under the key, so the value is checked the same way as in
      // fromBundle.
      xmlUri = savedStateHandle.get("xmlUri");
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("xmlUri", xmlUri);
    } else {
      throw new IllegalArgumentException("Required argument \"xmlUri\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getXmlUri() {
    // Returns the stored string as it is, cast from the raw map.
    return (String) arguments.get("xmlUri");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Because there is no default, nothing is written when the key is absent, and the result then
    // lacks xmlUri altogether.
    if (arguments.containsKey("xmlUri")) {
      String xmlUri = (String) arguments.get("xmlUri");
      __result.putString("xmlUri", xmlUri);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("xmlUri")) {
      String xmlUri = (String) arguments.get("xmlUri");
      __result.set("xmlUri", xmlUri);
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
    ImportDeviceFragmentArgs that = (ImportDeviceFragmentArgs) object;
    // Presence of the key is compared first, then the strings by content.
    if (arguments.containsKey("xmlUri") != that.arguments.containsKey("xmlUri")) {
      return false;
    }
    // If this side's value is non-null, equals decides. Otherwise the other side must also be
    // null.
    if (getXmlUri() != null ? !getXmlUri().equals(that.getXmlUri()) : that.getXmlUri() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null xmlUri adds 0, giving 31. A non-null one adds its String hash.
    result = 31 * result + (getXmlUri() != null ? getXmlUri().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImportDeviceFragmentArgs{"
        + "xmlUri=" + getXmlUri()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ImportDeviceFragmentArgs original) {
      // Copies the original's entries as they are, without checking xmlUri again.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String xmlUri) {
      // @NonNull is not enforced at runtime, so a null passed here is rejected explicitly.
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("xmlUri", xmlUri);
    }

    @NonNull
    public ImportDeviceFragmentArgs build() {
      ImportDeviceFragmentArgs result = new ImportDeviceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setXmlUri(@NonNull String xmlUri) {
      // This applies the same null rejection as the constructor, so a Builder never holds a null
      // xmlUri set through its own methods.
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("xmlUri", xmlUri);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getXmlUri() {
      return (String) arguments.get("xmlUri");
    }
  }
}
