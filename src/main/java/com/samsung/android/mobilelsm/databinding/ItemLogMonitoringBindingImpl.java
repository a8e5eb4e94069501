/*
 * Concrete binding for item_log_monitoring. It writes a log item's data into logContent, and a
 * bracketed date format plus device address into logDate. Each setter stores its value, ORs in its
 * own dirty bit, sends a property change and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the text views whose inputs changed. The bits
 * are 0x1 for the log item, 0x2 for the date format and 0x4 for full invalidation.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLogMonitoringBindingImpl extends ItemLogMonitoringBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With sViewsWithIds null, no view is looked up by id; mapBindings finds all three by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLogMonitoringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is logDate and 2 is logContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLogMonitoringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.logContent.setTag(null);
        this.logDate.setTag(null);
        // The root has no field in the base class, so it is kept here and its tag is cleared like
        // the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which both masks in executeBindings include, so both
                // text views are rewritten.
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
        // 34: logItem, 13: dateFormat
        if (34 == variableId) {
            setLogItem((com.samsung.android.log.model.LogMonitoring) variable);
        }
        else if (13 == variableId) {
            setDateFormat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogItem(@Nullable com.samsung.android.log.model.LogMonitoring LogItem) {
        this.mLogItem = LogItem;
        synchronized(this) {
            // The OR keeps a bit set by the other setter, so one pass applies both changes.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that variable 34 changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable java.lang.String DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn that variable 13 changed.
        notifyPropertyChanged(13);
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
            // Copies and clears under the lock, so a setter running during the pass sets its bit
            // for the next one.
            mDirtyFlags = 0;
        }
        com.samsung.android.log.model.LogMonitoring logItem = mLogItem;
        java.lang.String dateFormat = mDateFormat;
        java.lang.String logItemData = null;
        java.lang.String logItemDeviceAddressDateFormat = null;
        java.lang.String logItemDeviceAddress = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means a new log item or invalidation; a date format change alone (0x2 & 0x5 ==
            // 0) leaves logContent as it is.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (logItem != null) {
                        // read logItem.data
                        logItemData = logItem.getData();
                    }
            }

                    // Read whenever any bit is set, because logDate depends on both variables;
                    // with a null item the address stays null.
                    if (logItem != null) {
                        // read logItem.deviceAddress
                        logItemDeviceAddress = logItem.getDeviceAddress();
                    }


                    // read ("[") + (dateFormat)
                    logItemDeviceAddressDateFormat = ("[") + (dateFormat);


                    // read (("[") + (dateFormat)) + ("] ")
                    logItemDeviceAddressDateFormat = (logItemDeviceAddressDateFormat) + ("] ");

                    // read ((("[") + (dateFormat)) + ("] ")) + (" ")
                    logItemDeviceAddressDateFormat = ((logItemDeviceAddressDateFormat) + (" "));

                    // read (((("[") + (dateFormat)) + ("] ")) + (" ")) + (logItem.deviceAddress)
                    logItemDeviceAddressDateFormat = (logItemDeviceAddressDateFormat) + (logItemDeviceAddress);
        }
        // Only a new log item or invalidation refreshes logContent; logItemData stays null when
        // logItem is null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logContent, logItemData);
        }
        // Any of the three bits rebuilds logDate. For example, date format "T" and address "D1"
        // give "[T]  D1", with two spaces because "] " and " " are both appended. A null format or
        // address appears as the text null through string concatenation.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logDate, logItemDeviceAddressDateFormat);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
