/*
 * Binds one ModuleItem to a list row: the item's name becomes the text of tvModuleId, and its
 * selected and focused flags choose the row background and the checkbox image. The constructor
 * maps the five views from the inflated root, clears their tags and calls invalidateAll to queue
 * the first pass. setModule stores the item, marks bit 0x1 dirty and requests a rebind.
 * executeBindings then takes the dirty bits under the lock, reads the item once and pushes the
 * text and both drawables together.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemModuleBindingImpl extends ItemModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines have no binding expressions, so they are found by view id; 3 and 4 are
        // their slots in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 3);
        sViewsWithIds.put(R.id.glTop, 4);
    }
    /**
     * Bit 0x1 marks a new module and bit 0x2 a full invalidation. Higher bits are set only inside
     * executeBindings, where they pick drawable branches.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the name text, 2 the checkbox image, and 3 and 4 the
        // guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the count of observed local fields. The view arguments must follow the
        // superclass constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.llModuleItem.setTag(null);
        this.tvModuleId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so a full invalidation
                // recomputes every view even when no module is set.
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
        // Only id 35 is accepted, the same id setModule reports. Any other id returns false, so
        // the caller learns the variable is not part of this layout.
        if (35 == variableId) {
            setModule((com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(@Nullable com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem Module) {
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls made before the next frame lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks new bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem module = mModule;
        boolean moduleSelected = false;
        java.lang.String moduleName = null;
        boolean moduleFocused = false;
        android.graphics.drawable.Drawable checkBoxDrawable = null;
        android.graphics.drawable.Drawable tvModuleIdBackground = null;
        android.graphics.drawable.Drawable moduleFocusedBackgroundNormal = null;
        android.graphics.drawable.Drawable moduleFocusedBackgroundSelected = null;
        android.graphics.drawable.Drawable moduleFocusedCheckboxSelected = null;
        android.graphics.drawable.Drawable moduleFocusedCheckboxUnselected = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (module != null) {
                    // read module.selected
                    moduleSelected = module.isSelected();
                    // read module.name
                    moduleName = module.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // A selected item sets 0x80 and 0x20 (selected background and selected checkbox).
                // An unselected item sets 0x40 and 0x10 (normal background and normal checkbox).
                // Only those two drawables are loaded afterwards.
                if(moduleSelected) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
        }
        // This block is reached only after the step above has set some of 0x10 to 0x80. The bits
        // 0x4 to 0x2000 set next record the focus branch, but each drawable choice rereads
        // moduleFocused.
        if ((dirtyFlags & 0xf0L) != 0) {

                if (module != null) {
                    // read module.focused
                    moduleFocused = module.isFocused();
                }
            if((dirtyFlags & 0x40L) != 0) {
                if(moduleFocused) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(moduleFocused) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x20L) != 0) {
                if(moduleFocused) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(moduleFocused) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Example: selected false with focused true sets 0x40 and 0x10, giving the row
            // img_border_on_click and the checkbox checkbox_focused_unselected. With focused false
            // it would give background_module_normal and checkbox_module_normal.
            if ((dirtyFlags & 0x40L) != 0) {
                // read moduleFocused ? @drawable/img_border_on_click : @drawable/background_module_normal
                moduleFocusedBackgroundNormal = ((moduleFocused) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvModuleId.getContext(), R.drawable.img_border_on_click)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvModuleId.getContext(), R.drawable.background_module_normal)));
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // read moduleFocused ? @drawable/img_border_on_click : @drawable/background_module_selected
                moduleFocusedBackgroundSelected = ((moduleFocused) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvModuleId.getContext(), R.drawable.img_border_on_click)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvModuleId.getContext(), R.drawable.background_module_selected)));
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // read moduleFocused ? @drawable/checkbox_focused_selected : @drawable/checkbox_selected
                moduleFocusedCheckboxSelected = ((moduleFocused) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBox.getContext(), R.drawable.checkbox_focused_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBox.getContext(), R.drawable.checkbox_selected)));
            }
            if ((dirtyFlags & 0x10L) != 0) {
                // read moduleFocused ? @drawable/checkbox_focused_unselected : @drawable/checkbox_module_normal
                moduleFocusedCheckboxUnselected = ((moduleFocused) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBox.getContext(), R.drawable.checkbox_focused_unselected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBox.getContext(), R.drawable.checkbox_module_normal)));
            }
        }
        // Here only the drawable pair for the current selected state is non-null, and exactly that
        // pair is picked. A null module reads as unselected and unfocused, which gives the normal
        // background, checkbox_module_normal and null text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read moduleSelected ? (checkbox for selected state) : (checkbox for unselected state)
                checkBoxDrawable = ((moduleSelected) ? (moduleFocusedCheckboxSelected) : (moduleFocusedCheckboxUnselected));
                // read moduleSelected ? (background for selected state) : (background for normal state)
                tvModuleIdBackground = ((moduleSelected) ? (moduleFocusedBackgroundSelected) : (moduleFocusedBackgroundNormal));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkBox, checkBoxDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvModuleId, tvModuleIdBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModuleId, moduleName);
        }
    }
}
