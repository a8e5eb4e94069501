/*
 * Implements the cabinet-setting row binding. It locates the row's views once, records which bound
 * variables changed in a bit mask, and on the next rebind writes only the views that depend on
 * those changes. Each setter stores its value, sets its bit (device 0x1, typeIP 0x2, is8K 0x4) and
 * requests a rebind, while invalidateAll sets 0x8 to force every view. executeBindings turns the
 * CabinetGroup into the radio button's checked state, the name, and a status label with its
 * colour. It also builds an IP text that gains a second line from typeIP when is8K is true.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup;

public class ItemCabinetSettingBindingImpl extends ItemCabinetSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with an id but no bound expression take fixed slots 5 to 9 of the bindings array;
    // slots 1 to 4 hold the views written in executeBindings and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.glLeft, 5);
    sViewsWithIds.put(R.id.glRight, 6);
    sViewsWithIds.put(R.id.glCenter, 7);
    sViewsWithIds.put(R.id.space, 8);
    sViewsWithIds.put(R.id.divider, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemCabinetSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills ten slots from the view tree under root, so the private constructor can
    // cast each view by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemCabinetSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable field is watched, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags mapBindings used to find the root and the four written views once they are
    // held in fields.
    this.mboundView0.setTag(null);
    this.rbItemGroup.setTag(null);
    this.txtCabinetName.setTag(null);
    this.txtIP.setTag(null);
    this.txtStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing because 0x8 alone satisfies both masks tested in
        // executeBindings (0x9 and 0xf), which makes any pending per-variable bits redundant.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any setter or invalidateAll until executeBindings zeroes the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id returns
    // false so the caller knows the variable is not part of this layout, and a value of the wrong
    // type throws ClassCastException at the cast.
    if (15 == variableId) {
      setDevice((CabinetGroup) variable);
    }
    else if (53 == variableId) {
      setTypeIP((String) variable);
    }
    else if (25 == variableId) {
      setIs8K((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDevice(@Nullable CabinetGroup Device) {
    this.mDevice = Device;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to read and clear the mask, so a
      // change made during a rebind is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setTypeIP(@Nullable String TypeIP) {
    this.mTypeIP = TypeIP;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public void setIs8K(@Nullable Boolean Is8K) {
    this.mIs8K = Is8K;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and then zeroes the mask under the lock; the writes below use the copy, so setter
      // calls that arrive meanwhile schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.samsung.android.mobilelsm.data.model.device.CabinetGroup device = mDevice;
    java.lang.String ip = null;
    java.lang.String name = null;
    java.lang.String typeIP = mTypeIP;
    java.lang.Boolean is8K = mIs8K;
    boolean deviceSelected = false;
    boolean deviceWasSetLayout = false;
    int txtStatusTextColor = 0;
    boolean is8KValue = false;
    java.lang.String statusString = null;
    java.lang.String typeIPLine = null;
    java.lang.String deviceIp = null;

    // 0x9 means device or invalidateAll. With a null device every derived value keeps its default:
    // the radio button is unchecked, the name is null, and wasSetLayout is false, so the status
    // shows LFD_SID_INCOMPLETE in red_incomplete.
    if ((dirtyFlags & 0x9L) != 0) {

        if (device != null) {
            // read device.isSelected
            deviceSelected = device.isSelected();
            // read device.name
            name = device.getName();
            // read device.wasSetLayout
            deviceWasSetLayout = device.getWasSetLayout();
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(deviceWasSetLayout) {
                    dirtyFlags |= 0xa0L;
            }
            else {
                    dirtyFlags |= 0x50L;
            }
        }
        // read deviceWasSetLayout ? @color/color_text_green : @color/red_incomplete
        txtStatusTextColor = deviceWasSetLayout ? getColorFromResource(txtStatus, R.color.color_text_green) : getColorFromResource(txtStatus, R.color.red_incomplete);
        // read deviceWasSetLayout ? @string/COM_SID_COMPLETE_COMPLETE : @string/LFD_SID_INCOMPLETE
        statusString = deviceWasSetLayout ? txtStatus.getResources().getString(R.string.COM_SID_COMPLETE_COMPLETE) : txtStatus.getResources().getString(R.string.LFD_SID_INCOMPLETE);
    }
    // 0xf is any change, because ip depends on device, typeIP and is8K together, and safeUnbox
    // turns a null is8K into false. For example, deviceIp "A" with typeIP "T" gives "A\nT" when
    // is8K is true and "A" otherwise. A null device leaves deviceIp null, which string
    // concatenation renders as "null".
    if ((dirtyFlags & 0xfL) != 0) {

        if (device != null) {
            // read device.ip
            deviceIp = device.getIp();
        }


        // read ViewDataBinding.safeUnbox(is8K)
        is8KValue = ViewDataBinding.safeUnbox(is8K);
        if((dirtyFlags & 0xfL) != 0) {
            if(is8KValue) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // read "\n" + (is8KValue ? typeIP : "")
        typeIPLine = "\n" + (is8KValue ? typeIP : "");
        // read deviceIp + ((is8KValue ? "\n" + typeIP : ""))
        ip = deviceIp + ((is8KValue ? typeIPLine : ""));
    }

    if ((dirtyFlags & 0x9L) != 0) {

        // Each view is written only under the same mask that computed its value, so a change to
        // typeIP alone leaves the radio button, name and status untouched.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbItemGroup, deviceSelected);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCabinetName, name);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStatus, statusString);
        this.txtStatus.setTextColor(txtStatusTextColor);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIP, ip);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
