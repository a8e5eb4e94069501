/*
 * Abstract data-binding class for the fragment_multi_link_h_d_r layout: it holds final references
 * to the layout's views and a bindable MultiLinkHDRViewModel. A concrete subclass supplies setVm
 * and the code that rebinds the views. The static inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, which creates the concrete binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.multilink.MultiLinkHDRViewModel;

public abstract class FragmentMultiLinkHDRBinding extends ViewDataBinding {
    public final TextView btnOk;
    public final MaterialCheckBox chbAll;
    public final ProgressBar circleProgress;
    public final Guideline glLeft;
    public final Guideline glRight;
    public final LinearLayout layoutButton;
    public final LinearLayout layoutProcessBar;
    public final LinearLayout layoutRoot;
    public final RecyclerView rcvSbox;
    public final TextView status;
    public final AppCompatTextView tvAll;
    public final AppCompatTextView tvGuide;
    public final AppCompatTextView tvSelectItems;
    /**
     * Written only through setVm in the subclass; getVm returns it unchanged, and it is null until
     * setVm is first called.
     */
    @Bindable
    protected MultiLinkHDRViewModel mVm;

    /**
     * The views arrive already located by the subclass, so this constructor only stores them.
     * _localFieldCount is the number of observable slots the base class tracks; the subclass
     * passes 3, one per LiveData it observes.
     */
    protected FragmentMultiLinkHDRBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOk, MaterialCheckBox chbAll, ProgressBar circleProgress, Guideline glLeft, Guideline glRight, LinearLayout layoutButton, LinearLayout layoutProcessBar, LinearLayout layoutRoot, RecyclerView rcvSbox, TextView status, AppCompatTextView tvAll, AppCompatTextView tvGuide, AppCompatTextView tvSelectItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.chbAll = chbAll;
        this.circleProgress = circleProgress;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.layoutButton = layoutButton;
        this.layoutProcessBar = layoutProcessBar;
        this.layoutRoot = layoutRoot;
        this.rcvSbox = rcvSbox;
        this.status = status;
        this.tvAll = tvAll;
        this.tvGuide = tvGuide;
        this.tvSelectItems = tvSelectItems;
    }

    public abstract void setVm(MultiLinkHDRViewModel vm);

    public MultiLinkHDRViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot false, root is used only for layout parameters and the caller adds the
     * returned root view itself.
     */
    public static FragmentMultiLinkHDRBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMultiLinkHDRBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_multi_link_h_d_r and returns the binding
        // created for it, cast to this type.
        return ViewDataBinding.<FragmentMultiLinkHDRBinding>inflateInternal(inflater, R.layout.fragment_multi_link_h_d_r, root, attachToRoot, component);
    }
    public static FragmentMultiLinkHDRBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMultiLinkHDRBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentMultiLinkHDRBinding>inflateInternal(inflater, R.layout.fragment_multi_link_h_d_r, null, false, component);
    }
    public static FragmentMultiLinkHDRBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMultiLinkHDRBinding bind(View view, Object component) {
        // Binds a view already inflated from the same layout id, casting the base-class result to
        // this type.
        return (FragmentMultiLinkHDRBinding)bind(component, view, R.layout.fragment_multi_link_h_d_r);
    }
}
