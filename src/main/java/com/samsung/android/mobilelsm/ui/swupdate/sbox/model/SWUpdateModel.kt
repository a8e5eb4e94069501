/*
 * Holds one device's identity, storage and firmware details together with the UI state of its
 * update: status, percent, the checked flag and the chosen firmware source. The setters move a row
 * between states. Most of them set status, percent and isLastVersion together so the three stay
 * consistent.
 */
package com.samsung.android.mobilelsm.ui.swupdate.sbox.model

import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.Serializable

data class SWUpdateModel(
    var ip: String,
    var deviceName: String? = null,
    var deviceType: String? = null,
    var connectionFlag: String? = null,
    var storageType: String? = null,
    var totalSpace: Long? = null,
    var availableSpace: Long? = null,
    var firmwareVersion: String? = null,
    var firmwareFpga: String? = null,
    var macAddress: String? = null,
    var useTls: String? = null,
    var status: SWUpdateStatus? = null,
    var percent: Int = 0,
    var isLastVersion: Boolean = false,
    var isChecked: Boolean = false,
    var file: File? = null,
    var newVersion: String? = null,
    var errorMessage: String? = null,
    var extraInfo: String? = null,
    var fileByDocument: DocumentFile? = null
) : Serializable {

    enum class UpgradeType { MAIN, FPGA, CALIBRATION }

    /**
     * Leaves isLastVersion unchanged.
     */
    fun setProgress(percent: Int) {
        status = SWUpdateStatus.IN_PROGRESS
        this.percent = percent
    }

    fun setLastVersion() {
        isLastVersion = true
        status = SWUpdateStatus.LASTEST_VERSION
    }

    fun setUpdateFirmware(file: File?, version: String?) {
        isLastVersion = false
        this.file = file
        // Spaces become hyphens, so "1.2 beta" is stored as "1.2-beta"; null stays null.
        this.newVersion = version?.replace(" ", "-")
        percent = 0
        status = SWUpdateStatus.START
    }

    /**
     * Sets fileByDocument but leaves any earlier File in file as it was.
     */
    fun setUpdateFirmware(fileByDocument: DocumentFile?, version: String?) {
        isLastVersion = false
        this.fileByDocument = fileByDocument
        this.newVersion = version?.replace(" ", "-")
        percent = 0
        status = SWUpdateStatus.START
    }

    fun setError() {
        percent = 0
        status = SWUpdateStatus.ERROR
        isLastVersion = false
    }

    /**
     * Sets the same isLastVersion flag as setLastVersion, but a different status.
     */
    fun setCompleted() {
        percent = 0
        status = SWUpdateStatus.SUCCESSFULLY
        isLastVersion = true
    }

    /**
     * Drops the chosen firmware and extra info but keeps isChecked and isLastVersion.
     */
    fun resetData() {
        extraInfo = null
        status = null
        file = null
        newVersion = null
        percent = 0
    }

    /**
     * Unchecks the row but keeps file and newVersion.
     */
    fun restoreData() {
        percent = 0
        isLastVersion = false
        isChecked = false
        status = null
    }

    /**
     * Leaves percent and isChecked unchanged.
     */
    fun setDisableSBox() {
        status = null
        isLastVersion = false
    }
}
