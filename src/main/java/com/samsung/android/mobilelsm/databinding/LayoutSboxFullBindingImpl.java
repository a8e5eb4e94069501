/*
 * Looks up the layout_sbox_full views for its base class and has no data to bind. The constructor
 * maps the tree into 13 slots, passes slots 1 to 12 to the base class and keeps slot 0 as the
 * root. Rebinds still follow the usual cycle: invalidateAll sets a flag and requestRebind
 * schedules executeBindings. executeBindings then only clears the flag, since no view depends on a
 * value.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

@SuppressWarnings("unchecked")
public class LayoutSboxFullBindingImpl extends LayoutSboxFullBinding {

  /**
   * No other layouts are included.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids 1 to 12 each map a view to its slot; slot 0 is the root and needs no entry.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.chbAllSbox, 1);
    sViewsWithIds.put(R.id.tvStatusChoose, 2);
    sViewsWithIds.put(R.id.home_layout_landscape, 3);
    sViewsWithIds.put(R.id.layout_cabinet_group_landscape, 4);
    sViewsWithIds.put(R.id.zoomLayout, 5);
    sViewsWithIds.put(R.id.layout_group_detail_landscape, 6);
    sViewsWithIds.put(R.id.layout_group_detail_landscapefake, 7);
    sViewsWithIds.put(R.id.home_layout_portrait, 8);
    sViewsWithIds.put(R.id.layout_cabinet_group_portrait, 9);
    sViewsWithIds.put(R.id.zoomLayoutSecond, 10);
    sViewsWithIds.put(R.id.layout_group_detail_portrait, 11);
    sViewsWithIds.put(R.id.layout_group_detail_portraitfake, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutSboxFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 slots cover the root at index 0 and the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private LayoutSboxFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields. Each cast reads the slot listed for that id; for example,
    // zoomLayoutSecond comes from slot 10.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView) bindings[4]
        , (com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView) bindings[9]
        , (com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView) bindings[6]
        , (com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView) bindings[7]
        , (com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView) bindings[11]
        , (com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[5]
        , (com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves flag 0x1 set, so hasPendingBindings reports true until the first executeBindings
    // clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and stands for a full refresh.
        mDirtyFlags = 0x1L;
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
      // Reports every id as set without storing anything, since this binding holds no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, so a rebind only clears the flags, under the same
      // lock that invalidateAll uses.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
