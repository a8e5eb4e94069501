/*
 * Keeps the progress bar and the pattern list of the test-pattern screen in step with the view
 * model's load state. Setting the view model, a change of its state LiveData, or invalidateAll
 * each OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits, re-registers the LiveData observer and picks the two visibilities. While the state
 * holds LOADING the progress bar shows and the list is gone; any other value, including null,
 * flips both.
 */
package com.samsung.android.mobilelsm.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.homecontent.testpattern.TestPatternViewModel;

public class FragmentTestPatternBindingImpl extends FragmentTestPatternBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array; slots 0
     * to 2 are found through view tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideline, 3);
        sViewsWithIds.put(R.id.rightGuideline, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
    }

    /**
     * mapBindings walks the view tree into a six-slot array, which the private constructor then
     * unpacks into typed views.
     */
    public FragmentTestPatternBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTestPatternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: slot 0 holds the view model's state LiveData.
        // Array slots line up with sViewsWithIds and with the tags of the bound views.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[3]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[2]
            , (Guideline) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tags used by mapBindings so they don't stay on the views after lookup.
        this.layoutRoot.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerViewPattern.setTag(null);
        // Links the root view to this binding so later lookups from the root find it.
        setRootTag(root);
        // Forces a first full pass; this replaces the all-ones start value of mDirtyFlags with the
        // single 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks everything; it falls inside the 0xd mask in executeBindings, so the
                // state is read again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one added by setViewmodel or by a LiveData
        // change not yet bound.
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
        // Ids that match neither branch return false, so the caller knows this layout has no such
        // variable.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.homecontent.testpattern.TestPatternFragment) variable);
        }
        else if (58 == variableId) {
            setViewmodel((TestPatternViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.homecontent.testpattern.TestPatternFragment Fragment) {
        // Only stored; no dirty bit or rebind follows, since executeBindings never reads
        // mFragment.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewmodel(@Nullable TestPatternViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 marks a new view model; it lies in the 0xd mask, so the next pass reads the
            // state from the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state LiveData registered in executeBindings, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelState((androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelState(androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState> ViewmodelState, int fieldId) {
        // fieldId 0 marks a change of the whole LiveData value; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving while this runs sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState viewmodelStateGetValue = null;
        boolean viewmodelStateEnumSwitchGetValueEqualsLOADING = false;
        androidx.lifecycle.LiveData<com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState> viewmodelState = null;
        int viewmodelStateEnumSwitchGetValueViewVISIBLEViewGONE = 0;
        int viewmodelStatePlaceholderViewGONEViewVISIBLE = 0;
        com.samsung.android.mobilelsm.ui.homecontent.testpattern.TestPatternViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.state
                    viewmodelState = viewmodel.getState();
                }
                // Moves the observer of slot 0 to the current LiveData; with a null view model it
                // drops the old registration, so a stale state no longer triggers rebinds.
                updateLiveDataRegistration(0, viewmodelState);


                // With no view model or no LiveData the value stays null, which is then treated as
                // not loading.
                if (viewmodelState != null) {
                    // read viewmodel.state.getValue()
                    viewmodelStateGetValue = viewmodelState.getValue();
                }


                // read viewmodel.state.getValue() == com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState.LOADING
                viewmodelStateEnumSwitchGetValueEqualsLOADING = (viewmodelStateGetValue) == (com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState.LOADING);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelStateEnumSwitchGetValueEqualsLOADING) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(!viewmodelStateEnumSwitchGetValueEqualsLOADING) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewmodel.state.getValue() == com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState.LOADING ? android.view.View.VISIBLE : android.view.View.GONE
                viewmodelStateEnumSwitchGetValueViewVISIBLEViewGONE = ((viewmodelStateGetValue) == (com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState.LOADING)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewmodel.state.getValue() != com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState.LOADING ? android.view.View.VISIBLE : android.view.View.GONE
                viewmodelStatePlaceholderViewGONEViewVISIBLE = ((viewmodelStateGetValue) != (com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.LoadPatternState.LOADING)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: state LOADING gives the progress bar VISIBLE and the list GONE; a null or any
        // other value gives the progress bar GONE and the list VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewmodelStateEnumSwitchGetValueViewVISIBLEViewGONE);
            this.recyclerViewPattern.setVisibility(viewmodelStatePlaceholderViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
