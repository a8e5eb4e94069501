/*
 * Forwards a service ID, list ID and IP address to the fragment's updateVWDevices.
 */
package com.samsung.android.mobilelsm.ui.editconnection

class VwDeviceUpdateCallback(private val fragment: EditConnectionFragment) :
    (Int, Int, String) -> Unit {
    override fun invoke(serviceId: Int, listId: Int, ipAddress: String) {
        return fragment.updateVWDevices(serviceId, listId, ipAddress)
    }
}
