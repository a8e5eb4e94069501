/*
 * Binds the create-report screen's Next, Previous and Create Report text views to two
 * LiveData<Boolean> flags of the view model and to the fragment's click handler. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits, reads the view model, re-registers observers on the current
 * LiveData objects, and updates only the views whose inputs changed. A disabled button is drawn at
 * alpha 0.4 and gets a null click listener; an enabled one is drawn at 1.0 and forwards clicks to
 * the fragment. Previous takes the fragment listener with no enable check.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.createreport.fragment.CreateReportFragment;
import com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel;
import com.samsung.android.mobilelsm.utils.view.stepviewpager.NoSwipeViewPager;

public class FragmentCreateReportBindingImpl extends FragmentCreateReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 4 to 7 of the
        // mapBindings array; slots 0 to 3 are the root and the three text views, found through the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One listener instance is kept and re-pointed at the current fragment on each pass, so
     * rebinding does not allocate a new listener.
     */
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentCreateReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count, matching the highest index 7 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCreateReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for vm.enableNext and slot 1 for
        // vm.enableCreateReport, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[7]
            , (TabLayout) bindings[5]
            , (Toolbar) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (NoSwipeViewPager) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these views. setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.tvCreateReport.setTag(null);
        this.tvNext.setTag(null);
        this.tvPrevious.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views reflect the variables even before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Each input mask tested in executeBindings (0x14,
                // 0x19, 0x1a, 0x1d, 0x1e) includes it, so every view is updated on the next pass.
                mDirtyFlags = 0x10L;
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
        // Ids 20 and 59 are the same ones that setFragment and setVm pass to
        // notifyPropertyChanged. An unknown id returns false and changes nothing.
        if (20 == variableId) {
            setFragment((CreateReportFragment) variable);
        }
        else if (59 == variableId) {
            setVm((CreateReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x4, which reaches the Previous listener (mask 0x14) and both enable-gated
     * listeners (0x1d, 0x1e) but not the alpha updates (0x19, 0x1a). The rebind is requested even
     * when the same fragment is set again.
     */
    public void setFragment(@Nullable CreateReportFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8, which lies in every view-model mask, so both LiveData objects are fetched
     * afresh and re-registered on the next pass. A null vm leaves both flags reading false, so
     * Next and Create Report show at 0.4 alpha with no listener.
     */
    public void setVm(@Nullable CreateReportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. Returning true asks the base
     * class to rebind; returning false ignores the callback.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnableNext((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmEnableCreateReport((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnableNext(LiveData<Boolean> VmEnableNext, int fieldId) {
        // Only a change reported with fieldId 0, the whole value of the LiveData, sets bit 0x1.
        // Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableCreateReport(LiveData<Boolean> VmEnableCreateReport, int fieldId) {
        // Same rule as onChangeVmEnableNext, using bit 0x2 for Create Report.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A setter or LiveData callback that fires
        // during this pass then marks a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean vmEnableNextGetValue = null;
        float vmEnableNextTvNextAndroidAttrAlphaTvNextAndroidAttrAlphaTvNextAndroidAttrAlpha = 0;
        boolean vmEnableCreateReportGetValueUnboxed = false;
        float vmEnableCreateReportTv_create_reportAndroidAttrAlphaTv_create_reportAndroidAttrAlphaTv_create_reportAndroidAttrAlpha = 0;
        Boolean vmEnableCreateReportGetValue = null;
        CreateReportFragment fragment = mFragment;
        LiveData<Boolean> vmEnableNext = null;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        CreateReportViewModel vm = mVm;
        LiveData<Boolean> vmEnableCreateReport = null;
        boolean vmEnableNextGetValueUnboxed = false;

        // A fragment change or a full rebind refreshes the listener for Previous; a null fragment
        // leaves the local listener null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (fragment != null) {
                // read fragment::onClick
                fragmentOnClickAndroidViewViewOnClickListener = ((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d covers enableNext changes, fragment and view model changes, and full rebinds.
            // The Next listener depends on the fragment, so a fragment change also recomputes this
            // value.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (vm != null) {
                        // read vm.enableNext
                        vmEnableNext = vm.getEnableNext();
                    }
                    // Called even when vmEnableNext is null, so slot 0 drops any LiveData observed
                    // before and follows only the current one.
                    updateLiveDataRegistration(0, vmEnableNext);

                    if (vmEnableNext != null) {
                        // read vm.enableNext.getValue()
                        vmEnableNextGetValue = vmEnableNext.getValue();
                    }


                    // read safeUnbox(vm.enableNext.getValue())
                    vmEnableNextGetValueUnboxed = ViewDataBinding.safeUnbox(vmEnableNextGetValue);
                // safeUnbox maps a null value to false, so an unset LiveData counts as disabled.
                // Bits 0x100/0x80 and 0x1000/0x800 record the branch taken for alpha and for the
                // listener, on the local copy only.
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmEnableNextGetValueUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1dL) != 0) {
                    if(vmEnableNextGetValueUnboxed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: enableNext holding false gives tvNext an alpha of 0.4, and a later
                // change to true gives 1.0.
                if((dirtyFlags & 0x19L) != 0) {
                    // read vm.enableNext ? 1.0f : 0.4f
                    vmEnableNextTvNextAndroidAttrAlphaTvNextAndroidAttrAlphaTvNextAndroidAttrAlpha = ((vmEnableNextGetValueUnboxed) ? (1.0f) : (0.4f));
                }
            }
            // Mirrors the enableNext block for Create Report, with mask 0x1e, slot 1, branch bits
            // 0x40/0x20 for alpha and 0x400/0x200 for the listener.
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (vm != null) {
                        // read vm.enableCreateReport
                        vmEnableCreateReport = vm.getEnableCreateReport();
                    }
                    updateLiveDataRegistration(1, vmEnableCreateReport);

                    if (vmEnableCreateReport != null) {
                        // read vm.enableCreateReport.getValue()
                        vmEnableCreateReportGetValue = vmEnableCreateReport.getValue();
                    }


                    // read safeUnbox(vm.enableCreateReport.getValue())
                    vmEnableCreateReportGetValueUnboxed = ViewDataBinding.safeUnbox(vmEnableCreateReportGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmEnableCreateReportGetValueUnboxed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1eL) != 0) {
                    if(vmEnableCreateReportGetValueUnboxed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    // read vm.enableCreateReport ? 1.0f : 0.4f
                    vmEnableCreateReportTv_create_reportAndroidAttrAlphaTv_create_reportAndroidAttrAlphaTv_create_reportAndroidAttrAlpha = ((vmEnableCreateReportGetValueUnboxed) ? (1.0f) : (0.4f));
                }
            }
        }
        // an enabled button (0x400 / 0x1000) needs the fragment's click listener
        if ((dirtyFlags & 0x1400L) != 0) {
            // Example: if only enableNext changes to true, that sets 0x1 and then 0x1000, so the
            // listener is fetched here even though 0x14 was not dirty.
            if (fragment != null) {
                // read fragment::onClick
                fragmentOnClickAndroidViewViewOnClickListener = ((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // On SDK levels below 11 the alpha is not applied, so the dimmed look appears only
                // on 11 and above.
                if (getBuildSdkInt() >= 11) {

                    this.tvCreateReport.setAlpha(vmEnableCreateReportTv_create_reportAndroidAttrAlphaTv_create_reportAndroidAttrAlphaTv_create_reportAndroidAttrAlpha);
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Gating on the enable flag gives a disabled Create Report a null listener, so taps on
            // it do not reach the fragment.
            this.tvCreateReport.setOnClickListener(((vmEnableCreateReportGetValueUnboxed) ? (fragmentOnClickAndroidViewViewOnClickListener) : ((OnClickListenerImpl) null)));
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (getBuildSdkInt() >= 11) {

                    this.tvNext.setAlpha(vmEnableNextTvNextAndroidAttrAlphaTvNextAndroidAttrAlphaTvNextAndroidAttrAlpha);
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.tvNext.setOnClickListener(((vmEnableNextGetValueUnboxed) ? (fragmentOnClickAndroidViewViewOnClickListener) : ((OnClickListenerImpl) null)));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Previous gets the listener whenever the fragment changes or a full rebind runs; with
            // a null fragment it is set to null.
            this.tvPrevious.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Bit layout: 0x1 is a change to the enableNext value, 0x2 a change to the enableCreateReport
     * value, 0x4 a fragment set, 0x8 a view model set and 0x10 a full rebind. Bits 0x20 to 0x1000
     * are only set on the local copy inside executeBindings. The all-ones start value is replaced
     * by 0x10 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Holds the current fragment and forwards each click along with the tapped view, so one
     * fragment method serves all three buttons.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CreateReportFragment value;

        @Override
        public void onClick(View arg0) {
            value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(CreateReportFragment value) {
            this.value = value;
            // Returning null for a null fragment lets callers pass the result straight to
            // setOnClickListener, clearing the listener instead of installing one with no fragment
            // behind it.
            return value == null ? null : this;
        }
    }
}
