/*
 * Binds the item_sw_cabinet view tree and shows the name of the Sbox model in tvSboxName.
 * mapBindings fills five slots: slot 0 is the root, slot 1 is the name text, and slots 2 to 4 come
 * from the id table. setData, or setVariable with id 12, sets flag 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock. When 0x1 or the full-bind flag 0x2 is
 * set, it reads the name through getName and passes it to TextViewBindingAdapter.setText, or
 * passes null if there is no model.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemSwCabinetBindingImpl extends ItemSwCabinetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvSboxName is not listed; it fills slot 1, the only slot besides the root that is not keyed
    // by id.
    sViewsWithIds.put(R.id.glLeft, 2);
    sViewsWithIds.put(R.id.glRight, 3);
    sViewsWithIds.put(R.id.rvCabinetGroup, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemSwCabinetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root, tvSboxName and the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSwCabinetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order: slots 2, 3 and 4 hold the guidelines and the
    // RecyclerView, and slot 1 holds the name.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSboxName.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initializer with 0x2, so the name text is set on the first pass even
    // before any model is given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is the data variable id. A value that is not an Sbox or null throws ClassCastException,
    // and other ids return false.
    if (12 == variableId) {
      setData((com.samsung.android.mobilelsm.data.model.device.Sbox) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.samsung.android.mobilelsm.data.model.device.Sbox Data) {
    this.mData = Data;
    synchronized(this) {
      // Set under the lock that executeBindings uses, so a model set during a bind is kept for the
      // next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changing the name inside an Sbox does not refresh the text; call
    // setData again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.samsung.android.mobilelsm.data.model.device.Sbox data = mData;
    java.lang.String dataName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no model, dataName stays null and the text view ends up with empty text.
        if (data != null) {
          // read data.name
          dataName = data.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSboxName, dataName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
