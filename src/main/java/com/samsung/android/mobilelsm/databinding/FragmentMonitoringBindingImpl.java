/*
 * Binds the monitoring screen, where the log list's visibility follows the fragment's isChecked
 * LiveData. Setting the fragment, a full invalidation or an emission from that LiveData each sets
 * a dirty bit and requests a rebind. executeBindings then copies and clears the bits, re-reads
 * isChecked, moves the observer to the current LiveData, and passes the negated value to
 * ViewBinding.bindGone for rvLog.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.homecontent.monitoring.MonitoringFragment;

public class FragmentMonitoringBindingImpl extends FragmentMonitoringBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The four views that have IDs but no expressions take
        // slots 2 to 5, the root takes slot 0, and rvLog, the only bound child, takes slot 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_communications, 2);
        sViewsWithIds.put(R.id.title_communications, 3);
        sViewsWithIds.put(R.id.switch_communications, 4);
        sViewsWithIds.put(R.id.button_more, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMonitoringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-entry array using those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMonitoringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the fragment's isChecked LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout marker tag on the one bound child view.
        this.rvLog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside mask 0x7, so a full invalidation re-reads isChecked.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setFragment((MonitoringFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable MonitoringFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentIsChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when the isChecked LiveData emits, which triggers a re-read on the next pass.
     */
    private boolean onChangeFragmentIsChecked(androidx.lifecycle.LiveData<java.lang.Boolean> FragmentIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean fragmentIsCheckedGetValue = null;
        com.samsung.android.mobilelsm.ui.homecontent.monitoring.MonitoringFragment fragment = mFragment;
        boolean fragmentIsCheckedGetValueBooleanNotFragmentIsCheckedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> fragmentIsChecked = null;

        // 0x7 covers all three bits, so any change recomputes the one expression.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fragment != null) {
                    // read fragment.isChecked()
                    fragmentIsChecked = fragment.isChecked();
                }
                // Moves slot 0 to the current LiveData, or drops it when the fragment or its
                // LiveData is null.
                updateLiveDataRegistration(0, fragmentIsChecked);


                if (fragmentIsChecked != null) {
                    // read fragment.isChecked().getValue()
                    fragmentIsCheckedGetValue = fragmentIsChecked.getValue();
                }


                // read !(fragment.isChecked().getValue())
                fragmentIsCheckedGetValueBooleanNotFragmentIsCheckedGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(fragmentIsCheckedGetValue);
        }
        // Uses the same mask as the compute block, so the view is updated in every pass that
        // recomputes the value.
        if ((dirtyFlags & 0x7L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.rvLog, fragmentIsCheckedGetValueBooleanNotFragmentIsCheckedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.isChecked()
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
