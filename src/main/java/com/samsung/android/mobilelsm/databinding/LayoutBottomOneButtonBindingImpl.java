/*
 * Binds a single button, btnRight, to two values: a dim flag passed to ViewBinding.bindDim and a
 * click handler that receives the clicked view. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * instance lock and does only the view work they call for. The click listener is attached once, on
 * the full pass the constructor starts, and it reads the current handler at click time, so
 * replacing the handler needs no view update.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.generated.callback.OnClickListener;

public class LayoutBottomOneButtonBindingImpl extends LayoutBottomOneButtonBinding implements OnClickListener.Listener {

    /**
     * Both stay null because this layout has no included layouts and no views found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills a one-slot array, and the root view itself lands in slot 0 and becomes
     * btnRight.
     */
    public LayoutBottomOneButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutBottomOneButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the tag left on the button once it has been mapped.
        this.btnRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs only after mCallback1 exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single bit 0x4 already triggers every branch in
                // executeBindings, and it also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 17 goes to setDimButton and id 37 to setOnClickEvent. Any other id changes nothing and
     * returns false. For id 17 a null value throws NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setDimButton((boolean) variable);
        }
        else if (37 == variableId) {
            setOnClickEvent((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDimButton(boolean DimButton) {
        this.mDimButton = DimButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setOnClickEvent(@Nullable kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        // Bit 0x2 drives no branch in executeBindings, because the click callback reads
        // mOnClickEvent directly.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after the first pass, setDimButton(true) leaves flags 0x1. 0x1 & 0x5 is nonzero, so
     * bindDim runs; 0x1 & 0x4 is zero, so the listener is not set again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setter that runs during the pass sets its
        // bit afresh for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dimButton = mDimButton;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onClickEvent = mOnClickEvent;

        if ((dirtyFlags & 0x5L) != 0) {

            com.samsung.android.mobilelsm.utils.binding.ViewBinding.bindDim(this.btnRight, dimButton);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRight.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickEvent
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onClickEvent = mOnClickEvent;
        // onClickEvent != null
        boolean onClickEventJavaLangObjectNull = false;
        // onClickEvent.invoke(callbackArg_0)


        onClickEventJavaLangObjectNull = (onClickEvent) != (null);
        // With no handler set, a click does nothing; the source id is not checked because
        // mCallback1 is the only listener.
        if (onClickEventJavaLangObjectNull) {
            onClickEvent.invoke(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dimButton
        flag 1 (0x2L): onClickEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
