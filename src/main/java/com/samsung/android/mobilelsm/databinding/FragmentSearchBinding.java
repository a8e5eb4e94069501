package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.samsung.android.mobilelsm.R;

/**
 * Binding for the fragment_search layout. Each public field holds one view from that layout, typed
 * as declared there and fixed once the binding is built.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    protected FragmentSearchBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, ConstraintLayout fragmentSearch, Guideline guideline,
                                    RecyclerView listFeature, ChipGroup recentlyHistory, SearchView searchView,
                                    TextView title, Toolbar toolbar) {
        // The base class must be set up with the component and root before the view fields are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentSearch = fragmentSearch;
        this.guideline = guideline;
        this.listFeature = listFeature;
        this.recentlyHistory = recentlyHistory;
        this.searchView = searchView;
        this.title = title;
        this.toolbar = toolbar;
    }

    public final ConstraintLayout fragmentSearch;

    public final Guideline guideline;

    public final RecyclerView listFeature;

    public final ChipGroup recentlyHistory;

    public final SearchView searchView;

    public final TextView title;

    public final Toolbar toolbar;

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Whether the result is attached to root is left to
        // attachToRoot, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_search and returns the binding for that layout; the caller
        // gets it as this abstract type.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }

    /**
     * Binds to a view that was already inflated from fragment_search instead of inflating a new
     * one.
     */
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is fragment_search.
        return (FragmentSearchBinding) bind(component, view, R.layout.fragment_search);
    }
}
