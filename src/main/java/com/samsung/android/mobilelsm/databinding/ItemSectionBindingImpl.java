/*
 * Writes the section title into the row whenever the section changes or the whole binding is
 * invalidated. setSection stores the value, sets dirty bit 0x1, sends a change notice for id 46
 * and asks for a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears both
 * bits under the lock; if either was set and a section is present, it calls
 * ViewBinding.setSectionText on the title view.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Sets the section title text through ViewBinding.setSectionText whenever section changes.
 */
public class ItemSectionBindingImpl extends ItemSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so the title is reached through its binding tag rather than by id;
        // the constructor clears that tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the root plus the tagged title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewSectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, separate from the section bit 0x1; both fall
                // in the 0x3 mask that executeBindings checks.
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
        // 46 is the id that setSection also notifies with; any other id returns false.
        if (46 == variableId) {
            setSection((com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section Section) {
        // The field is written before the bit is set, so a pass started by this call sees the new
        // section.
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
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
            // Copying and then zeroing means a setSection that arrives during the pass sets the
            // bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section section = mSection;
        // The adapter takes a non-null section, so a pass that runs before bind() leaves the text.
        if ((dirtyFlags & 0x3L) != 0 && section != null) {
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.setSectionText(this.textViewSectionTitle, section);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
    flag mapping end*/
}
