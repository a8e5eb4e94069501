/*
 * Routes device-selection and dehumidifying events from the master screen to its fragment and view
 * model. Selecting an sbox or cabinet group shows a loading dialog and asks the view model to
 * switch. Only in the completion callback is the dialog hidden and the detail, device data and
 * list adapters refreshed. Choosing to dehumidify opens a progress bottom sheet; when it finishes,
 * the sbox is marked busy and its row is redrawn. The other overrides only forward to the
 * interface defaults.
 */
package com.samsung.android.mobilelsm.ui.master

import android.util.Log
import android.widget.Toast
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionFragment
import com.samsung.android.mobilelsm.utils.ext.mainActivity
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import java.util.Date

class MasterFragmentViewCallback(private val fragment: MasterFragment) : ViewCallback {
    override fun onSelectedSbox(sbox: Sbox, openViaGroup: Boolean) {
        super.onSelectedSbox(sbox, openViaGroup)
        // Sbox changes are ignored while the nested navigation's primary fragment is the edge
        // correction screen.
        if (fragment.nestedNavHostFragment.childFragmentManager.primaryNavigationFragment is EdgeCorrectionFragment) return
        // This is read before the switch is requested, so it compares the stored selection with
        // the new sbox by model name. It is true only when the names differ, and it becomes
        // callRegisterCallBack.
        val requireUpdateAdapter =
            MdcDataStore.selectedSbox.info.modelName != sbox.info.modelName
        fragment.mainActivity.showDialogLoading()
        fragment.viewModel.handleChangeSbox(sbox) {
            fragment.mainActivity.hideDialogLoadingData()
            fragment.updateTargetDetail(sbox)
            fragment.updateDataWhenSelectDevice(
                changeSbox = true,
                sbox = sbox,
                callRegisterCallBack = requireUpdateAdapter
            )
            fragment.updateListAdapters()
            // Status observation starts only after the switch has completed, and it targets the
            // new sbox.
            fragment.initObserveSboxStatus(sbox)
        }
    }

    override fun onSelectedCabinetGroup(cabinetGroup: CabinetGroup, sbox: Sbox) {
        super.onSelectedCabinetGroup(cabinetGroup, sbox)
        fragment.mainActivity.showDialogLoading()
        // isValid decides whether the refresh counts as a cabinet group change, but the detail and
        // the adapters are refreshed either way.
        fragment.viewModel.handleChangeCabinetGroup(cabinetGroup, sbox) { isValid ->
            fragment.mainActivity.hideDialogLoadingData()
            fragment.updateDataWhenSelectDevice(
                changeCabinetGroup = isValid,
                sbox = sbox,
                cabinetGroup = cabinetGroup
            )
            fragment.updateTargetDetailByCabinetGroup(cabinetGroup)
            fragment.updateListAdapters()
        }

    }

    override fun onTurnOnDevice(isOn: Boolean) {
        super.onTurnOnDevice(isOn)
    }

    override fun onCheckedSbox(sbox: Sbox, position: Int) {
        super.onCheckedSbox(sbox, position)
    }

    override fun setName(name: String) {
        super.setName(name)
    }


    override fun onSelectedParam(paramSelected: Param, valueSelected: Pair<String, Int>) {
        super.onSelectedParam(paramSelected, valueSelected)
    }

    override fun checkAllItems() {
        super.checkAllItems()
    }

    override fun onFindRelatedCommand(valueSelected: Pair<String, String>) {
        super.onFindRelatedCommand(valueSelected)
    }

    override fun onItemClick(item: Int, paramFound: Param, pair: Pair<String, Int>) {
        super.onItemClick(item, paramFound, pair)
    }

    override fun onExpandChild(device: String, indexTarget: Int) {
        super.onExpandChild(device, indexTarget)
    }

    override fun onSelectedDehumidifyingSbox(sbox: Sbox, currentTime: String) {
        super.onSelectedDehumidifyingSbox(sbox, currentTime)
        BottomSheetDialogHandler.showProgressDialogDehumidify(
            fragment.childFragmentManager,
            sbox,
            currentTime
        ) {
            Log.d(MasterFragment.TAG, "onSelectedDehumidifyingSbox: onDone")
            // On completion, the sbox and each of its cabinet groups get status 1, and the start
            // time is set to the current epoch milliseconds.
            sbox.status = 1
            sbox.startTime = Date().time
            sbox.cabinetGroups.forEach {
                it.status = 1
            }
            // The row is found by IP in the plain sbox list first and then in the grouped list; if
            // neither has it, nothing is redrawn.
            fragment.sboxTargetAdapter.getPositionOfItemByIP(sbox.ip)?.let {
                fragment.sboxTargetAdapter.notifyItemChanged(it)
            } ?: run {
                fragment.groupSboxTargetAdapter.getPositionByIp(sbox.ip)?.let {
                    fragment.groupSboxTargetAdapter.notifyItemChanged(it)
                }

            }
        }
    }

    override fun onDoneDehumidifying(sbox: Sbox) {
        super.onDoneDehumidifying(sbox)
        Toast.makeText(
            fragment.context,
            fragment.getString(R.string.LFD_SID_PCSW_CCAPR_DEHUMIDIFICATION_IS_COMPLETE),
            Toast.LENGTH_SHORT
        ).show()
        // The completion toast is shown before the view model stops tracking this sbox's
        // dehumidifying progress.
        fragment.viewModel.stopProgressDehumidifying(sbox)
    }
}
