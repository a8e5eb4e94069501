/*
 * Concrete binding for the two-button bar: a root LinearLayout in slot 0, btnLeft in slot 1 and
 * btnRight in slot 2. Each setter records its own dirty bit and requests a rebind, and
 * invalidateAll sets the bit for a full pass. executeBindings re-dims a button only when its own
 * bit or the full-pass bit is set, and it attaches the two click listeners only on the full pass.
 * Both listeners funnel into _internalCallbackOnClick, which forwards the clicked view to the one
 * shared handler.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.generated.callback.OnClickListener;

public class LayoutBottomTwoButtonsBindingImpl extends LayoutBottomTwoButtonsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The source ids do not follow the field names: mCallback2 carries id 1 and goes on btnLeft,
     * while mCallback3 carries id 2 and goes on btnRight.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutBottomTwoButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for the root and the two buttons; no views are listed by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBottomTwoButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags on both buttons and the root once mapping is done.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Must follow the creation of both callbacks, because the full pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x8 alone; every mask in executeBindings includes 0x8,
                // so this one bit redoes all view work.
                mDirtyFlags = 0x8L;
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
        // Ids 18 and 19 go to the left and right dim setters and id 37 to the handler; an unknown
        // id returns false. A null value for a boolean id throws when it is unboxed.
        boolean variableSet = true;
        if (18 == variableId) {
            setDimLeftButton((boolean) variable);
        }
        else if (37 == variableId) {
            setOnClickEvent((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else if (19 == variableId) {
            setDimRightButton((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDimLeftButton(boolean DimLeftButton) {
        this.mDimLeftButton = DimLeftButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setOnClickEvent(@Nullable kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        // Bit 0x2 drives no view update, because clicks read the current handler directly.
        super.requestRebind();
    }
    public void setDimRightButton(boolean DimRightButton) {
        this.mDimRightButton = DimRightButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: setDimRightButton(false) alone gives flags 0x4. 0x4 & 0x9 is zero, so btnLeft
        // is left alone; 0x4 & 0x8 is zero, so the listeners stay; 0x4 & 0xc is nonzero, so only
        // btnRight is re-dimmed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released, so a setter running in between can have
        // its newer value applied here; its bit then causes one more, harmless pass.
        boolean dimLeftButton = mDimLeftButton;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onClickEvent = mOnClickEvent;
        boolean dimRightButton = mDimRightButton;

        if ((dirtyFlags & 0x9L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnLeft, dimLeftButton);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnLeft.setOnClickListener(mCallback2);
            this.btnRight.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnRight, dimRightButton);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the left (1) and right (2) buttons are wired
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // onClickEvent
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onClickEvent = mOnClickEvent;
        // onClickEvent != null
        boolean onClickEventJavaLangObjectNull = false;
        // onClickEvent.invoke(callbackArg_0)


        onClickEventJavaLangObjectNull = (onClickEvent) != (null);
        // With no handler set, a click on either button does nothing; when a handler is set, it
        // gets the clicked button as its argument.
        if (onClickEventJavaLangObjectNull) {
            onClickEvent.invoke(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dimLeftButton
        flag 1 (0x2L): onClickEvent
        flag 2 (0x4L): dimRightButton
        flag 3 (0x8L): null
    flag mapping end*/
}
