/*
 * Holds the two optional arguments of the cabinet update detail screen, a CabinetGroup and an
 * Sbox, in one map under the keys "cabinetGroup" and "sboxKey". Instances come from fromBundle or
 * fromSavedStateHandle when a screen reads its arguments, or from the Builder when code assembles
 * them. toBundle and toSavedStateHandle write the values back out. The readers store null for a
 * missing key, whereas a fresh Builder leaves keys absent, and equals treats those two states as
 * different.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

import java.io.Serializable;
import java.util.HashMap;

public class SWUpdateCabinetDetailFragmentArgs implements NavArgs {
  /**
   * Maps each argument key to its value; a key present with a null value is a different state from
   * an absent key.
   */
  private final HashMap arguments = new HashMap();

  private SWUpdateCabinetDetailFragmentArgs() {
  }

  /**
   * Reached only from Builder.build; putAll copies the entries into this instance's own map, so
   * later Builder setter calls leave a built instance unchanged.
   */
  private SWUpdateCabinetDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SWUpdateCabinetDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SWUpdateCabinetDetailFragmentArgs __result = new SWUpdateCabinetDetailFragmentArgs();
    // Setting this class's loader lets the Bundle unmarshal the app's own Parcelable or
    // Serializable classes when get is called below.
    bundle.setClassLoader(SWUpdateCabinetDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cabinetGroup")) {
      // The check looks at the declared class, not at the stored value; a value of another type
      // under this key fails with ClassCastException at the cast.
      if (Parcelable.class.isAssignableFrom(CabinetGroup.class) || Serializable.class.isAssignableFrom(CabinetGroup.class)) {
        CabinetGroup cabinetGroup = (CabinetGroup) bundle.get("cabinetGroup");
        __result.arguments.put("cabinetGroup", cabinetGroup);
      } else {
        throw new UnsupportedOperationException(CabinetGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is stored as null rather than left out, so after this method both keys are
      // present and both getters return null for missing input.
      __result.arguments.put("cabinetGroup", null);
    }
    if (bundle.containsKey("sboxKey")) {
      if (Parcelable.class.isAssignableFrom(Sbox.class) || Serializable.class.isAssignableFrom(Sbox.class)) {
        Sbox sboxKey = (Sbox) bundle.get("sboxKey");
        __result.arguments.put("sboxKey", sboxKey);
      } else {
        throw new UnsupportedOperationException(Sbox.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("sboxKey", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SWUpdateCabinetDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SWUpdateCabinetDetailFragmentArgs __result = new SWUpdateCabinetDetailFragmentArgs();
    // Unlike fromBundle, values are cast with no Parcelable or Serializable check, and a missing
    // key again becomes a stored null.
    if (savedStateHandle.contains("cabinetGroup")) {
      CabinetGroup cabinetGroup = (CabinetGroup) savedStateHandle.get("cabinetGroup");
      __result.arguments.put("cabinetGroup", cabinetGroup);
    } else {
      __result.arguments.put("cabinetGroup", null);
    }
    if (savedStateHandle.contains("sboxKey")) {
      Sbox sboxKey = (Sbox) savedStateHandle.get("sboxKey");
      __result.arguments.put("sboxKey", sboxKey);
    } else {
      __result.arguments.put("sboxKey", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public CabinetGroup getCabinetGroup() {
    return (CabinetGroup) arguments.get("cabinetGroup");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Sbox getSboxKey() {
    return (Sbox) arguments.get("sboxKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cabinetGroup")) {
      CabinetGroup cabinetGroup = (CabinetGroup) arguments.get("cabinetGroup");
      // A null value takes the putParcelable branch whatever the declared class, and Class.cast of
      // null returns null, so the Bundle records the key with a null value.
      if (Parcelable.class.isAssignableFrom(CabinetGroup.class) || cabinetGroup == null) {
        __result.putParcelable("cabinetGroup", (Parcelable) Parcelable.class.cast(cabinetGroup));
      } else if (Serializable.class.isAssignableFrom(CabinetGroup.class)) {
        __result.putSerializable("cabinetGroup", (Serializable) Serializable.class.cast(cabinetGroup));
      } else {
        throw new UnsupportedOperationException(CabinetGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is still written as null, so the Bundle holds both keys whenever this method
      // returns.
      __result.putSerializable("cabinetGroup", null);
    }
    if (arguments.containsKey("sboxKey")) {
      Sbox sboxKey = (Sbox) arguments.get("sboxKey");
      if (Parcelable.class.isAssignableFrom(Sbox.class) || sboxKey == null) {
        __result.putParcelable("sboxKey", (Parcelable) Parcelable.class.cast(sboxKey));
      } else if (Serializable.class.isAssignableFrom(Sbox.class)) {
        __result.putSerializable("sboxKey", (Serializable) Serializable.class.cast(sboxKey));
      } else {
        throw new UnsupportedOperationException(Sbox.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("sboxKey", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Follows the same branching as toBundle, setting each value on a new SavedStateHandle under
    // the same keys.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cabinetGroup")) {
      CabinetGroup cabinetGroup = (CabinetGroup) arguments.get("cabinetGroup");
      if (Parcelable.class.isAssignableFrom(CabinetGroup.class) || cabinetGroup == null) {
        __result.set("cabinetGroup", (Parcelable) Parcelable.class.cast(cabinetGroup));
      } else if (Serializable.class.isAssignableFrom(CabinetGroup.class)) {
        __result.set("cabinetGroup", (Serializable) Serializable.class.cast(cabinetGroup));
      } else {
        throw new UnsupportedOperationException(CabinetGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("cabinetGroup", null);
    }
    if (arguments.containsKey("sboxKey")) {
      Sbox sboxKey = (Sbox) arguments.get("sboxKey");
      if (Parcelable.class.isAssignableFrom(Sbox.class) || sboxKey == null) {
        __result.set("sboxKey", (Parcelable) Parcelable.class.cast(sboxKey));
      } else if (Serializable.class.isAssignableFrom(Sbox.class)) {
        __result.set("sboxKey", (Serializable) Serializable.class.cast(sboxKey));
      } else {
        throw new UnsupportedOperationException(Sbox.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("sboxKey", null);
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
    SWUpdateCabinetDetailFragmentArgs that = (SWUpdateCabinetDetailFragmentArgs) object;
    // Key presence is compared before value, so new Builder().build(), which has no keys, is not
    // equal to fromBundle on an empty Bundle, although every getter on both returns null.
    if (arguments.containsKey("cabinetGroup") != that.arguments.containsKey("cabinetGroup")) {
      return false;
    }
    if (getCabinetGroup() != null ? !getCabinetGroup().equals(that.getCabinetGroup()) : that.getCabinetGroup() != null) {
      return false;
    }
    if (arguments.containsKey("sboxKey") != that.arguments.containsKey("sboxKey")) {
      return false;
    }
    if (getSboxKey() != null ? !getSboxKey().equals(that.getSboxKey()) : that.getSboxKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two values with the multiply-by-31 scheme, counting null as 0; with both null
    // the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getCabinetGroup() != null ? getCabinetGroup().hashCode() : 0);
    result = 31 * result + (getSboxKey() != null ? getSboxKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SWUpdateCabinetDetailFragmentArgs{"
        + "cabinetGroup=" + getCabinetGroup()
        + ", sboxKey=" + getSboxKey()
        + "}";
  }

  /**
   * Collects values in its own map before build; the no-argument constructor starts with no keys,
   * so an argument that is never set stays absent rather than null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies every entry of original, including keys that hold null, so the copy has the same key
     * presence for equals.
     */
    public Builder(SWUpdateCabinetDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SWUpdateCabinetDetailFragmentArgs build() {
      SWUpdateCabinetDetailFragmentArgs result = new SWUpdateCabinetDetailFragmentArgs(arguments);
      return result;
    }

    /**
     * Passing null makes the key present with a null value, which equals counts as different from
     * never calling this setter.
     */
    @NonNull
    public Builder setCabinetGroup(@Nullable CabinetGroup cabinetGroup) {
      this.arguments.put("cabinetGroup", cabinetGroup);
      return this;
    }

    @NonNull
    public Builder setSboxKey(@Nullable Sbox sboxKey) {
      this.arguments.put("sboxKey", sboxKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CabinetGroup getCabinetGroup() {
      return (CabinetGroup) arguments.get("cabinetGroup");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Sbox getSboxKey() {
      return (Sbox) arguments.get("sboxKey");
    }
  }
}
