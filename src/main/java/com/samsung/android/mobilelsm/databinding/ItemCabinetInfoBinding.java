/*
 * Holds the views of the item_cabinet_info layout, a table of six title and contents TextView
 * pairs aligned on one guideline. No bindable variables are declared, so the binding only gives
 * typed access to these views. A concrete subclass finds the views and passes them to the
 * constructor, which stores each in a final field. Static inflate and bind methods create a
 * binding by inflating the layout or by wrapping an already-inflated view.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCabinetInfoBinding extends ViewDataBinding {

    /**
     * The contents views sit opposite the title views of the same suffix (display, ic, power, LED
     * open detection, serial number, software version).
     */
    @NonNull
    public final android.widget.TextView contentsDisplay;
    @NonNull
    public final android.widget.TextView contentsIc;
    @NonNull
    public final android.widget.TextView contentsLedOpenDetection;
    @NonNull
    public final android.widget.TextView contentsPower;
    @NonNull
    public final android.widget.TextView contentsSerialNumber;
    @NonNull
    public final android.widget.TextView contentsSwVersion;
    /**
     * Both columns are placed against this guideline.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glLeft;
    @NonNull
    public final android.widget.TextView titleDisplay;
    @NonNull
    public final android.widget.TextView titleIc;
    @NonNull
    public final android.widget.TextView titleLedOpenDetection;
    @NonNull
    public final android.widget.TextView titlePower;
    @NonNull
    public final android.widget.TextView titleSerialNumber;
    @NonNull
    public final android.widget.TextView titleSwVersion;

    /**
     * Parameters come in alphabetical order (contents, guideline, titles), which the subclass must
     * match when casting its mapped views.
     */
    protected ItemCabinetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentsDisplay
        , android.widget.TextView contentsIc
        , android.widget.TextView contentsLedOpenDetection
        , android.widget.TextView contentsPower
        , android.widget.TextView contentsSerialNumber
        , android.widget.TextView contentsSwVersion
        , androidx.constraintlayout.widget.Guideline glLeft
        , android.widget.TextView titleDisplay
        , android.widget.TextView titleIc
        , android.widget.TextView titleLedOpenDetection
        , android.widget.TextView titlePower
        , android.widget.TextView titleSerialNumber
        , android.widget.TextView titleSwVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsDisplay = contentsDisplay;
        this.contentsIc = contentsIc;
        this.contentsLedOpenDetection = contentsLedOpenDetection;
        this.contentsPower = contentsPower;
        this.contentsSerialNumber = contentsSerialNumber;
        this.contentsSwVersion = contentsSwVersion;
        this.glLeft = glLeft;
        this.titleDisplay = titleDisplay;
        this.titleIc = titleIc;
        this.titleLedOpenDetection = titleLedOpenDetection;
        this.titlePower = titlePower;
        this.titleSerialNumber = titleSerialNumber;
        this.titleSwVersion = titleSwVersion;
    }
    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static ItemCabinetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCabinetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_cabinet_info and returns the binding tied to its root.
        return ViewDataBinding.<ItemCabinetInfoBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.item_cabinet_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCabinetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, using the supplied binding component.
     */
    @NonNull
    @Deprecated
    public static ItemCabinetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemCabinetInfoBinding>inflateInternal(inflater, com.samsung.android.mobilelsm.R.layout.item_cabinet_info, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from item_cabinet_info instead of creating a new one.
     */
    @NonNull
    public static ItemCabinetInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCabinetInfoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemCabinetInfoBinding)bind(bindingComponent, view, com.samsung.android.mobilelsm.R.layout.item_cabinet_info);
    }
}
