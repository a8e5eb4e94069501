/*
 * Binds one row of software-update state to its views. The two setters store a Boolean
 * last-position flag or an SWUpdateModel, set a bit in mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits under the lock, derives text, visibility, alpha,
 * checked and enabled values, and writes them to the views. Bit 0x1 stands for the last-position
 * flag, 0x2 for the model and 0x4 for a full invalidation. So mask 0x5 refreshes the divider and
 * mask 0x6 refreshes every model-driven view; the higher bits only record which branch each
 * condition took during one pass.
 */
package com.samsung.android.mobilelsm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;
import com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUtils;
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel;
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus;

public class ItemSboxSwUpdateBindingImpl extends ItemSboxSwUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines and the content layout carry no binding tag, so this map gives them slots
        // 11 to 13. That lets mapBindings fill one 14-slot array together with the tagged views in
        // slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glLeft, 11);
        sViewsWithIds.put(R.id.glRight, 12);
        sViewsWithIds.put(R.id.layoutContent, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemSboxSwUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object[14] indexed by each view's tag
        // number or its sViewsWithIds slot. The private constructor then casts each slot to its
        // expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemSboxSwUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; since nothing is observed, onFieldChange
        // has nothing to handle and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[10]
            );
        // The binding tags are cleared once the views are mapped, and setRootTag then marks the
        // root so the binding can be found from that view.
        this.chbSbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Setting the full-invalidation bit makes the first executeBindings fill every view, even
        // before either variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits with 0x4, which on its own
                // matches both the 0x5 and the 0x6 masks.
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
        // 31 and 12 are the BR ids for isLastPosition and data. Any other id returns false, so the
        // caller knows this binding has no such variable.
        if (31 == variableId) {
            setIsLastPosition((Boolean) variable);
        }
        else if (12 == variableId) {
            setData((SWUpdateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLastPosition(@Nullable Boolean IsLastPosition) {
        // The field is written first and the bit is then set under the lock.
        // notifyPropertyChanged(31) informs observers of this binding, and requestRebind schedules
        // executeBindings.
        this.mIsLastPosition = IsLastPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable SWUpdateModel Data) {
        // Works the same way as setIsLastPosition, but uses bit 0x2 and property id 12.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsLastPosition = mIsLastPosition;
        com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel Data = mData;
        java.lang.String DataFirmwareFpga = null;
        com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus DataStatusGetVal = null;
        int DataPercent = 0;
        java.lang.String DataPercentInt0StringJavaLangStringPercent = null;
        java.lang.String DataDeviceName = null;
        java.lang.String DataFirmwareVersion = null;
        int isLastPositionViewGONEViewVISIBLE = 0;
        boolean DataIsChecked = false;
        java.lang.String dataIp = null;
        boolean statusVisible = false;
        boolean statusNotLatest = false;
        boolean statusInProgress = false;
        boolean enableChbByStatus = false;
        int statusViewVisibility = 0;
        boolean dataIsChecked = false;
        float chbAlpha = 0f;
        boolean statusInProgressOrStart = false;
        int progressViewVisibility = 0;

        if ((dirtyFlags & 0x5) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag leaves the divider
            // VISIBLE.
            boolean isLastPosition = ViewDataBinding.safeUnbox(IsLastPosition);
            if ((dirtyFlags & 0x5) != 0) {
                if(isLastPosition) {
                    // The 0x100 and 0x80 bits only mark which branch was taken; the view updates
                    // below test only the 0x5 and 0x6 masks.
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read isLastPosition ? View.GONE : View.VISIBLE
            isLastPositionViewGONEViewVISIBLE = (isLastPosition) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x6) != 0) {

                // With a null model every local keeps its default: null strings, percent 0,
                // unchecked and a null status. The views are still written with these values,
                // which resets a recycled row.
                if (Data != null) {
                    // read Data.firmwareFpga
                    DataFirmwareFpga = Data.getFirmwareFpga();
                    // read Data.percent
                    DataPercent = Data.getPercent();
                    // read Data.isChecked()
                    DataIsChecked = Data.isChecked();
                    // read Data.deviceName
                    DataDeviceName = Data.getDeviceName();
                    // read Data.firmwareVersion
                    DataFirmwareVersion = Data.getFirmwareVersion();
                    // read Data.status
                    DataStatusGetVal = Data.getStatus();
                    // read Data.ip
                    dataIp = Data.getIp();
                }


                // read Data.percent + "%"
                DataPercentInt0StringJavaLangStringPercent = (DataPercent) + ("%");

                // Both SWUtils checks receive the status, which is null when Data is null.
                statusVisible = SWUtils.isVisibleSWUpdateStatus(DataStatusGetVal);
                // read Data.status != SWUpdateStatus.LASTEST_VERSION
                statusNotLatest = (DataStatusGetVal) != (SWUpdateStatus.LASTEST_VERSION);
                // read Data.status == SWUpdateStatus.IN_PROGRESS
                statusInProgress = (DataStatusGetVal) == (SWUpdateStatus.IN_PROGRESS);
                enableChbByStatus = SWUtils.isEnableChbByStatus(DataStatusGetVal);
            if((dirtyFlags & 0x6) != 0) {
                if(statusVisible) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }

            if((dirtyFlags & 0x6) != 0) {
                if(statusInProgress) {
                    // 0x1000 means the status is IN_PROGRESS and 0x800 means it is not. The START
                    // test below reads 0x800.
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }

            if((dirtyFlags & 0x6) != 0) {
                if(enableChbByStatus) {
                    // Each branch sets two bits at once; the values actually written to the views
                    // come from enableChbByStatus itself.
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }
                // When SWUtils rejects the status, the status text view becomes GONE, so it takes
                // no space in the row.
                statusViewVisibility = (statusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // checked only while the device is not on the latest version
                dataIsChecked = statusNotLatest & DataIsChecked;
                // A disabled checkbox is drawn at 40% opacity and an enabled one at full opacity.
                chbAlpha = (enableChbByStatus) ? (1.0f) : (0.4f);

            if((dirtyFlags & 0x6) != 0) {
                if(dataIsChecked) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // START is only evaluated when the status is not IN_PROGRESS
        boolean statusStart = ((dirtyFlags & 0x800L) != 0) && (DataStatusGetVal) == (SWUpdateStatus.START);
        // Worked cases: IN_PROGRESS gives statusInProgress true, so START is never tested and the
        // result is true. START leaves 0x800 set, so statusStart is true and the progress row
        // shows. Any other status, or null, gives false and GONE.
        if ((dirtyFlags & 0x6) != 0) {
            statusInProgressOrStart = (statusInProgress) ? (true) : (statusStart);
            if((dirtyFlags & 0x6) != 0) {
                if(statusInProgressOrStart) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            progressViewVisibility = (statusInProgressOrStart) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if ((dirtyFlags & 0x6) != 0) {
            // setAlpha is called only when the build SDK level is 11 or higher.
            if(getBuildSdkInt() >= 11) {
                this.chbSbox.setAlpha(chbAlpha);
            }
            // The checkbox uses the combined value, so a model marked checked still shows
            // unchecked when its status is LASTEST_VERSION.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbSbox, dataIsChecked);
            this.chbSbox.setEnabled(enableChbByStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, DataDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, DataFirmwareVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, DataFirmwareFpga);
            this.mboundView6.setVisibility(statusViewVisibility);
            // The status view first gets its colour from the status alone, and then its text from
            // the whole model through a second SWUtils adapter.
            com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUtils.bindChangeColorByStatusAdapter(this.mboundView6, DataStatusGetVal);

                com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUtils.bindChangeTextByStatusAdapter(this.mboundView6, Data);
            this.mboundView7.setVisibility(progressViewVisibility);
            // The bar receives the raw percent, and mboundView9 shows the same number followed by
            // a percent sign, for example 45 becomes "45%".
            this.mboundView8.setProgress(DataPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, DataPercentInt0StringJavaLangStringPercent);
        }
        if ((dirtyFlags & 0x5) != 0) {

            // The divider is GONE on the last row and VISIBLE on every other row.
            this.viewDivider.setVisibility(isLastPositionViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
