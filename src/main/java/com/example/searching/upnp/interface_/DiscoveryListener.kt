/*
 * Callbacks for a device search; every method has an empty default, so implementers override only
 * the ones they need.
 */
package com.example.searching.upnp.interface_

import com.example.searching.upnp.model.UPnPDevice

interface DiscoveryListener {
    fun onStart() {}
    fun onFoundNewDevice(device: UPnPDevice) {}
    fun onFinish(devices: HashSet<UPnPDevice>) {}
    fun onError(e: Exception) {}
}
