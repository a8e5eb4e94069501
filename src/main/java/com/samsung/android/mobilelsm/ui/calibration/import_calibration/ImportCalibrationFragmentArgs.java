/*
 * Carries the single required string argument "xmlUri" for the calibration import screen and
 * converts it to and from a Bundle or a SavedStateHandle. Instances are created only by
 * fromBundle, fromSavedStateHandle or the nested Builder. Each of these paths rejects a missing or
 * null "xmlUri" with IllegalArgumentException, so every instance holds a non-null value under that
 * key. toBundle and toSavedStateHandle write the value back under the same key, which lets the
 * read methods rebuild an equal instance from their output.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Value object for the screen's navigation argument; equality and hashing depend only on the
 * stored "xmlUri", so two instances read from equal bundles compare equal.
 */
public class ImportCalibrationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; every read path casts the "xmlUri" entry back to String.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ImportCalibrationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ImportCalibrationFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map instead of sharing it, so calling setXmlUri on the builder after
    // build() does not change an instance that was already returned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ImportCalibrationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ImportCalibrationFragmentArgs __result = new ImportCalibrationFragmentArgs();
    // Sets the class loader before any read so the Bundle unparcels its contents with the app's
    // loader; a plain String read works without it, but the step is kept for the whole bundle.
    bundle.setClassLoader(ImportCalibrationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("xmlUri")) {
      String xmlUri;
      xmlUri = bundle.getString("xmlUri");
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("xmlUri", xmlUri);
    } else {
      // A bundle without the key fails here rather than yielding an instance whose getXmlUri would
      // return null.
      throw new IllegalArgumentException("Required argument \"xmlUri\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ImportCalibrationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ImportCalibrationFragmentArgs __result = new ImportCalibrationFragmentArgs();
    // A SavedStateHandle stores live objects, so no class loader setup is needed, unlike
    // fromBundle.
    if (savedStateHandle.contains("xmlUri")) {
      String xmlUri;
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

  @SuppressWarnings("unchecked")
  @NonNull
  public String getXmlUri() {
    // The cast is never applied to null for instances built through the shown paths, because each
    // of them stores a non-null string.
    return (String) arguments.get("xmlUri");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true given the class invariant; the check only guards the map lookup.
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
  @SuppressWarnings({"unchecked", "deprecation"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ImportCalibrationFragmentArgs that = (ImportCalibrationFragmentArgs) object;
    // Key presence is compared first, then value; because every instance holds the key, in
    // practice only the string comparison on the next line decides the result.
    if (arguments.containsKey("xmlUri") != that.arguments.containsKey("xmlUri")) {
      return false;
    }
    if (getXmlUri() != null ? !getXmlUri().equals(that.getXmlUri()) : that.getXmlUri() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Result is 31 + xmlUri.hashCode(); for example, "ab" hashes to 3105, giving 3136.
    result = 31 * result + ((getXmlUri() != null ? getXmlUri().hashCode() : 0));
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ImportCalibrationFragmentArgs{"
        + "xmlUri=" + getXmlUri()
        + "}";
  }

  /**
   * Mutable builder that enforces the same non-null rule as the read methods, so build() cannot
   * produce an instance without "xmlUri".
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ImportCalibrationFragmentArgs original) {
      // Copies the source map, so edits through this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String xmlUri) {
      if (xmlUri == null) {
        throw new IllegalArgumentException("Argument \"xmlUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("xmlUri", xmlUri);
    }

    @NonNull
    public ImportCalibrationFragmentArgs build() {
      ImportCalibrationFragmentArgs result = new ImportCalibrationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setXmlUri(@NonNull String xmlUri) {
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
