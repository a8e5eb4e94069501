/*
 * Switches the device screen from the device list to the full view of one sbox. It marks that sbox
 * selected on the fragment, shows its IP, name and icon, and draws its cabinet groups. It then
 * hides the list layout and shows the full layout. When needed it first scrolls the list to the
 * sbox, so it must run in a coroutine.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.visible
import kotlinx.coroutines.delay

internal class OpenSboxFullAction(
    private val position: Int?,
    private val fragment: HomeContentFragment,
    private val sbox: Sbox,
) {
    suspend operator fun invoke() {
        // A null position, or one equal to the model's current sbox position, skips the scroll and
        // the wait.
        if (position != null && fragment.mViewModel.currentSboxPosition != position) {
            fragment.binding.layoutDeviceList.deviceList.setSmoothScroll(position)
            // Gives the smooth scroll 500 ms to run before the list is hidden.
            delay(500)
        }
        fragment.sboxSelected = sbox
        sbox.isSelected = true
        fragment.current = 1
        fragment.binding.txtDeviceIP.run {
            text = fragment.sboxSelected.ip
            visible()
        }
        fragment.binding.txtDeviceName.text = fragment.sboxSelected.name
        // The icon is read from MdcDataStore.selectedSbox, not from the sbox passed in.
        fragment.binding.imgDevice.setImageResource(MdcDataStore.selectedSbox.activeIcon)
        fragment.displayCabinetGroupView(sbox, sbox.modelType)
        fragment.binding.layoutDeviceList.root.gone()
        fragment.binding.layoutSboxFull.root.visible()
    }
}
