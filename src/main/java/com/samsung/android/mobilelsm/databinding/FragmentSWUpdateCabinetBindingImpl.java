/*
 * Binds the software-update cabinet screen to SWUpdateCabinetViewModel. setViewmodel stores the
 * model, and executeBindings reads its enableUpdateButton and browseFileName LiveData to set
 * btnUpdate's enabled state and alpha, layoutFileName's visibility and tvFileName's text. Each
 * source of change sets its own bit in mDirtyFlags under a lock on this and asks for a rebind: 0x1
 * for a new enable value, 0x2 for a new file name, 0x4 for a new view model and 0x8 for a full
 * invalidate. executeBindings later takes and clears those bits and refreshes only the views they
 * affect. The two LiveData are observed as local fields 0 and 1, and onFieldChange turns their
 * callbacks back into dirty bits.
 */
package com.samsung.android.mobilelsm.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.SWUpdateCabinetViewModel;

public class FragmentSWUpdateCabinetBindingImpl extends FragmentSWUpdateCabinetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 10 hold views that are only looked up by id. Slot 0 is the root, and slots 1
        // to 3 are the three views with bound expressions, which the constructor reads straight
        // from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
        sViewsWithIds.put(R.id.tvSoftwareContent, 6);
        sViewsWithIds.put(R.id.btnBrowse, 7);
        sViewsWithIds.put(R.id.btnRemoveFile, 8);
        sViewsWithIds.put(R.id.rvSWUpdate, 9);
        sViewsWithIds.put(R.id.layoutControl, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSWUpdateCabinetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills an 11-slot array, with the root
        // at slot 0 and the id-mapped views at the slots set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSWUpdateCabinetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves two observed local fields, matching the two
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatButton) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.btnUpdate.setTag(null);
        this.layoutFileName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFileName.setTag(null);
        setRootTag(root);
        // Starting with a full invalidate makes the first executeBindings pass set every bound
        // view, even before any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 on its own makes both the
                // 0xf and the 0xe checks in executeBindings true.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor reaches invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is handled, and it goes to setViewmodel. Any other id returns false,
        // so the caller learns that nothing was bound.
        if (58 == variableId) {
            setViewmodel((SWUpdateCabinetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable SWUpdateCabinetViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 lies inside both the 0xf and the 0xe masks, so a new view model refreshes
            // the button and the file name row together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of updateLiveDataRegistration: 0 is the enable
        // flag and 1 is the file name.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEnableUpdateButton((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelBrowseFileName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEnableUpdateButton(LiveData<Boolean> ViewmodelEnableUpdateButton, int fieldId) {
        // Field id 0 marks a change of the LiveData value itself. Returning true lets the base
        // class schedule a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBrowseFileName(LiveData<String> ViewmodelBrowseFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies inside mask 0xe as well as 0xf, so a new file name refreshes
                    // the row and the text, and also the button, whose state depends on the name.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change that arrives while views are being
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelEnableUpdateButtonGetValue = false;
        java.lang.String viewmodelBrowseFileNameGetValue = null;
        float btnUpdateAndroidBooleanTrue1Float04f0 = 0;
        int layoutFileNameAndroidVisibilityViewVISIBLEViewGONE = 0;
        boolean viewmodelEnableUpdateButtonGetValueTviewmodelBrowseFileNameGetValueTrueTrueTrue1BooleanFalse = false;
        SWUpdateCabinetViewModel viewmodel = mViewmodel;
        boolean viewmodelBrowseFileNameGetValueNotNull = false;
        LiveData<java.lang.Boolean> viewmodelEnableUpdateButton = null;
        LiveData<java.lang.String> viewmodelBrowseFileName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if (viewmodel != null) {
                // read viewmodel.enableUpdateButton
                viewmodelEnableUpdateButton = viewmodel.getEnableUpdateButton();
                // read viewmodel.browseFileName
                viewmodelBrowseFileName = viewmodel.getBrowseFileName();
            }
            // Registration runs on every refresh with the current LiveData, or null when there is
            // no view model. Replacing the view model therefore moves observation to the new
            // model's LiveData.
            updateLiveDataRegistration(0, viewmodelEnableUpdateButton);
            updateLiveDataRegistration(1, viewmodelBrowseFileName);


            if (viewmodelEnableUpdateButton != null) {
                // read viewmodel.enableUpdateButton.getValue()
                viewmodelEnableUpdateButtonGetValue = viewmodelEnableUpdateButton.getValue();
            }
            if (viewmodelBrowseFileName != null) {
                // read viewmodel.browseFileName.getValue()
                viewmodelBrowseFileNameGetValue = viewmodelBrowseFileName.getValue();
            }


            // the update button is enabled only when allowed and a file name is chosen
            viewmodelEnableUpdateButtonGetValueTviewmodelBrowseFileNameGetValueTrueTrueTrue1BooleanFalse = ((ViewDataBinding.safeUnbox(viewmodelEnableUpdateButtonGetValue)) && !(TextUtils.isEmpty(viewmodelBrowseFileNameGetValue)));
            // Example: with enable true and name "fw.bin" the button is enabled at alpha 1.0. With
            // enable null, safeUnbox yields false, so the button is disabled at 0.4 whatever the
            // name is.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewmodelEnableUpdateButtonGetValueTviewmodelBrowseFileNameGetValueTrueTrueTrue1BooleanFalse) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }
                // a disabled button is drawn faded
                btnUpdateAndroidBooleanTrue1Float04f0 = ((viewmodelEnableUpdateButtonGetValueTviewmodelBrowseFileNameGetValueTrueTrueTrue1BooleanFalse) ? (1.0f) : (0.4f));


            // Mask 0xe leaves out bit 0x1, so a change to the enable flag alone does not touch the
            // file name row. With a name of "" the row is visible, but the button stays disabled
            // because TextUtils.isEmpty is true.
            if((dirtyFlags & 0xeL) != 0) {
                // the file name row is shown whenever a name is set, even an empty one
                viewmodelBrowseFileNameGetValueNotNull = viewmodelBrowseFileNameGetValue != null;
                if(viewmodelBrowseFileNameGetValueNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                layoutFileNameAndroidVisibilityViewVISIBLEViewGONE = ((viewmodelBrowseFileNameGetValueNotNull) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // View.setAlpha exists only from API 11, so older builds keep the default alpha and
            // show only the enabled state.
            if (getBuildSdkInt() >= 11) {

                    this.btnUpdate.setAlpha(btnUpdateAndroidBooleanTrue1Float04f0);
            }
            this.btnUpdate.setEnabled(viewmodelEnableUpdateButtonGetValueTviewmodelBrowseFileNameGetValueTrueTrueTrue1BooleanFalse);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.layoutFileName.setVisibility(layoutFileNameAndroidVisibilityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvFileName, viewmodelBrowseFileNameGetValue);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
