/*
 * Dims the item_edit_text row when isHidden is true, by setting the root layout's alpha to 0.5
 * instead of 1.0. setIsHidden stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and applies the alpha when bit 0x1, or
 * the constructor's 0x4, is present. setParam stores the Param only; the two text views are found
 * by id and get no bound values here.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.data.model.features.Param;

public class ItemEditTextBindingImpl extends ItemEditTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Both text views are found by id only and take slots 1 and 2; slot 0 is the root layout.
    sViewsWithIds.put(R.id.txtFunctionName, 1);
    sViewsWithIds.put(R.id.txtOptionName, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (EditText) bindings[2]);
    // The root layout is the only view this class writes to, through setAlpha.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-invalidation bit. The 0x5 mask in executeBindings includes it, so the
      // first pass runs even while isHidden is null.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 28 selects isHidden and 39 selects param. Any other id returns false.
    if (28 == variableId) {
      setIsHidden((Boolean) variable);
    }
    else if (39 == variableId) {
      setParam((Param) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsHidden(@Nullable Boolean isHidden) {
    this.mIsHidden = isHidden;
    // The bit is set under the lock executeBindings uses, so a change during a bind is kept for
    // the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setParam(@Nullable Param param) {
    this.mParam = param;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and zeroed together, and this pass then uses only the local copy.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float boolean_boolean_boolean_isHidden_AndroidBuildVERSIONSSDKINTGreaterThanOrEqual11Float_dataBindingUtilConvertBooleanToFloat_isHidden_floatToDouble0f = 0.0f;
    Boolean isHidden = mIsHidden;

    if ((dirtyFlags & 0x5L) != 0) {



        if((dirtyFlags & 0x5L)!= 0) {
            // Records in the local copy which alpha applies: 0x10 for 0.5f, 0x8 for 1.0f.
            if(ViewDataBinding.safeUnbox(isHidden)) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read ViewDataBinding.safeUnbox(isHidden)
                boolean_boolean_boolean_isHidden_AndroidBuildVERSIONSSDKINTGreaterThanOrEqual11Float_dataBindingUtilConvertBooleanToFloat_isHidden_floatToDouble0f = ((ViewDataBinding.safeUnbox(isHidden))) ? (0.5f) : (1.0f);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The alpha is set only when the device API level is 11 or higher.
        if (getBuildSdkInt() >= 11) {

            this.mboundView0.setAlpha(boolean_boolean_boolean_isHidden_AndroidBuildVERSIONSSDKINTGreaterThanOrEqual11Float_dataBindingUtilConvertBooleanToFloat_isHidden_floatToDouble0f);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isHidden
      flag 2 (0x4L): null
      flag 3 (0x8L): isHidden ? 0.5f : 1.0f == 1.0f
      flag 4 (0x10L): isHidden ? 0.5f : 1.0f == 0.5f
  flag mapping end*/
}
