/*
 * Drives the two bottom buttons and the circular progress bar from two LiveData sources on
 * ChooseSboxGroupViewModel. Observer slot 0 tracks getStatus and slot 1 tracks
 * getSelectedPosition; their changes set dirty bits 0x1 and 0x2. setVm sets bit 0x4 and
 * invalidateAll sets bit 0x8. executeBindings drains the bits under the lock and recomputes only
 * the affected side. Status decides circleProgress visibility, and the selected position decides
 * whether btnLeft and btnRight are clickable and what they pass to ViewBinding.bindDim. The other
 * views from the 10-slot array are only handed to the superclass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.editsboxgroup.chooseSbox.ChooseSboxGroupViewModel;
import com.samsung.android.mobilelsm.utils.binding.ViewBinding;
import com.samsung.android.mobilelsm.utils.observer.State;

public class FragmentChooseSboxGroupBindingImpl extends FragmentChooseSboxGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnLeft, btnRight and circleProgress take slots 1 to 3 without entries here; mapBindings
        // finds them by binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.layoutToolbar, 4);
        sViewsWithIds.put(R.id.gl_left, 5);
        sViewsWithIds.put(R.id.gl_right, 6);
        sViewsWithIds.put(R.id.tv_guide, 7);
        sViewsWithIds.put(R.id.rcv_sbox_group, 8);
        sViewsWithIds.put(R.id.layout_2_bottom_button, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is status, 0x2 the selected position, 0x4 the view model and 0x8 invalidateAll; the
     * initial -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentChooseSboxGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChooseSboxGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match the two LiveData observers handled in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[2]
            , (ProgressBar) bindings[3]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (LinearLayout) bindings[9]
            , (View) bindings[4]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            );
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.circleProgress.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 59 is also the id that setVm notifies; any other id is refused with false.
        if (59 == variableId) {
            setVm((ChooseSboxGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ChooseSboxGroupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * The slot number decides which dirty bit is raised: slot 0 for status, slot 1 for the
     * selected position.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatus((LiveData<State>) object, fieldId);
            case 1 :
                return onChangeVmSelectedPosition((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which LiveData changes carry, marks the binding dirty; returning true makes
     * the superclass request a rebind.
     */
    private boolean onChangeVmStatus(LiveData<State> VmStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedPosition(LiveData<Integer> VmSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets updates that arrive mid-pass queue
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<State> vmStatus = null;
        State vmStatusGetValue = null;
        boolean vmStatusLoading = false;
        int vmStatusLoadingVisibility = 0;
        LiveData<Integer> vmSelectedPosition = null;
        Integer vmSelectedPositionGetValue = null;
        int vmSelectedPositionValue = 0;
        boolean vmSelectedPositionSelected = false;
        boolean vmSelectedPositionNone = false;
        ChooseSboxGroupViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, so a selection change alone (0x2) skips this status work,
            // just as a status change alone (0x1) skips the selection block below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.getStatus()
                        vmStatus = vm.getStatus();
                    }
                    // Re-registering on every pass moves the observer to a new model's LiveData,
                    // or detaches it when vmStatus is null.
                    updateLiveDataRegistration(0, vmStatus);

                    if (vmStatus != null) {
                        // read vm.getStatus().getValue()
                        vmStatusGetValue = vmStatus.getValue();
                    }

                    // A null model or value is not equal to LOADING, so in that case the progress
                    // bar is hidden.
                    vmStatusLoading = vmStatusGetValue == State.LOADING;
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmStatusLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // progress is shown only while loading
                    vmStatusLoadingVisibility = ((vmStatusLoading) ? (View.VISIBLE) : (View.GONE));
            }

            // 0xe is 0x2 | 0x4 | 0x8, the bits that can change the selection.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.getSelectedPosition()
                        vmSelectedPosition = vm.getSelectedPosition();
                    }
                    updateLiveDataRegistration(1, vmSelectedPosition);

                    if (vmSelectedPosition != null) {
                        // read vm.getSelectedPosition().getValue()
                        vmSelectedPositionGetValue = vmSelectedPosition.getValue();
                    }

                    // safeUnbox turns a missing value into 0, not -1; with no model, for example,
                    // both buttons become clickable and bindDim receives false.
                    vmSelectedPositionValue = ViewDataBinding.safeUnbox(vmSelectedPositionGetValue);

                    // -1 means nothing is selected
                    vmSelectedPositionSelected = vmSelectedPositionValue != -1;
                    vmSelectedPositionNone = vmSelectedPositionValue == -1;
            }
        }
        // The clickable flag and the bindDim flag are always opposites, since both come from the
        // same position value.
        if ((dirtyFlags & 0xeL) != 0) {
                ViewBinding.bindDim(this.btnLeft, vmSelectedPositionNone);
                this.btnLeft.setClickable(vmSelectedPositionSelected);
                ViewBinding.bindDim(this.btnRight, vmSelectedPositionNone);
                this.btnRight.setClickable(vmSelectedPositionSelected);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.circleProgress.setVisibility(vmStatusLoadingVisibility);
        }
    }
}
