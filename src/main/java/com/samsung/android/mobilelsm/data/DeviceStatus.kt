/*
 * Integer codes 0 to 3 for device state: OFF, ON, DISCONNECT, DEHUMIDIFYING.
 */
package com.samsung.android.mobilelsm.data

class DeviceStatus {
    companion object {
        const val OFF = 0
        const val ON = 1
        const val DISCONNECT = 2
        const val DEHUMIDIFYING = 3
    }
}
