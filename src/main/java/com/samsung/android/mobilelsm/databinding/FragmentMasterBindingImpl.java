/*
 * Binds the master fragment layout to a MasterFragment and a MasterViewModel, recomputing only
 * what changed since the last pass. The setters and the LiveData change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the mask and clears it
 * under the lock, then recomputes and applies only the groups of values whose bits are set. Three
 * LiveData properties of the view model are observed through local field ids 0 to 2, which
 * onFieldChange maps to flags 0x1, 0x2 and 0x4. Flag 0x20 is set only by invalidateAll and is part
 * of every condition mask, so it forces a full pass that includes the one-time list setup.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentMasterBindingImpl extends FragmentMasterBinding  {

    /**
     * No included layouts, so the view lookup uses only tags and the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the array that
     * mapBindings fills; slots 0 to 6 hold the tagged views, and slots 7 to 12 are assigned here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.llTargetDevicesCover, 8);
        sViewsWithIds.put(R.id.layoutListDevice, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.nav_host_fragment, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickListenerAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12 used by the cast list
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, so the tags don't linger on
        // the live views.
        this.btnBack.setTag(null);
        this.headerStatus.setTag(null);
        this.icSearch.setTag(null);
        this.imgSelect.setTag(null);
        this.listGroup.setTag(null);
        this.listSbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Schedules the first full pass so that every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is contained in each mask tested in
                // executeBindings (0x28, 0x37, 0x31, 0x32, 0x34, 0x20), so every block runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts; only bits up to 0x20 are ever stored in the field, because the 0x40
            // to 0x200 bits are set on the local copy in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 20 and 59 are the same ids that setFragment and setVm pass to notifyPropertyChanged;
        // any other id returns false so the caller knows the variable doesn't belong to this
        // layout.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.master.MasterFragment) variable);
        }
        else if (59 == variableId) {
            setVm((com.samsung.android.mobilelsm.ui.master.MasterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.master.MasterFragment Fragment) {
        // Flag 0x8 falls only in mask 0x28, so a new fragment rebuilds the click listener and
        // leaves the view-model bindings alone.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.samsung.android.mobilelsm.ui.master.MasterViewModel Vm) {
        // Flag 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-reads and re-registers
        // all three LiveData objects; the listener block is untouched.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Returning true tells the
        // caller that a rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowTarget((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsSelectedStar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsExpandedTarget((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowTarget(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsShowTarget, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed; only then is flag 0x1 marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelectedStar(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSelectedStar, int fieldId) {
        // Same pattern as above, marking flag 0x2 for the selected-star value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsExpandedTarget(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsExpandedTarget, int fieldId) {
        // Same pattern, marking flag 0x4 for the expanded-target value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.master.MasterFragment fragment = mFragment;
        com.samsung.android.mobilelsm.ui.master.MasterViewModel vm = mVm;
        boolean isExpandedTarget = false;
        boolean isSelectedStar = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsExpandedTarget = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsShowTarget = null;
        boolean vmIsShowTargetViewGONEViewGONEViewVISIBLE = false;
        android.graphics.drawable.Drawable imgSelectAndroidDrawableIcFavoriteOnImgSelectAndroidDrawableIcFavoriteOff = null;
        OnClickListenerImpl fragmentOnClickListenerAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable headerStatusAndroidDrawableCardGreyHeaderStatusAndroidDrawableCardRadiusBottomWhite = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsSelectedStar = null;

        // 0x28 is the fragment flag or the full-pass flag. With a null fragment the local listener
        // stays null, and the views below get a null listener.
        if ((dirtyFlags & 0x28L) != 0) {

                if (fragment != null) {
                    // read fragment::onClickListener
                    fragmentOnClickListenerAndroidViewViewOnClickListener = (((mFragmentOnClickListenerAndroidViewViewOnClickListener == null) ? (mFragmentOnClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickListenerAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0x37 is the union of the three view-model sub-masks tested below, so none of them is
        // skipped.
        if ((dirtyFlags & 0x37L) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if (vm != null) {
                            // read vm.isShowTarget
                            vmIsShowTarget = vm.isShowTarget();
                        }
                        // Moves the observer at slot 0 onto the current LiveData, or drops it when
                        // null, so a later value change reaches onChangeVmIsShowTarget.
                        updateLiveDataRegistration(0, vmIsShowTarget);


                        // read !safeUnbox(vm.isShowTarget.getValue())
                        vmIsShowTargetViewGONEViewGONEViewVISIBLE = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowTarget != null ? vmIsShowTarget.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (vm != null) {
                            // read vm.isSelectedStar
                            vmIsSelectedStar = vm.isSelectedStar();
                        }
                        // Re-points the observer at slot 1 to the current isSelectedStar LiveData.
                        updateLiveDataRegistration(1, vmIsSelectedStar);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSelectedStar.getValue())
                        isSelectedStar = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSelectedStar != null ? vmIsSelectedStar.getValue() : null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(isSelectedStar) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelect.getContext(), isSelectedStar ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off)
                        imgSelectAndroidDrawableIcFavoriteOnImgSelectAndroidDrawableIcFavoriteOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSelect.getContext(), isSelectedStar ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (vm != null) {
                            // read vm.isExpandedTarget
                            vmIsExpandedTarget = vm.isExpandedTarget();
                        }
                        // Re-points the observer at slot 2 to the current isExpandedTarget
                        // LiveData.
                        updateLiveDataRegistration(2, vmIsExpandedTarget);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isExpandedTarget.getValue())
                        isExpandedTarget = androidx.databinding.ViewDataBinding.safeUnbox(vmIsExpandedTarget != null ? vmIsExpandedTarget.getValue() : null);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(isExpandedTarget) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(headerStatus.getContext(), isExpandedTarget ? R.drawable.card_grey : R.drawable.card_radius_bottom_white)
                        headerStatusAndroidDrawableCardGreyHeaderStatusAndroidDrawableCardRadiusBottomWhite = androidx.appcompat.content.res.AppCompatResources.getDrawable(headerStatus.getContext(), isExpandedTarget ? R.drawable.card_grey : R.drawable.card_radius_bottom_white);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // One listener instance serves all three views; onClick passes the tapped view on to
            // the fragment.
            this.btnBack.setOnClickListener(fragmentOnClickListenerAndroidViewViewOnClickListener);
            this.icSearch.setOnClickListener(fragmentOnClickListenerAndroidViewViewOnClickListener);
            this.imgSelect.setOnClickListener(fragmentOnClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // headerStatus also gets its visibility from the 0x31 block; the two are applied
            // independently, so a change to one doesn't redo the other.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerStatus, headerStatusAndroidDrawableCardGreyHeaderStatusAndroidDrawableCardRadiusBottomWhite);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindGone(this.headerStatus, vmIsShowTargetViewGONEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSelect, imgSelectAndroidDrawableIcFavoriteOnImgSelectAndroidDrawableIcFavoriteOff);
        }
        // Runs only on a full pass. The dimension resource id itself is passed as an int, not a
        // resolved pixel size.
        if ((dirtyFlags & 0x20L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindAdapter(this.listGroup, (int) (R.dimen.dimen_12dp));
            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindAdapter(this.listSbox, (int) (R.dimen.dimen_12dp));
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.samsung.android.mobilelsm.ui.master.MasterFragment value;
        public OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.master.MasterFragment value) {
            this.value = value;
            // Returns null for a null fragment, so callers set no listener rather than one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having been given a non-null fragment, which is the only case
            // where this instance is handed out.
            this.value.onClickListener(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isShowTarget
        flag 1 (0x2L): vm.isSelectedStar
        flag 2 (0x4L): vm.isExpandedTarget
        flag 3 (0x8L): fragment
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(vm.isSelectedStar.getValue()) ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off
        flag 7 (0x80L): safeUnbox(vm.isSelectedStar.getValue()) ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off
        flag 8 (0x100L): safeUnbox(vm.isExpandedTarget.getValue()) ? R.drawable.card_grey : R.drawable.card_radius_bottom_white
        flag 9 (0x200L): safeUnbox(vm.isExpandedTarget.getValue()) ? R.drawable.card_grey : R.drawable.card_radius_bottom_white
    flag mapping end*/
}
