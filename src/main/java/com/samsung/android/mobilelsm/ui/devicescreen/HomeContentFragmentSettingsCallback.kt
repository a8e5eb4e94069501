/*
 * Routes list events to the fragment and its view model, wrapping each command in a callback class
 * that later updates the UI. Power changes show a progress dialog before the command, and the
 * result comes back through updateUIOnPowerEvent. That method either shows the items and rebuilds
 * the sbox or group view, or dims them and hides the dialog.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.util.Log
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.utils.ext.mainActivity

class HomeContentFragmentSettingsCallback internal constructor(private val fragment: HomeContentFragment) : SettingsListener {

    override fun onClickItem(
        paramType: Int,
        groupFunctionType: String,
        param: Param,
        groupPosition: Int,
        itemPosition: Int
    ) {
        fragment.onFunctionClick(paramType, param, itemPosition)
    }

    override fun onPowerModeEvent(param: Param, powerMode: Int) {
        Log.d(HomeContentFragment.TAG, "onPowerModeEvent $powerMode")
        // Any mode other than PowerMode.ON gets the power-off text. A detached fragment has a null
        // context, so no dialog is shown, but the command below is still sent.
        if (powerMode == PowerMode.ON) {
            fragment.context?.getString(R.string.powerOn)?.let {
                fragment.mainActivity.showDialogProcess(text = it)
            }
        } else {
            fragment.context?.getString(R.string.powerOff)?.let {
                fragment.mainActivity.showDialogProcess(text = it)
            }
        }
        fragment.mViewModel.onPowerEvent(
            param,
            powerMode,
            HomeContentFragmentPowerModeCallback(this@HomeContentFragmentSettingsCallback, powerMode)
        )
    }

    override fun onButtonClickEvent(param: Param, index: Int) {
        // The dialog is shown before the command, and HomeContentFragmentButtonClickCallback hides
        // it whatever the result.
        fragment.applyingDialog.show()
        fragment.mViewModel.onButtonEvent(param, index, HomeContentFragmentButtonClickCallback(fragment, param))
    }

    override fun onTriggerRelativeCommand(param: Param) {
        Log.d(HomeContentFragment.TAG, "onTriggerRelativeCommand $param")
        fragment.mViewModel.findRelatedCommand(param, HomeContentFragmentRelatedCommandCallback(fragment))
    }

    /**
     * A failed power command arrives here with 0 rather than the requested mode.
     */
    internal fun updateUIOnPowerEvent(powerMode: Int) {
        if (powerMode == PowerMode.ON) {
            fragment.quickControlAdapter.showAllParamItems()
            fragment.setUpViewSboxOrGroup()
        } else {
            fragment.quickControlAdapter.dimAllParamItems()
            fragment.mainActivity.hideDialogProcess()
        }
    }
}
