/*
 * Concrete binding for the color-space layout that keeps three slider bindings in step with the
 * view model's red, green and blue LiveData values. Setting a model, a LiveData change or a
 * nested-binding change sets a bit in mDirtyFlags and requests a rebind; executeBindings then
 * takes the bits, re-reads and re-observes only the affected channels, writes each value into its
 * slider, and flushes the three nested bindings. A lifecycle owner must be set for the LiveData
 * observers to deliver changes, and it is forwarded to every nested binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

public class FragmentColorSpaceBindingImpl extends FragmentColorSpaceBinding {

    /**
     * Seven slots in all: the three includes sit inside slot 1 (llContent) and take slots 2, 3 and
     * 4, each inflated from layout_color_wb_control.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_color_wb_control", "layout_color_wb_control", "layout_color_wb_control"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_color_wb_control,
                R.layout.layout_color_wb_control,
                R.layout.layout_color_wb_control});
        // Views that have ids but no expressions are found by id and stored in slots 5
        // (functionList) and 6 (button_reset).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.functionList, 5);
        sViewsWithIds.put(R.id.button_reset, 6);
    }

    public FragmentColorSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a seven-entry array indexed by the slot
        // numbers above; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentColorSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed-field slots match localFieldId 0 to 5 in onFieldChange; the casts follow
        // the base constructor's order, so slot 4 becomes blueSeekBar, 3 greenSeekBar and 2
        // redSeekBar.
        super(bindingComponent, root, 6
            , (com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding) bindings[2]
            );
        // Linking each nested binding to this one lets its rebinding run from this binding's
        // passes.
        setContainedBinding(this.blueSeekBar);
        setContainedBinding(this.greenSeekBar);
        // Clearing the tags that mapBindings used to locate these views keeps them from being
        // matched again later.
        this.llContent.setTag(null);
        this.parent.setTag(null);
        setContainedBinding(this.redSeekBar);
        // Storing this binding on the root lets a later bind or lookup on the same view return
        // this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone suffices because every channel mask below (0xc2, 0xc4, 0xc8) contains
                // it, so a full invalidate re-reads all three channels.
                mDirtyFlags = 0x80L;
        }
        redSeekBar.invalidateAll();
        greenSeekBar.invalidateAll();
        blueSeekBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has dirty bits or any nested binding does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (redSeekBar.hasPendingBindings()) {
            return true;
        }
        if (greenSeekBar.hasPendingBindings()) {
            return true;
        }
        if (blueSeekBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the id that setViewModel also notifies with; any other id leaves state unchanged
        // and returns false.
        if (57 == variableId) {
            setViewModel((com.samsung.android.mobilelsm.ui.colorSpace.ColorSpaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.samsung.android.mobilelsm.ui.colorSpace.ColorSpaceViewModel ViewModel) {
        // The model is stored before the bit is set so the next executeBindings reads the new one;
        // 0x40 is in all three channel masks, so every channel is re-read and re-observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observation needs an owner, and passing the same owner keeps the nested
        // bindings observing on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        redSeekBar.setLifecycleOwner(lifecycleOwner);
        greenSeekBar.setLifecycleOwner(lifecycleOwner);
        blueSeekBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 1, 2 and 3 are the LiveData registered
        // in executeBindings; returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBlueSeekBar((com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding) object, fieldId);
            case 1 :
                return onChangeViewModelGreen((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBlue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelRed((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeRedSeekBar((com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding) object, fieldId);
            case 5 :
                return onChangeGreenSeekBar((com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper below sets only its own bit for fieldId 0, which signals that the whole
     * object changed; any other fieldId returns false and requests nothing.
     */
    private boolean onChangeBlueSeekBar(com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding BlueSeekBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGreen(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelGreen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBlue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBlue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRed(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRedSeekBar(com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding RedSeekBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGreenSeekBar(com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding GreenSeekBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps one model for the whole pass even if setViewModel runs
        // meanwhile.
        com.samsung.android.mobilelsm.ui.colorSpace.ColorSpaceViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRed = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGreen = null;
        java.lang.Integer viewModelGreenGetValue = null;
        java.lang.Integer viewModelBlueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBlue = null;
        java.lang.Integer viewModelRedGetValue = null;

        // 0xce is 0x80|0x40|0x08|0x04|0x02, so when only nested-binding bits (0x1, 0x10, 0x20) are
        // set, no model data is read.
        if ((dirtyFlags & 0xceL) != 0) {


            // Example: a blue LiveData change sets 0x4; 0x4 & 0xc2 is 0, so green is skipped,
            // while 0x4 & 0xc4 is nonzero, so blue alone is re-read.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.green
                        viewModelGreen = viewModel.getGreen();
                    }
                    // Registering in slot 1 routes later green changes to onChangeViewModelGreen;
                    // with no model a null is registered, which removes the observer of the old
                    // LiveData.
                    updateLiveDataRegistration(1, viewModelGreen);


                    // The value stays null when the model, the LiveData or its current value is
                    // null, and that null is passed to the sliders as is.
                    if (viewModelGreen != null) {
                        // read viewModel.green.getValue()
                        viewModelGreenGetValue = viewModelGreen.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blue
                        viewModelBlue = viewModel.getBlue();
                    }
                    updateLiveDataRegistration(2, viewModelBlue);


                    if (viewModelBlue != null) {
                        // read viewModel.blue.getValue()
                        viewModelBlueGetValue = viewModelBlue.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.red
                        viewModelRed = viewModel.getRed();
                    }
                    updateLiveDataRegistration(3, viewModelRed);


                    if (viewModelRed != null) {
                        // read viewModel.red.getValue()
                        viewModelRedGetValue = viewModelRed.getValue();
                    }
            }
        }
        // The same masks gate the writes, so a slider is updated only in a pass that read its
        // channel, and progress and value always receive the same number.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.blueSeekBar.setProgress(viewModelBlueGetValue);
            this.blueSeekBar.setValue(viewModelBlueGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.greenSeekBar.setProgress(viewModelGreenGetValue);
            this.greenSeekBar.setValue(viewModelGreenGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.redSeekBar.setProgress(viewModelRedGetValue);
            this.redSeekBar.setValue(viewModelRedGetValue);
        }
        // Nested bindings are flushed on every pass regardless of the flags, which is how their
        // own pending changes reach the screen.
        executeBindingsOn(redSeekBar);
        executeBindingsOn(greenSeekBar);
        executeBindingsOn(blueSeekBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blueSeekBar
        flag 1 (0x2L): viewModel.green
        flag 2 (0x4L): viewModel.blue
        flag 3 (0x8L): viewModel.red
        flag 4 (0x10L): redSeekBar
        flag 5 (0x20L): greenSeekBar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
