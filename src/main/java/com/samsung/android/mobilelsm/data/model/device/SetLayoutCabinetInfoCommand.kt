/*
 * Callable that sends each group's cabinet layout to the Sbox using the given command and
 * subcommand. Groups go in list order, and disconnected groups or groups without cabinets are
 * skipped.
 */
package com.samsung.android.mobilelsm.data.model.device

import android.util.Log
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import java.util.ConcurrentModificationException

class SetLayoutCabinetInfoCommand(
    private val groupsWithChanel: List<CabinetGroup>,
    private val sbox: Sbox
) : (String, String) -> Unit {
    override fun invoke(command: String, subCommand: String) {
        for(group in groupsWithChanel) {
            if (!group.isConnected) continue
            if(group.listCabinet.isEmpty()) continue
            try {
                val mData = sbox.prepareDataCabinetLayoutInfo(group.index, group)
                // In secure mode 30000 is passed instead of null as the last argument.
                val result = sbox.sendCommand(
                    mData, command, subCommand, true,
                    if (sbox.isSecureMode) 30000 else null
                )
                Log.d(Sbox.TAG, "setLayoutCabinetInfo: Checking result ${MdcUtil.getDecToHex(result)}")
            } catch (e: ConcurrentModificationException) {
                Log.e(Sbox.TAG, "setLayoutCabinetInfo: ${e.message}")
                Log.e(Sbox.TAG, "${e.stackTrace}")
                // A concurrent change stops all remaining groups, while any other error only skips
                // the current one.
                break
            } catch (e: Exception) {
                Log.e(Sbox.TAG, "setLayoutCabinetInfo: unknown error ${e.message}")
            }
        }
    }
}
