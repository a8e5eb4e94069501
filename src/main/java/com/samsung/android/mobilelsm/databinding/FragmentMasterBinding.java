package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.master.MasterFragment;
import com.samsung.android.mobilelsm.ui.master.MasterViewModel;
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView;

/**
 * Base binding for fragment_master. Views are filled in once by the generated subclass, and the
 * two bindable variables are set only through the abstract setters.
 */
public abstract class FragmentMasterBinding extends ViewDataBinding {

    public final AppCompatImageView btnBack;

    public final ExpandCollapseView headerStatus;

    public final AppCompatImageView icSearch;

    public final AppCompatImageView imgSelect;

    public final LinearLayout layoutListDevice;

    public final RecyclerView listGroup;

    public final RecyclerView listSbox;

    public final LinearLayout llTargetDevicesCover;

    public final FragmentContainerView navHostFragment;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView title;

    public final Toolbar toolbar;

    @Bindable
    protected MasterFragment mFragment;

    @Bindable
    protected MasterViewModel mVm;

    /**
     * Sets up the {@link ViewDataBinding} and the views of the layout.
     *
     * @param _bindingComponent The binding component passed to the base binding.
     * @param _root The root View of the inflated layout.
     * @param _localFieldCount The number of local observable fields.
     * @param btnBack The injected btnBack View.
     * @param headerStatus The injected headerStatus View.
     * @param icSearch The injected icSearch View.
     * @param imgSelect The injected imgSelect View.
     * @param layoutListDevice The injected layoutListDevice View.
     * @param listGroup The injected listGroup View.
     * @param listSbox The injected listSbox View.
     * @param llTargetDevicesCover The injected llTargetDevicesCover View.
     * @param navHostFragment The injected navHostFragment View.
     * @param refreshLayout The injected refreshLayout View.
     * @param title The injected title View.
     * @param toolbar The injected toolbar View.
     */
    protected FragmentMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, ExpandCollapseView headerStatus, AppCompatImageView icSearch,
      AppCompatImageView imgSelect, LinearLayout layoutListDevice, RecyclerView listGroup,
      RecyclerView listSbox, LinearLayout llTargetDevicesCover, FragmentContainerView navHostFragment,
      SwipeRefreshLayout refreshLayout, TextView title, Toolbar toolbar) {
        // _localFieldCount sets how many observable slots the base class reserves; it has to match
        // the slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.headerStatus = headerStatus;
        this.icSearch = icSearch;
        this.imgSelect = imgSelect;
        this.layoutListDevice = layoutListDevice;
        this.listGroup = listGroup;
        this.listSbox = listSbox;
        this.llTargetDevicesCover = llTargetDevicesCover;
        this.navHostFragment = navHostFragment;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentMasterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMasterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so inflating any other layout through this class produces a
        // binding of the wrong type.
        return ViewDataBinding.<FragmentMasterBinding>inflateInternal(inflater, R.layout.fragment_master, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMasterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent without attaching, so layout params from a container are not
        // applied; the caller must attach the root itself.
        return ViewDataBinding.<FragmentMasterBinding>inflateInternal(inflater, R.layout.fragment_master, null, false, component);
    }

    public static FragmentMasterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMasterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from fragment_master. The view must
        // carry the tags that layout generates for binding.
        return (FragmentMasterBinding)bind(component, view, R.layout.fragment_master);
    }

    /**
     * Gets the fragment
     */
    public MasterFragment getFragment() {
        // Returns whatever was last set and may be null, since setFragment accepts null.
        return mFragment;
    }

    /**
     * Gets the vm
     */
    public MasterViewModel getVm() {
        // May be null until setVm is called; subclasses read this field when they bind.
        return mVm;
    }

    public abstract void setFragment(@Nullable MasterFragment fragment);

    public abstract void setVm(@Nullable MasterViewModel vm);

}
