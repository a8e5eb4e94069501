/*
 * Fills the layout_sbox views at construction and copies three Sbox strings into text views
 * whenever the Sbox changes. The constructor maps the inflated tree into a 28-slot array, hands
 * the slots to the base class and then calls invalidateAll, so the first rebind always runs.
 * setSbox and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock. If either bit was set, it reads the name,
 * ip and igResolution getters and writes them to sBoxName, ip and tvResolution.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

@SuppressWarnings("unchecked")
public class LayoutSboxBindingImpl extends LayoutSboxBinding {

  /**
   * No other layouts are included, so mapBindings has none to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 to 3 have no entry here; those
   * views are found through their tags, which the constructor clears afterwards.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guideline1, 4);
    sViewsWithIds.put(R.id.guideline2, 5);
    sViewsWithIds.put(R.id.guideline3, 6);
    sViewsWithIds.put(R.id.guideline4, 7);
    sViewsWithIds.put(R.id.layout_s_box, 8);
    sViewsWithIds.put(R.id.tv_title_device_name, 9);
    sViewsWithIds.put(R.id.layout_number_cabinet, 10);
    sViewsWithIds.put(R.id.title_number_cabinet, 11);
    sViewsWithIds.put(R.id.number_cabinet, 12);
    sViewsWithIds.put(R.id.layout_auto_set_id, 13);
    sViewsWithIds.put(R.id.title_auto_set_id, 14);
    sViewsWithIds.put(R.id.switch_auto_set_id, 15);
    sViewsWithIds.put(R.id.layout_i_g_order, 16);
    sViewsWithIds.put(R.id.title_i_g_order, 17);
    sViewsWithIds.put(R.id.i_g_order, 18);
    sViewsWithIds.put(R.id.imgIGOrderDropDown, 19);
    sViewsWithIds.put(R.id.layout_ip_address, 20);
    sViewsWithIds.put(R.id.title_ip, 21);
    sViewsWithIds.put(R.id.layoutIGIP, 22);
    sViewsWithIds.put(R.id.cbUseIGIP, 23);
    sViewsWithIds.put(R.id.lineIgIp, 24);
    sViewsWithIds.put(R.id.tvResolutionIg, 25);
    sViewsWithIds.put(R.id.rlSelectIGResolution, 26);
    sViewsWithIds.put(R.id.imgDropDown, 27);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutSboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills all 28 slots, indexes 0 to 27, before the private
    // constructor runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private LayoutSboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because no observable fields are tracked. Each cast takes
    // the slot listed for that view in sViewsWithIds; for example, cbUseIGIP comes from slot 23.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[23]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.TextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[24]
        , (android.widget.TextView) bindings[12]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.TextView) bindings[1]
        , (android.widget.Switch) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the tags that located the bound views once their slots are filled.
    this.ip.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sBoxName.setTag(null);
    this.tvResolution.setTag(null);
    // Stores this binding on the root view so a later bind on the same root can find it.
    setRootTag(root);
    // Starts with a full refresh so the text views receive the current Sbox, even while it is
    // still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them, which also overwrites the all-ones start
        // value. Bit 0x2 alone stands for a full refresh and still passes the 0x3 test in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones start value, means executeBindings still has work to
      // do.
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 44 is the binding id of the sbox variable
    if (44 == variableId) {
      setSbox((com.samsung.android.mobilelsm.data.model.device.Sbox) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSbox(@Nullable com.samsung.android.mobilelsm.data.model.device.Sbox Sbox) {
    this.mSbox = Sbox;
    synchronized(this) {
      // Bit 0x1 marks the Sbox as changed; the lock keeps this OR from interleaving with the
      // snapshot-and-clear in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 44 changed; the view refresh itself is only
    // scheduled by the next line.
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding tracks no observable fields, so it has no change to report
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setSbox that arrives during this
    // method sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads mSbox once into a local so all three strings come from the same Sbox, even if mSbox is
    // replaced meanwhile.
    com.samsung.android.mobilelsm.data.model.device.Sbox sbox = mSbox;
    java.lang.String sboxIgResolution = null;
    java.lang.String sboxIp = null;
    java.lang.String sboxName = null;

    // Mask 0x3 covers both the Sbox bit and the full-refresh bit. For example, flags of 0x2 from
    // invalidateAll give 0x2 & 0x3 = 0x2, so the views are rewritten.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null Sbox the three strings stay null, and null is what each text view is given.
        if (sbox != null) {
          // read sbox.igResolution
          sboxIgResolution = sbox.getIgResolution();
          // read sbox.ip
          sboxIp = sbox.getIp();
          // read sbox.name
          sboxName = sbox.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ip, sboxIp);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sBoxName, sboxName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResolution, sboxIgResolution);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sbox
      flag 1 (0x2L): null
    flag mapping end*/
}
