/*
 * Binds the item_sub_section view tree and pushes the SubSection model into the title text view.
 * mapBindings fills a five-slot array: slot 0 is the root, slot 1 is the title, and slots 2 to 4
 * come from the id table. setSubSection, or setVariable with id 50, sets flag 0x1 and requests a
 * rebind. executeBindings takes the flags under the lock and calls ViewBinding.setSubSectionText
 * whenever 0x1 or the full-bind flag 0x2 is set, passing the model even when it is null.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemSubSectionBindingImpl extends ItemSubSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The title is not listed here; it fills slot 1, the only slot besides the root that is not
    // keyed by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineLeft, 2);
    sViewsWithIds.put(R.id.guidelineRight, 3);
    sViewsWithIds.put(R.id.divider, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemSubSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root, the title and the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSubSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The divider comes from slot 4 and the title from slot 1. If the id table is renumbered,
    // these casts must change with it.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the title's tag after mapping, as is done for the root.
    this.textViewSubSectionTitle.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initializer with 0x2, so the first executeBindings sets the title even
    // if no model has been given.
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
    // 50 is the subSection variable id. A value of another type throws ClassCastException, and any
    // other id returns false.
    if (50 == variableId) {
      setSubSection((com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubSection(
      @Nullable com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection SubSection) {
    this.mSubSection = SubSection;
    synchronized(this) {
      // Set under the lock that executeBindings uses, so a change made during a bind is kept for
      // the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so edits inside a SubSection object do not rebind; call
    // setSubSection again to refresh the title.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step; later setters mark flags for another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection subSection = mSubSection;
    if ((dirtyFlags & 0x3L) != 0) {

      // A full bind also passes through here, so setSubSectionText must accept a null model on the
      // first pass.
      com.samsung.android.mobilelsm.utils.binding.ViewBinding.setSubSectionText(this.textViewSubSectionTitle, subSection);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subSection
      flag 1 (0x2L): null
  flag mapping end*/
}
