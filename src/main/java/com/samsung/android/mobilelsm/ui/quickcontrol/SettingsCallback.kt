/*
 * Relays settings-list events from the adapters into the quick-control fragment's view model and
 * reflects the results back on the quick-control and full settings adapters. Click events go
 * straight to the fragment. Favorite, power, button and related-command events go to mViewModel
 * together with small handler objects built around this callback or the fragment. The internal
 * update methods below change only the adapters, the view model's lists and the progress dialog.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import android.util.Log
import android.widget.Toast
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.utils.ext.mainActivity

class SettingsCallback(private val fragment: QuickControlFragment) : SettingsListener {
    override fun onClickItem(
        paramType: Int, groupFunctionType: String, param: Param,
        groupPosition: Int, itemPosition: Int
    ) {
        fragment.onFunctionClick(paramType, param, groupPosition, itemPosition)
    }

    override fun onClickFavoriteIcon(param: Param) {
        // A null message from onFavoriteEvent means no toast is shown.
        val message = fragment.mViewModel.onFavoriteEvent(param, UpdateUiForQuickSettingsRef(this))
        message?.let {
            Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPowerModeEvent(param: Param, powerMode: Int) {
        Log.d(QuickControlFragment.TAG, "onPowerModeEvent $powerMode")
        // Any value other than PowerMode.ON gets the power-off dialog text.
        if (powerMode == PowerMode.ON) {
            // If the fragment is detached, context is null and no dialog appears, but the power
            // event below is still sent.
            fragment.context?.getString(R.string.powerOn)?.let {
                fragment.mainActivity.showDialogProcess(text = it)
            }
        } else {
            fragment.context?.getString(R.string.powerOff)?.let {
                fragment.mainActivity.showDialogProcess(text = it)
            }
        }
        fragment.mViewModel.onPowerEvent(param, powerMode, PowerModeEventHandler(this, powerMode))
    }

    override fun onButtonClickEvent(param: Param, index: Int) {
        // The applying dialog is shown before the request is sent; SettingsResultHandler gets the
        // fragment and param to handle what comes back.
        fragment.applyingDialog.show()
        fragment.mViewModel.onButtonEvent(
            param,
            index,
            SettingsResultHandler(fragment, param)
        )
    }

    override fun onTriggerRelativeCommand(param: Param) {
        fragment.mViewModel.findRelatedCommand(
            param,
            UpdateAllSettingsAdapterRef(this),
            UpdateQuickSettingsAdapterRef(this)
        )
    }

    internal fun updateUIForQuickSettings(param: Param, isQuickSettingsUIUpdated: Int) {
        Log.d(QuickControlFragment.TAG, "updateUIForQuickSettings: ${param.isSelected}")
        // 0 adds the param to the quick-control list and 1 removes it; any other value leaves that
        // list alone, but the full settings row is still refreshed below.
        when (isQuickSettingsUIUpdated) {
            0 -> {
                fragment.quickControlAdapter.addItem(param)
            }

            1 -> {
                fragment.quickControlAdapter.removeItem(param)
            }
        }
        // The view model maps param to its group index and child index, so only that one row is
        // redrawn.
        fragment.sboxSettingAdapter.notifyItemChangedAtChildPosition(
            fragment.mViewModel.getPositionGroup(param),
            fragment.mViewModel.getPositionParam(param)
        )
    }

    internal fun updateUIOnPowerEvent(feedback: Int) {
        // On 1 both lists are re-enabled and function data is reloaded, and the progress dialog is
        // left open here; any other value dims both lists and closes the dialog at once.
        if (feedback == 1) {
            fragment.quickControlAdapter.showAllParamItems()
            fragment.sboxSettingAdapter.showAllParamItems()
            fragment.mViewModel.initDataFunctions(UpdateUiOnPowerEventAction(this, fragment))
        } else {
            fragment.quickControlAdapter.dimAllParamItems()
            fragment.sboxSettingAdapter.dimAllParamItems()
            fragment.mainActivity.hideDialogProcess()
        }
    }

    internal fun updateAdaptersData() {
        // Signage devices drop the calibration group. The list is changed in place, so this must
        // run before updateGroups reads it.
        if (MdcDataStore.getSelectedSbox().isSignage) {
            fragment.mViewModel.groupFunctions
                .removeIf { UpdateAdaptersDataFilter(it) }
        }
        fragment.quickControlAdapter.setItems(fragment.mViewModel.listQuickControl)
        fragment.sboxSettingAdapter.updateGroups(fragment.mViewModel.groupFunctions)
    }

    internal fun updateAllSettingsAdapter(listPos: List<Pair<Int, Int>>) {
        // Each pair is (group position, child position); an empty list does nothing, and a
        // duplicate pair refreshes the same row twice.
        for (pair in listPos) {
            fragment.sboxSettingAdapter.notifyItemChangedAtChildPosition(
                pair.first,
                pair.second,
            )
        }
    }

    internal fun updateQuickSettingsAdapter(listIndex: List<Int>) {
        // Each index is a position in the quick-control adapter.
        for (index in listIndex) {
            Log.d(QuickControlFragment.TAG, "updateQuickSettingsAdapter: position = $index")
            fragment.quickControlAdapter.notifyItemChanged(index)
        }
    }
}
