/*
 * Implements the picture clarity binding: it holds the included control layout as a child binding
 * and pushes the view model's judderReduction value into it as both progress and value. Bits in
 * mDirtyFlags record what changed; setViewModel, a change in the observed LiveData or a change
 * reported by the child binding each set a bit. executeBindings clears the bits, applies the value
 * when the view model, its LiveData or a full invalidation is flagged, and then always runs the
 * child's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to the child so both stay in step.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.clarity.PictureClaritySettingsViewModel;

public class FragmentPictureClaritySettingsBindingImpl extends FragmentPictureClaritySettingsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for the 4 slots of the bindings array; the include inside slot 1 (llContent) places
    // the layout_color_wb_control child binding in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"layout_color_wb_control"},
        new int[] {2},
        new int[] {R.layout.layout_color_wb_control});
    sViewsWithIds = new SparseIntArray();
    // functionList takes slot 3, the last of the 4 slots mapped below.
    sViewsWithIds.put(R.id.functionList, 3);
  }

  public FragmentPictureClaritySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentPictureClaritySettingsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two local fields: slot 0 observes the child binding, slot 1 the view model's judderReduction
    // LiveData.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Registers the child binding with this one so its changes reach onFieldChange under slot 0.
    setContainedBinding(this.judderSeekBar);
    this.llContent.setTag(null);
    this.parent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x8 is inside mask 0xe, so a full invalidation re-reads judderReduction.
        mDirtyFlags = 0x8L;
    }
    // The child is invalidated too, so its own bindings run again on the next pass.
    judderSeekBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, because executeBindings always finishes by
    // running the child.
    if (judderSeekBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id, telling a caller that sets variables by id that this layout
    // does not declare it.
    if (57 == variableId) {
      setViewModel((com.samsung.android.mobilelsm.ui.clarity.PictureClaritySettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PictureClaritySettingsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is inside mask 0xe, so the next pass reads the new model's LiveData and re-points
      // the observer.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner so any LiveData observation in its own bindings follows this
    // fragment's lifecycle.
    judderSeekBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeJudderSeekBar((com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding) object, fieldId);
      case 1 :
        return onChangeViewModelJudderReduction((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeJudderSeekBar(com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBinding JudderSeekBar, int fieldId) {
    // Only fieldId 0 marks flag 0x1; other ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelJudderReduction(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelJudderReduction, int fieldId) {
    // Only fieldId 0 marks flag 0x2, which mask 0xe selects, so a new LiveData value is pushed
    // into the child on the next pass.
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
    synchronized(this) {
      // Copying and clearing under the lock lets changes made during execution set new bits for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.samsung.android.mobilelsm.ui.clarity.PictureClaritySettingsViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelJudderReduction = null;
    java.lang.Integer viewModelJudderReductionGetValue = null;

    // Mask 0xe covers judderReduction (0x2), viewModel (0x4) and a full rebind (0x8); flag 0x1
    // alone, a change in the child, does not re-push the value.
    if ((dirtyFlags & 0xeL) != 0) {



        if (viewModel != null) {
          // read viewModel.judderReduction
          viewModelJudderReduction = viewModel.getJudderReduction();
        }
        // Points slot 1 at the current LiveData, which is null when there is no view model.
        updateLiveDataRegistration(1, viewModelJudderReduction);


        if (viewModelJudderReduction != null) {
          // read viewModel.judderReduction.getValue()
          viewModelJudderReductionGetValue = viewModelJudderReduction.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // The Integer is passed without unboxing, so the child receives null when there is no view
      // model or the LiveData holds no value.
      this.judderSeekBar.setProgress(viewModelJudderReductionGetValue);
      this.judderSeekBar.setValue(viewModelJudderReductionGetValue);
    }
    // Runs the child's pending bindings on every pass, after the new progress and value have been
    // set on it.
    executeBindingsOn(judderSeekBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): judderSeekBar
      flag 1 (0x2L): viewModel.judderReduction
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
