/*
 * Handles item, power and button events from the search results by calling the fragment's view
 * model and refreshing the fragment's adapter when its callbacks return. Power events open a
 * progress dialog that updateUIOnPowerEvent closes; button events open the applying dialog, which
 * the result callback closes. All shared state lives in the fragment and its view model.
 */
package com.samsung.android.mobilelsm.ui.search

import android.util.Log
import android.widget.Toast
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.utils.ext.getMainActivity

class SearchFragmentSettingsCallback(private val fragment: SearchFragment) :
    SettingsListener {
    override fun onClickItem(
        paramType: Int,
        groupFunctionType: String,
        param: Param,
        groupPosition: Int,
        itemPosition: Int
    ) {
        val list = fragment.mViewModel.listStringSearch
        // Names already in the list are not moved, and the list is still passed on unchanged. Once
        // it holds 11 names, the oldest is dropped before appending, so it never grows past 11.
        if (!list.contains(param.name)) {
            if (list.size > 10) list.removeAt(0)
            list.add(param.name)
        }
        fragment.updateRecentlyHistory(list)
        fragment.onFunctionClick(paramType, param, itemPosition)
    }

    override fun onPowerModeEvent(param: Param, powerMode: Int) {
        Log.d(SearchFragment.TAG, "onPowerModeEvent $powerMode")
        // With no attached context no dialog is shown, but the power event is still sent.
        if (powerMode == PowerMode.ON) {
            fragment.context?.getString(R.string.powerOn)
                ?.let { fragment.getMainActivity().showDialogProcess(text = it) }
        } else {
            fragment.context?.getString(R.string.powerOff)
                ?.let { fragment.getMainActivity().showDialogProcess(text = it) }
        }
        // On failure 0 is passed, which takes the dimming branch whenever PowerMode.ON is not 0.
        fragment.mViewModel.onPowerEvent(param, powerMode) { success: Boolean ->
            if (success) {
                updateUIOnPowerEvent(powerMode)
            } else updateUIOnPowerEvent(0)

        }
    }

    override fun onButtonClickEvent(param: Param, index: Int) {
        fragment.applyingDialog.show()
        fragment.mViewModel.onButtonEvent(param, index) { success: Boolean ->
            if (!success) Toast.makeText(
                fragment.context,
                R.string.function_is_not_available,
                Toast.LENGTH_LONG
            ).show()
            // These four names refresh only the positions the view model reports, and any other
            // name redraws every item. This runs even after a failed event.
            if (arrayOf(
                    "DICOM Simulation Mode",
                    "Director Mode", "Adaptive Picture", "Picture Enhancer"
                ).contains(param.name)
            ) {
                fragment.mViewModel.refreshListSboxSettingParam { resultValue: List<Int> ->
                    for (pos: Int in resultValue)
                        fragment.searchParamsAdapter.notifyItemChanged(pos)
                }
            } else fragment.searchParamsAdapter.notifyDataSetChanged()
            // Dismissed once the refresh has been requested, on success and failure alike.
            fragment.applyingDialog.dismiss()
        }
    }

    override fun onTriggerRelativeCommand(param: Param) {
        fragment.mViewModel.findRelatedCommand(param) { listPos: ArrayList<Int> ->
            for (pos: Int in listPos)
                fragment.searchParamsAdapter.notifyItemChanged(pos)
        }
    }

    /**
     * Both branches end by hiding the progress dialog opened in onPowerModeEvent. For ON it first
     * waits for initDataFunctions to finish reloading the params.
     */
    internal fun updateUIOnPowerEvent(powerMode: Int) {
        if (powerMode == PowerMode.ON) {
            fragment.mViewModel.initDataFunctions(
                fragment::updateParams
            ) {
                fragment.searchParamsAdapter.showAllParamItems()
                fragment.getMainActivity().hideDialogProcess()
            }
        } else {
            fragment.searchParamsAdapter.dimAllParamItems()
            fragment.getMainActivity().hideDialogProcess()
        }
    }
}
