/*
 * Reconnects a cabinet group when this is forced or when its connection is down. It then posts a
 * reconnecting message to _infoState so the user sees progress.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

internal fun NewAutoLayoutViewModel.reconnectGroupIfNeeded(group: CabinetGroup, needConnectAgain: Boolean) {
        Log.e(NewAutoLayoutViewModel.Companion.TAG, "original group socket: ${group.ip} - ${group.serverId}")
        // needConnectAgain forces a reconnect even while isConnected is true.
        if (needConnectAgain || group.isConnected.not()) {
            Log.e(NewAutoLayoutViewModel.Companion.TAG, "Need connect group again: ${group.ip}")
            group.connect()
            _infoState.postValue(NewAutoLayoutViewModel.MessageInfoState.OtherInfo("Reconnecting Group cabinet: ${group.ip}..."))
        }
}
