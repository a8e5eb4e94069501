/*
 * Declares the monitoring screen's binding type: it exposes the laid-out views as final fields,
 * holds the bindable fragment variable, and offers static factories that either inflate layout
 * fragment_monitoring or attach to an existing view. The short inflate and bind overloads fill in
 * the default binding component and call the overloads that take a component, and these hand the
 * work to ViewDataBinding with the layout's resource id.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.homecontent.monitoring.MonitoringFragment;

public abstract class FragmentMonitoringBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView buttonMore;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCommunications;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLog;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchCommunications;
    @NonNull
    public final android.widget.TextView titleCommunications;
    /**
     * Fragment variable read by the implementing class while binding. It changes only through
     * setFragment.
     */
    @Bindable
    protected MonitoringFragment mFragment;

    /**
     * Stores the view references found by the subclass. _localFieldCount tells the base class how
     * many observable slots to track.
     */
    protected FragmentMonitoringBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView buttonMore, androidx.constraintlayout.widget.ConstraintLayout layoutCommunications,
        androidx.recyclerview.widget.RecyclerView rvLog,
        androidx.appcompat.widget.SwitchCompat switchCommunications,
        android.widget.TextView titleCommunications) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMore = buttonMore;
        this.layoutCommunications = layoutCommunications;
        this.rvLog = rvLog;
        this.switchCommunications = switchCommunications;
        this.titleCommunications = titleCommunications;
    }
    /**
     * Implemented by the subclass, which also marks the fragment dirty and requests a rebind.
     */
    public abstract void setFragment(@Nullable MonitoringFragment Fragment);
    @Nullable
    public MonitoringFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_monitoring under the given parent, attached only if
        // attachToRoot is true.
        return ViewDataBinding.<FragmentMonitoringBinding>inflateInternal(inflater, R.layout.fragment_monitoring, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentMonitoringBinding>inflateInternal(inflater, R.layout.fragment_monitoring, null, false, component);
    }
    public static FragmentMonitoringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMonitoringBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that has already been inflated from fragment_monitoring,
        // and casts the result to this type.
        return (FragmentMonitoringBinding)bind(component, view, R.layout.fragment_monitoring);
    }
}
