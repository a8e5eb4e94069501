/*
 * Connects the detail-help layout to a DetailHelpFragment by routing clicks on txtNext and
 * txtPrevious to the fragment's onClickEvent. setFragment stores the fragment, sets bit 0x1 and
 * requests a rebind. executeBindings then wraps the fragment in a single reused
 * OnClickListenerImpl and installs it on both text views. setVm only stores the model. No LiveData
 * is observed, so onFieldChange never reports a change, and mDirtyFlags, guarded by
 * synchronized(this), is the only link between the setters and executeBindings.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentDetailHelpBindingImpl extends FragmentDetailHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 10 are views without expressions. Slot 0 is the root, 1 is txtPrevious and 2
        // is txtNext, and those three are the tagged, bound views.
        sViewsWithIds.put(R.id.detailHelpToolbar, 3);
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
        sViewsWithIds.put(R.id.glIndicatorLeft, 6);
        sViewsWithIds.put(R.id.glIndicatorRight, 7);
        sViewsWithIds.put(R.id.stepIndicator, 8);
        sViewsWithIds.put(R.id.imageViewPager, 9);
        sViewsWithIds.put(R.id.clBottom, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private FragmentDetailHelpBindingImpl.OnClickListenerImpl mFragmentOnClickEventAndroidViewViewOnClickListener;

    public FragmentDetailHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are needed to cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDetailHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered with updateLiveDataRegistration,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (com.samsung.android.mobilelsm.utils.view.stepindicator.PageStepIndicator) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtNext.setTag(null);
        this.txtPrevious.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x5 mask, so the first pass installs the click listeners
                // even before a fragment is set.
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
        // Id 20 is the fragment and id 59 is the view model. Any other id returns false.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp.DetailHelpFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp.DetailHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp.DetailHelpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is the only bit besides 0x4 that executeBindings reacts to.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp.DetailHelpViewModel Vm) {
        // The model is only stored for getVm. executeBindings never reads it, so no dirty bit or
        // rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed together under the lock, so a setFragment call made
            // during the pass leaves bits for the next pass.
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp.DetailHelpFragment fragment = mFragment;
        FragmentDetailHelpBindingImpl.OnClickListenerImpl fragmentOnClickEventAndroidViewViewOnClickListener = null;
        FragmentDetailHelpBindingImpl.OnClickListenerImpl fragmentOnClickEventAndroidViewViewOnClickListenerNull = null;

        // 0x5 is fragment (0x1) plus invalidate (0x4). Bit 0x2 for vm is never set, so a model
        // change never reaches this branch.
        if ((dirtyFlags & 0x5L) != 0) {



                // The listener is created once and then reused, and setValue points it at the
                // current fragment. With a null fragment the local stays null.
                if (fragment != null) {
                    // read fragment::onClickEvent
                    fragmentOnClickEventAndroidViewViewOnClickListenerNull = (((mFragmentOnClickEventAndroidViewViewOnClickListener == null) ? (mFragmentOnClickEventAndroidViewViewOnClickListener = new FragmentDetailHelpBindingImpl.OnClickListenerImpl()) : mFragmentOnClickEventAndroidViewViewOnClickListener).setValue(fragment));
                }
                fragmentOnClickEventAndroidViewViewOnClickListener = fragmentOnClickEventAndroidViewViewOnClickListenerNull;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null fragment removes both listeners. When a fragment is set, both views share one
            // listener, so onClickEvent must tell them apart from the view it receives.
            this.txtNext.setOnClickListener(fragmentOnClickEventAndroidViewViewOnClickListener);
            this.txtPrevious.setOnClickListener(fragmentOnClickEventAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the fragment that clicks are forwarded to. setValue replaces it each time a
         * non-null fragment is bound.
         */
        private com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp.DetailHelpFragment value;
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp.DetailHelpFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller install no listener at all
            // instead of one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Inside this binding, the listener is installed only after setValue has received a
            // non-null fragment, so value is set whenever a click arrives.
            this.value.onClickEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
