/*
 * Abstract data-binding class for the fragment_new_auto_layout layout: it holds final references
 * to the layout's views, two nested bindings and a bindable NewAutoLayoutViewModel. A concrete
 * subclass supplies setVm and the code that applies the view model to these views. The static
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding, which
 * creates the concrete binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.core.autolayout.ui.DrawBorder;
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView;
import com.samsung.android.mobilelsm.ui.newautolayout.NewAutoLayoutViewModel;
import com.samsung.android.mobilelsm.ui.newautolayout.TableDrawFrame;

public abstract class FragmentNewAutoLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView btBack;
    public final TextView btDone;
    public final AppCompatImageView btGuide;
    public final AppCompatToggleButton btShowHideImage;
    public final AppCompatButton btStart;
    public final View dimView;
    public final DrawBorder drawBorder;
    public final TableDrawFrame drawScreen;
    public final FrameLayout frCamera;
    public final Guideline glLeft;
    public final Guideline glLeft2;
    public final Guideline glLeftForStartBtn;
    public final Guideline glRight;
    public final Guideline glRight8;
    public final Guideline glRightForStartBtn;
    public final AppCompatImageView ivResult;
    public final FrameLayout layoutSbox;
    /**
     * A binding object rather than a view, so its child views are reached through its own fields,
     * and its root is the view placed in this layout.
     */
    public final ItemSboxBinding layoutSboxItem;
    public final RelativeLayout pgContainer;
    /**
     * Also a nested binding; its views are reached through its own fields.
     */
    public final DialogProgressNewAutoLayoutBinding progressView;
    public final GCameraView sfCamera;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final TextView txtGuide;
    public final TextView txtToolbar;
    /**
     * Written only through setVm in the subclass; getVm returns it as stored, and it is null until
     * setVm is first called.
     */
    @Bindable
    protected NewAutoLayoutViewModel mVm;

    /**
     * Stores the views and nested bindings the subclass has already located. _localFieldCount is
     * the number of observable slots the base class tracks for this binding.
     */
    protected FragmentNewAutoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btBack, TextView btDone, AppCompatImageView btGuide, AppCompatToggleButton btShowHideImage, AppCompatButton btStart, View dimView, DrawBorder drawBorder, TableDrawFrame drawScreen, FrameLayout frCamera, Guideline glLeft, Guideline glLeft2, Guideline glLeftForStartBtn, Guideline glRight, Guideline glRight8, Guideline glRightForStartBtn, AppCompatImageView ivResult, FrameLayout layoutSbox, ItemSboxBinding layoutSboxItem, RelativeLayout pgContainer, DialogProgressNewAutoLayoutBinding progressView, GCameraView sfCamera, Toolbar toolbar, AppBarLayout toolbarLayout, TextView txtGuide, TextView txtToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btDone = btDone;
        this.btGuide = btGuide;
        this.btShowHideImage = btShowHideImage;
        this.btStart = btStart;
        this.dimView = dimView;
        this.drawBorder = drawBorder;
        this.drawScreen = drawScreen;
        this.frCamera = frCamera;
        this.glLeft = glLeft;
        this.glLeft2 = glLeft2;
        this.glLeftForStartBtn = glLeftForStartBtn;
        this.glRight = glRight;
        this.glRight8 = glRight8;
        this.glRightForStartBtn = glRightForStartBtn;
        this.ivResult = ivResult;
        this.layoutSbox = layoutSbox;
        this.layoutSboxItem = layoutSboxItem;
        this.pgContainer = pgContainer;
        this.progressView = progressView;
        this.sfCamera = sfCamera;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.txtGuide = txtGuide;
        this.txtToolbar = txtToolbar;
    }

    /**
     * Implementations store the view model in mVm and schedule a rebind so the views reflect it.
     */
    public abstract void setVm(NewAutoLayoutViewModel vm);

    public NewAutoLayoutViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot false, root is used only for layout parameters and the caller attaches the
     * returned root view itself.
     */
    public static FragmentNewAutoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewAutoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_new_auto_layout and returns the binding
        // created for it, cast to this type.
        return ViewDataBinding.<FragmentNewAutoLayoutBinding>inflateInternal(inflater, R.layout.fragment_new_auto_layout, root, attachToRoot, component);
    }
    public static FragmentNewAutoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewAutoLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentNewAutoLayoutBinding>inflateInternal(inflater, R.layout.fragment_new_auto_layout, null, false, component);
    }
    public static FragmentNewAutoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewAutoLayoutBinding bind(View view, Object component) {
        // Binds a view already inflated from fragment_new_auto_layout, casting the base-class
        // result to this type.
        return (FragmentNewAutoLayoutBinding)bind(component, view, R.layout.fragment_new_auto_layout);
    }
}
