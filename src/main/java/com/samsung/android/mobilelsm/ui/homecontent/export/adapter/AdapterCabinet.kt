/*
 * Rebuilds params from MdcDataStore.selectedSbox.cabinetGroups and clears the list first, so no
 * earlier entries remain. For each group, numbered from 1, it may add an options header and record
 * its name in groupExport. It then adds IPAddress and CabinetsCount when connection info is
 * checked, and Backlight when cabinets are checked. Both LiveData flags are read with !!, so they
 * must hold values before the call.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.adapter

import androidx.lifecycle.MutableLiveData
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.features.Param

/**
 * Handle cabinet adapter
 *
 */
class AdapterCabinet(
    val params: MutableList<Param>,
    val _connectionInfoChecked: MutableLiveData<Boolean>,
    val _cabinetChecked: MutableLiveData<Boolean>,
    val groupExport: ArrayList<String>
) : AdapterExportDevice {

    override fun getParamList(): List<Param> {
        params.clear()

        MdcDataStore.selectedSbox.cabinetGroups.forEachIndexed { i, cabinetGroup ->
            // Model type 7 does not report the backlight
            val backlight: List<Number> = if (MdcDataStore.selectedSbox.modelType != ModelType.LCD_VW) {
                // The command is sent for every group whenever the model is not LCD_VW, even if
                // neither flag asks for a Backlight entry.
                cabinetGroup.sendCommand(
                    command = CommandDetail.BACK_LIGHT_CMD.first,
                    subCmd = CommandDetail.BACK_LIGHT_CMD.second,
                    id = 2
                )
            } else {
                arrayListOf()
            }

            // The header is added when either flag is set. For example, group index 0 gives
            // "CabinetGroup1", which the entries below use as groupName.
            if(_connectionInfoChecked.value!! || _cabinetChecked.value!!) {
                params.add(
                    Param(
                        name = "CabinetGroup" + (i + 1),
                        type = "options",
                        groupName = "Cabinets",
                    )
                )
                groupExport.add("CabinetGroup" + (i + 1))
            }
            if(_connectionInfoChecked.value!!) {
                params.add(
                    Param(
                        name = "IPAddress",
                        type = "export",
                        groupName = "CabinetGroup" + (i + 1),
                        showValue = cabinetGroup.ip
                    )
                )

                params.add(
                    Param(
                        name = "CabinetsCount",
                        type = "export",
                        groupName = "CabinetGroup" + (i + 1),
                        showValue = cabinetGroup.numOfCabinets.toString()
                    )
                )
            }
            if(_cabinetChecked.value!!) {
                // An empty reply, which is always the case for LCD_VW, skips the entry. A
                // non-empty reply must hold at least eight items, since index 7 becomes showValue.
                if (backlight.isNotEmpty()) {
                    params.add(
                        Param(
                            name = "Backlight",
                            type = "export",
                            groupName = "CabinetGroup" + (i + 1),
                            showValue = backlight[7].toInt().toString()
                        )
                    )
                }
            }
        }
        return params
    }
}
