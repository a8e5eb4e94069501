/*
 * Implements the checkbox-with-text row binding with a dirty-bit mask. setPosition, setIsChecked
 * and setOption set bits 0x1, 0x2 and 0x4, invalidateAll sets 0x8, and each setter requests a
 * rebind. executeBindings writes each view only when its own bit or 0x8 is set. It sets the
 * checkbox from isChecked, the root background from position through
 * ViewBinding.setBackgroundExportOption, and the text from option.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.createreport.data.ItemPosition;

public class ItemCheckboxWithTextBindingImpl extends ItemCheckboxWithTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The guidelines are found by id into slots 3 and 4; slots 1 and 2 are the checkbox and the
    // text view, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.glLeft, 3);
    sViewsWithIds.put(R.id.glRight, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemCheckboxWithTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, one for each view cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemCheckboxWithTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.chbItem.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags used to locate the three written views are cleared once the views are held in
    // fields.
    this.tvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone satisfies each of the three masks tested in executeBindings, so the first pass
        // after this rewrites every view.
        mDirtyFlags = 0x8L;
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
    if (41 == variableId) {
      setPosition((ItemPosition) variable);
    }
    else if (26 == variableId) {
      // The Boolean is unboxed into setIsChecked's primitive parameter, so a null value for id 26
      // throws NullPointerException instead of unchecking the box.
      setIsChecked((Boolean) variable);
    }
    else if (38 == variableId) {
      setOption((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable ItemPosition Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setIsChecked(boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized(this) {
      // Set under the lock executeBindings uses to swap out the mask, so this change lands either
      // in the current pass or in the next one.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setOption(@Nullable String Option) {
    this.mOption = Option;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reads and zeroes the mask in one locked step; the writes below use the copy.
      mDirtyFlags = 0;
    }
    com.samsung.android.mobilelsm.ui.createreport.data.ItemPosition position = mPosition;
    boolean isChecked = mIsChecked;
    java.lang.String option = mOption;

    // 0xa means isChecked or invalidateAll. For example, calling only setOption leaves the mask at
    // 0x4, so only the text view is written.
    if ((dirtyFlags & 0xaL) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbItem, isChecked);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        com.samsung.android.mobilelsm.utils.binding.ViewBinding.setBackgroundExportOption(this.mboundView0, position);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, option);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
