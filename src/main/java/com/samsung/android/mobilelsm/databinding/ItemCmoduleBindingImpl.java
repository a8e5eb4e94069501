/*
 * Draws one CModule as a row: a check box image, plus the id text view's background, text colour
 * and name. Each drawable and colour is chosen from the module's isSelected and isFocused flags.
 * setModule stores the module, sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags, then ORs extra bits into its local copy so that only the resources needed for
 * the current selection state are loaded. A null module gets the unselected, unfocused look with
 * no text.
 */
package com.samsung.android.mobilelsm.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule;

public class ItemCmoduleBindingImpl extends ItemCmoduleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The two guidelines carry no expressions and take slots 3 and 4.
    sViewsWithIds.put(R.id.glLeft, 3);
    sViewsWithIds.put(R.id.glTop, 4);
  }

  public ItemCmoduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 5 slots: 0 the row layout, 1 the id text, 2 the check box image, and 3 and 4 the
    // guidelines.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemCmoduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[2],
        (Guideline) bindings[3],
        (Guideline) bindings[4],
        (ConstraintLayout) bindings[0],
        (AppCompatTextView) bindings[1]);
    this.checkBox.setTag(null);
    this.llModuleItem.setTag(null);
    this.tvModuleId.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone is enough because every later branch first tests the mask 0x3, which includes
      // it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 35 matches the id setModule reports through notifyPropertyChanged. Other ids return false.
    if (35 == variableId) {
      setModule((CModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModule(@Nullable CModule Module) {
    this.mModule = Module;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0 in the constructor), so there is never a field
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped out under the lock, so a setModule call during this pass sets bits
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean moduleIsSelected = false;
    Drawable boolean_boolean_boolean_box_drawableCheckBoxModuleNormal_drawableCheckboxFocusedUnselected_drawableCheckboxModuleNormal = null;
    Drawable tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableBackgroundModuleNormal = null;
    boolean moduleIsFocused = false;
    java.lang.String moduleName = null;
    // A single read of mModule keeps all the views consistent with one object.
    CModule module = mModule;
    Drawable boolean_boolean_boolean_box_drawableCheckboxFocusedSelected_drawableCheckBoxSelected_drawableCheckboxSelected = null;
    int tvModuleIdTextColorAndroidColorGray90_tvModuleIdTextColorAndroidColorWhite = 0;
    Drawable tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableBackgroundModuleSelected_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null module leaves isSelected false and name null, so the unselected branch below is
        // taken.
        if (module != null) {
          // read module.isSelected
          moduleIsSelected = module.isSelected();
          // read module.name
          moduleName = module.getName();
        }
    if((dirtyFlags & 0x3L) != 0) {
      // Selected adds 0x20, 0x80 and 0x200; unselected adds 0x10, 0x40 and 0x100. That is one bit
      // each for text colour, check box and background, as in the flag mapping below.
      if(moduleIsSelected) {
            dirtyFlags |= 0x2a0L;
      }
      else {
            dirtyFlags |= 0x150L;
      }
    }
    }
    // The mask 0x3e0 covers bits 0x20 to 0x200, so isFocused is read only when a choice depends on
    // it. The unselected text colour (0x10) is left out because it ignores focus.
    if ((dirtyFlags & 0x3e0L) != 0) {
            if (module != null) {
            // read module.isFocused
            moduleIsFocused = module.isFocused();
            }
        if((dirtyFlags & 0x100L) != 0) {
            dirtyFlags |= moduleIsFocused ? 0x8L : 0x4L;
        }
        if((dirtyFlags & 0x200L) != 0) {
            dirtyFlags |= moduleIsFocused ? 0x800L : 0x400L;
        }
        if((dirtyFlags & 0x80L) != 0) {
            dirtyFlags |= moduleIsFocused ? 0x2000L : 0x1000L;
        }
        if((dirtyFlags & 0x40L) != 0) {
            dirtyFlags |= moduleIsFocused ? 0x8000L : 0x4000L;
        }
        if((dirtyFlags & 0x20L) != 0) {
            dirtyFlags |= moduleIsFocused ? 0x20000L : 0x10000L;
        }

        // For an unselected module: focused gives img_border_on_click, unfocused gives
        // background_module_normal.
        if((dirtyFlags & 0x100L) != 0) {
                    // read module.isFocused ? @drawable/img_border_on_click : @drawable/background_module_normal
                tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableBackgroundModuleNormal = ((moduleIsFocused) ? (AppCompatResources.getDrawable(tvModuleId.getContext(), R.drawable.img_border_on_click)) : (AppCompatResources.getDrawable(tvModuleId.getContext(), R.drawable.background_module_normal)));
        }

        // For a selected module: focused also gives img_border_on_click, unfocused gives
        // background_module_selected.
        if((dirtyFlags & 0x200L) != 0) {
                    // read module.isFocused ? @drawable/img_border_on_click : @drawable/background_module_selected
                tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableBackgroundModuleSelected_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick = ((moduleIsFocused) ? (AppCompatResources.getDrawable(tvModuleId.getContext(), R.drawable.img_border_on_click)) : (AppCompatResources.getDrawable(tvModuleId.getContext(), R.drawable.background_module_selected)));
        }

        // For a selected module: focused gives checkbox_focused_selected, unfocused gives
        // checkbox_selected.
        if((dirtyFlags & 0x80L) != 0) {
                    // read module.isFocused ? @drawable/checkbox_focused_selected : @drawable/checkbox_selected
                boolean_boolean_boolean_box_drawableCheckboxFocusedSelected_drawableCheckBoxSelected_drawableCheckboxSelected = ((moduleIsFocused) ? (AppCompatResources.getDrawable(checkBox.getContext(), R.drawable.checkbox_focused_selected)) : (AppCompatResources.getDrawable(checkBox.getContext(), R.drawable.checkbox_selected)));
        }

        // For an unselected module: focused gives checkbox_focused_unselected, unfocused gives
        // checkbox_module_normal.
        if((dirtyFlags & 0x40L) != 0) {
                    // read module.isFocused ? @drawable/checkbox_focused_unselected : @drawable/checkbox_module_normal
                boolean_boolean_boolean_box_drawableCheckBoxModuleNormal_drawableCheckboxFocusedUnselected_drawableCheckboxModuleNormal = ((moduleIsFocused) ? (AppCompatResources.getDrawable(checkBox.getContext(), R.drawable.checkbox_focused_unselected)) : (AppCompatResources.getDrawable(checkBox.getContext(), R.drawable.checkbox_module_normal)));
        }

        // For a selected module the text is gray_90 when focused and white otherwise.
        if((dirtyFlags & 0x20L) != 0) {
                    // read module.isFocused ? @color/gray_90 : @color/white
                tvModuleIdTextColorAndroidColorGray90_tvModuleIdTextColorAndroidColorWhite = ((moduleIsFocused) ? (getColorFromResource(tvModuleId, R.color.gray_90)) : (getColorFromResource(tvModuleId, R.color.white)));
        }
    }
    // Folds the two branches into the single value each view gets: the unselected-named variables
    // are overwritten with the selected choices when isSelected is true.
    if ((dirtyFlags & 0x3L) != 0) {

            // Unselected text is gray_90 whether or not the module has focus.
            if(!moduleIsSelected) {
                    tvModuleIdTextColorAndroidColorGray90_tvModuleIdTextColorAndroidColorWhite = getColorFromResource(tvModuleId, R.color.gray_90);
            }
            if(moduleIsSelected) {
                    boolean_boolean_boolean_box_drawableCheckBoxModuleNormal_drawableCheckboxFocusedUnselected_drawableCheckboxModuleNormal = boolean_boolean_boolean_box_drawableCheckboxFocusedSelected_drawableCheckBoxSelected_drawableCheckboxSelected;
            }
            if(moduleIsSelected) {
                    tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableBackgroundModuleNormal = tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableBackgroundModuleSelected_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick;
            }

            // Example: a selected, unfocused module ends with checkbox_selected,
            // background_module_selected, white text and its name.
            ImageViewBindingAdapter.setImageDrawable(this.checkBox, boolean_boolean_boolean_box_drawableCheckBoxModuleNormal_drawableCheckboxFocusedUnselected_drawableCheckboxModuleNormal);
            ViewBindingAdapter.setBackground(this.tvModuleId, tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableImgBorderOnClick_tvModuleIdAtAndroidAttrBackgroundAndroidDrawableBackgroundModuleNormal);
            TextViewBindingAdapter.setText(this.tvModuleId, moduleName);
            this.tvModuleId.setTextColor(tvModuleIdTextColorAndroidColorGray90_tvModuleIdTextColorAndroidColorWhite);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): module
      flag 1 (0x2L): null
      flag 4 (0x10L): !module.isSelected: text color @color/gray_90
      flag 5 (0x20L): module.isSelected: text color from module.isFocused
      flag 6 (0x40L): !module.isSelected: check box drawable from module.isFocused
      flag 7 (0x80L): module.isSelected: check box drawable from module.isFocused
      flag 8 (0x100L): !module.isSelected: background from module.isFocused
      flag 9 (0x200L): module.isSelected: background from module.isFocused
  flag mapping end*/
}
