/*
 * Builds the navigation action from the cabinet software update screen to its detail screen, which
 * may carry a CabinetGroup and an Sbox. Callers get a fresh action from the static factory, chain
 * setCabinetGroup and setSboxKey on it, and hand it to navigation, which reads getActionId and
 * getArguments. getArguments packs the values under "cabinetGroup" and "sboxKey", the same keys
 * that SWUpdateCabinetDetailFragmentArgs.fromBundle reads on the receiving side.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup;
import com.samsung.android.mobilelsm.data.model.device.Sbox;

import java.io.Serializable;
import java.util.HashMap;

public class SWUpdateCabinetFragmentDirections {
  private SWUpdateCabinetFragmentDirections() {
  }

  @NonNull
  public static ActionSWCabinetUpdateFragmentToSWCabinetUpdateDetailFragment actionSWCabinetUpdateFragmentToSWCabinetUpdateDetailFragment(
      ) {
    return new ActionSWCabinetUpdateFragmentToSWCabinetUpdateDetailFragment();
  }

  public static class ActionSWCabinetUpdateFragmentToSWCabinetUpdateDetailFragment implements NavDirections {
    /**
     * Holds only the values a caller has set; an argument whose setter was not called has no key
     * here.
     */
    private final HashMap arguments = new HashMap();

    private ActionSWCabinetUpdateFragmentToSWCabinetUpdateDetailFragment() {
    }

    /**
     * Returns this so calls can be chained; passing null records the key with a null value.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSWCabinetUpdateFragmentToSWCabinetUpdateDetailFragment setCabinetGroup(
        @Nullable CabinetGroup cabinetGroup) {
      this.arguments.put("cabinetGroup", cabinetGroup);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSWCabinetUpdateFragmentToSWCabinetUpdateDetailFragment setSboxKey(
        @Nullable Sbox sboxKey) {
      this.arguments.put("sboxKey", sboxKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("cabinetGroup")) {
        CabinetGroup cabinetGroup = (CabinetGroup) arguments.get("cabinetGroup");
        // A null value goes through putParcelable whatever the declared class, because Class.cast
        // passes null through unchanged; a non-null value uses putParcelable when the class is
        // Parcelable and putSerializable when it is only Serializable.
        if (Parcelable.class.isAssignableFrom(CabinetGroup.class) || cabinetGroup == null) {
          __result.putParcelable("cabinetGroup", (Parcelable) Parcelable.class.cast(cabinetGroup));
        } else if (Serializable.class.isAssignableFrom(CabinetGroup.class)) {
          __result.putSerializable("cabinetGroup", (Serializable) Serializable.class.cast(cabinetGroup));
        } else {
          throw new UnsupportedOperationException(CabinetGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An argument that was never set is still written as null, so the returned Bundle holds
        // both keys.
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

    @Override
    public int getActionId() {
      // Ties this action to its entry in the navigation graph resources; equals and hashCode both
      // include this id.
      return R.id.action_SWCabinetUpdateFragment_to_SWCabinetUpdateDetailFragment;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSWCabinetUpdateFragmentToSWCabinetUpdateDetailFragment that = (ActionSWCabinetUpdateFragmentToSWCabinetUpdateDetailFragment) object;
      // Key presence is compared as well as value, so an action on which setSboxKey(null) was
      // called is not equal to one where it was never called.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCabinetGroup() != null ? getCabinetGroup().hashCode() : 0);
      result = 31 * result + (getSboxKey() != null ? getSboxKey().hashCode() : 0);
      // With both values null and action id A, the hash is 31 * (31 * (31 * 1 + 0) + 0) + A =
      // 29791 + A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSWCabinetUpdateFragmentToSWCabinetUpdateDetailFragment(actionId=" + getActionId() + "){"
          + "cabinetGroup=" + getCabinetGroup()
          + ", sboxKey=" + getSboxKey()
          + "}";
    }
  }
}
