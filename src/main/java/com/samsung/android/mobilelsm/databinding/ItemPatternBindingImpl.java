/*
 * Binds one Pattern object to an item view: the pattern's drawable resource goes to the image
 * through ViewBinding.bindSource, the frame is hidden when that resource is -1, and the selected
 * state chooses one of two border drawables for the inner LinearLayout. setPattern and
 * invalidateAll only record bits in mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits in one step and updates all three views
 * whenever bit 0x1 or 0x2 is set. The constructor ends with invalidateAll, so the first pass runs
 * even if no pattern is ever set.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class ItemPatternBindingImpl extends ItemPatternBinding {

    /**
     * Both are null because the layout has no included layouts and no views that are found only by
     * id, so mapBindings fills its four slots from the layout's own bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.LinearLayout mboundView3;

    public ItemPatternBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a four-slot array in the order the private
        // constructor reads it: 0 the root ConstraintLayout, 1 layoutRoot, 2 imgPattern, 3 the
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPatternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.imgPattern.setTag(null);
        this.layoutRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag stores this binding on the root view so a later bind call on the same view
        // can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x2 stands for a full refresh;
                // executeBindings tests the mask 0x3, so either this bit or the pattern bit
                // triggers the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the id that setPattern passes to notifyPropertyChanged; any other id returns false
        // and leaves this binding unchanged.
        if (40 == variableId) {
            setPattern((com.samsung.android.mobilelsm.data.model.Pattern) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPattern(@Nullable com.samsung.android.mobilelsm.data.model.Pattern Pattern) {
        // A null pattern is accepted, and executeBindings treats it as unselected with drawable id
        // 0.
        this.mPattern = Pattern;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.data.model.Pattern pattern = mPattern;
        boolean patternSelected = false;
        android.graphics.drawable.Drawable mboundView3Background = null;
        int layoutRootVisibility = 0;
        int patternDrawableResId = 0;

        // Example: with a null pattern, patternSelected is false and the id is 0, so the border is
        // img_border_do_not_click, the frame stays VISIBLE and bindSource receives 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Pattern != null ? Pattern.isSelected() : false
            patternSelected = pattern != null ? pattern.isSelected() : false;
            // read Pattern != null ? Pattern.drawableResId : 0
            patternDrawableResId = pattern != null ? pattern.getDrawableResId() : 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if(patternSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read AppCompatResources.getDrawable(mboundView3.getContext(), patternSelected ? R.drawable.img_border_on_click : R.drawable.img_border_do_not_click)
            mboundView3Background = AppCompatResources.getDrawable(mboundView3.getContext(), patternSelected ? R.drawable.img_border_on_click : R.drawable.img_border_do_not_click);

            // a drawable id of -1 makes the frame invisible while keeping its space
            boolean patternDrawableMissing = patternDrawableResId == -1;
            if ((dirtyFlags & 0x3L) != 0) {
                if(patternDrawableMissing) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: an id of -1 gives INVISIBLE, and bindSource still receives -1 on the image.
            layoutRootVisibility = patternDrawableMissing ? View.INVISIBLE : View.VISIBLE;
        }
        // All three views depend only on the pattern, so they are updated together under the same
        // mask.
        if ((dirtyFlags & 0x3L) != 0) {
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindSource(this.imgPattern, patternDrawableResId);
            this.layoutRoot.setVisibility(layoutRootVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pattern
        flag 1 (0x2L): null
        flag 2 (0x4L): Pattern.drawableResId == -1 is false
        flag 3 (0x8L): Pattern.drawableResId == -1 is true
        flag 4 (0x10L): Pattern.isSelected() is false
        flag 5 (0x20L): Pattern.isSelected() is true
    flag mapping end*/
}
