/*
 * Keeps a cell_document row in step with a PickerDocumentLayout.ListItem. setData stores the item,
 * sets a dirty bit and requests a rebind. Later, executeBindings takes the bits under the lock,
 * reads the title, subtitle, subtitle date and isSelected observable, and pushes them into the
 * text views and the tick image. The isSelected ObservableBoolean is registered as local field 0,
 * so flipping it sets only bit 0x1, which refreshes the tick without reloading the texts. The bits
 * in mDirtyFlags are shared by every method here and guarded by synchronizing on the binding.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;

public class CellDocumentBindingImpl extends CellDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns these views, found by id, slots in the bindings array; the root at slot 0 and
        // slots 1 to 4 are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.imgSelect, 7);
        sViewsWithIds.put(R.id.txtExtName, 8);
        sViewsWithIds.put(R.id.layoutDetail, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CellDocumentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slots 0 to 9 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // These tags only served to locate the views during mapBindings; clearing them frees each
        // view's tag.
        this.imgTick.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtFunctionName.setTag(null);
        this.txtOptionName.setTag(null);
        this.txtUpdateDate.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh: 0x4 & 0x7 = 0x4 and 0x4 & 0x6 = 0x4, so both the
                // tick and the three texts are rebound.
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
        // Any id other than the one setData announces returns false, telling the caller this
        // layout has no such variable.
        if (12 == variableId) {
            setData((com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.PickerDocumentLayout.ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.PickerDocumentLayout.ListItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new item refreshes the texts and the tick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        // Views are not touched here; the update happens in the scheduled executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsSelected(androidx.databinding.ObservableBoolean DataIsSelected, int fieldId) {
        // ObservableBoolean reports a value change with field id 0; that sets bit 0x1 and returns
        // true, which tells the base class to schedule a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that arrives during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        boolean dataIsSelectedGet = false;
        java.lang.String dataSubtitleDate = null;
        com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.PickerDocumentLayout.ListItem data = mData;
        java.lang.String dataSubtitle = null;
        androidx.databinding.ObservableBoolean dataIsSelected = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.isSelected
                    dataIsSelected = data.isSelected();
                }
                // Registering on every pass moves the listener to the current item's observable,
                // or drops it when the item or its isSelected is null.
                updateRegistration(0, dataIsSelected);


                if (dataIsSelected != null) {
                    // read data.isSelected.get()
                    dataIsSelectedGet = dataIsSelected.get();
                }
            // read !data.isSelected.get()
            dataIsSelectedGet = !dataIsSelectedGet;


            // A bit 0x1 change alone gives 0x1 & 0x6 = 0, so the three texts are skipped.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                        // read data.subtitleDate
                        dataSubtitleDate = data.getSubtitleDate();
                        // read data.subtitle
                        dataSubtitle = data.getSubtitle();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets the negated flag: a selected item passes false, while an unselected or null
            // item passes true.
            ViewBinding.bindGone(this.imgTick, dataIsSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item these strings stay null, and null is what gets set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFunctionName, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOptionName, dataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUpdateDate, dataSubtitleDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isSelected
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
