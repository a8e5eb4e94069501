package com.samsung.android.mobilelsm.ui.swupdate.sbox

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.documentfile.provider.DocumentFile
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus
import java.io.File
import java.net.DatagramPacket

/**
 * Helpers of the software update screens: the discovery group, the firmware picked from a folder
 * (file path or SAF tree), the replies of the update channels and the status row bindings.
 *
 * A firmware file is named `<type>-<version>.<ext>`, e.g. `X-T-1.6.bem`: the whole base name is
 * the new version string, the part before the last '-' names the models it fits and the part after
 * it is the version number compared with the device's.
 */
object SWUtils {
    private val TAG = SWUtils::class.simpleName

    /** System property that points the discovery at another group or host (a test host). */
    const val PROP_DISCOVERY_GROUP = "swupdate.discovery.group"
    /**
     * Used when the system property is unset.
     */
    private const val DEFAULT_DISCOVERY_GROUP = "239.192.0.1"

    /**
     * Read on every access, so a changed property applies to the next discovery.
     */
    @JvmStatic
    val AUTO_DISCOVERY_MULTICAST_GROUP_IP: String?
        get() = System.getProperty(PROP_DISCOVERY_GROUP) ?: DEFAULT_DISCOVERY_GROUP

    /** Fields of a discovery reply, in order, after the 'C' marker and separated by ">>>>". */
    private const val FIELD_SEPARATOR = ">>>>"
    private const val KEEP_ALIVE_OK = 1
    private const val CONNECTED = "true"

    private val SBOX_EXTENSIONS = listOf("bem", "bin", "zip")
    private val CABINET_EXTENSIONS = listOf("img", "bin", "txt")
    private val ALL_EXTENSIONS = listOf("bem", "img", "bin", "zip", "txt")

    /**
     * Firmware info of the file in the picked folder (or of the picked file):
     * Triple(version string, model type, version number), or null when there is no firmware file
     * or its name has no "<type>-<version>" form.
     */
    fun getFirmwareInfo(uri: Uri, context: Context): Triple<String, String, String>? {
        // "file" uris are read through File. Every other scheme goes through DocumentFile.
        val name = if (uri.scheme == "file") {
            findFirmwareFile(uri, ALL_EXTENSIONS)?.name
        } else {
            findFirmwareDocument(uri, ALL_EXTENSIONS, context)?.name
        } ?: return null
        // For "X-T-1.6.bem": version is "X-T-1.6", the last '-' is at index 3, type is "X-T" and
        // number is "1.6".
        val version = name.substringBeforeLast(".")
        val separator = version.lastIndexOf("-")
        // Rejects names with no '-' (-1), a leading '-' such as "-1.6", or a trailing '-' such as
        // "X-T-".
        if (separator <= 0 || separator == version.length - 1) {
            Log.d(TAG, "getFirmwareInfo: no version in $name")
            return null
        }
        return Triple(version, version.substring(0, separator), version.substring(separator + 1))
    }

    /** Firmware file of a "file" uri; isSbox chooses the S-Box or the cabinet file types. */
    fun getFirmwareFile(uri: Uri, isSbox: Boolean): File? =
        findFirmwareFile(uri, if (isSbox) SBOX_EXTENSIONS else CABINET_EXTENSIONS)

    /** Firmware document of a content uri (SAF tree or single document) with its name. */
    fun getFirmwareDocumentFile(uri: Uri, isSbox: Boolean, context: Context): Pair<String, DocumentFile>? {
        val document = findFirmwareDocument(
            uri, if (isSbox) SBOX_EXTENSIONS else CABINET_EXTENSIONS, context
        ) ?: return null
        val name = document.name ?: return null
        return name to document
    }

    private fun findFirmwareFile(uri: Uri, extensions: List<String>): File? {
        val path = uri.path ?: return null
        val file = File(path)
        val candidates = when {
            // listFiles returns null on an I/O error, which gives no candidates. Subfolders are
            // not searched.
            file.isDirectory -> file.listFiles()?.filter { it.isFile }.orEmpty()
            file.isFile -> listOf(file)
            else -> emptyList()
        }
        return pickByExtension(candidates, extensions) { it.name }
    }

    private fun findFirmwareDocument(uri: Uri, extensions: List<String>, context: Context): DocumentFile? {
        return try {
            val candidates = if (DocumentsContract.isTreeUri(uri)) {
                DocumentFile.fromTreeUri(context, uri)?.listFiles()?.filter { it.isFile }.orEmpty()
            } else {
                listOfNotNull(DocumentFile.fromSingleUri(context, uri))
            }
            // Unnamed documents get "", which has no extension, so they are never picked.
            pickByExtension(candidates, extensions) { it.name ?: "" }
        } catch (e: Exception) {
            // Any provider failure counts as no firmware file.
            Log.e(TAG, "findFirmwareDocument: ${e.message}")
            null
        }
    }

    /** First file, by the order of extensions and then by name, whose extension is listed. */
    private fun <T> pickByExtension(files: List<T>, extensions: List<String>, name: (T) -> String): T? {
        // Extension order is the priority. For example, a "bem" file wins over a "bin" file even
        // when the "bin" name sorts first. Case is ignored.
        extensions.forEach { extension ->
            files.filter { name(it).substringAfterLast(".", "").equals(extension, ignoreCase = true) }
                .minByOrNull(name)
                ?.let { return it }
        }
        return null
    }

    /** Keep-alive reply: the last character of the text is the state, 1 while the link is up. */
    fun isKeepAlive(value: Int): Boolean = value == KEEP_ALIVE_OK

    /** Connection request reply, already joined and lower-cased. */
    fun isSWConnected(response: String): Boolean = response.trim() == CONNECTED

    /**
     * Both FPGA versions must carry a number at characters 4..7 (e.g. "ABCD0150"), which is what
     * the caller compares.
     */
    fun checkValidateFPGAVersion(currentVersion: String, newVersion: String): Boolean {
        // substring(4, 8) needs at least 8 characters. For "ABCD0150", the part checked is "0150".
        fun valid(version: String) = version.length >= 8 && version.substring(4, 8).all { it.isDigit() }
        return valid(currentVersion) && valid(newVersion)
    }

    /**
     * Reads a discovery reply and fills the update info of the S-Box that sent it (matched by the
     * sender address). The text after the first 'C' up to a NUL holds, separated by ">>>>":
     * deviceName, deviceType, connectionFlag, storageType, totalSpace, availableSpace,
     * firmwareVersion, firmwareFpga, macAddress, useTls. Empty or missing fields keep their value.
     */
    fun updateDataInfoForSbox(context: Context, packet: DatagramPacket, listSbox: List<Sbox>) {
        val senderIp = packet.address?.hostAddress ?: return
        val sbox = listSbox.find { it.ip == senderIp } ?: run {
            Log.d(TAG, "updateDataInfoForSbox: no S-Box with ip $senderIp")
            return
        }
        // Only the bytes received. packet.data can be a larger reused buffer.
        val bytes = packet.data.copyOfRange(packet.offset, packet.offset + packet.length)
        // indexOf returns -1 when there is no 'C', which makes start 0, so the reply is ignored.
        val start = bytes.indexOf('C'.code.toByte()) + 1
        if (start <= 0) return
        // With no NUL after start, or only one before it, the text runs to the end of the received
        // bytes.
        val end = bytes.indexOf(0.toByte()).let { if (it < start) bytes.size else it }
        val fields = String(bytes, start, end - start, Charsets.UTF_8).split(FIELD_SEPARATOR)
        // A blank field becomes null, so the model keeps its current value.
        fun field(index: Int): String? = fields.getOrNull(index)?.trim()?.takeIf { it.isNotEmpty() }

        // Created once and attached to the S-box, so later replies update the same object.
        val model = sbox.info.softwareInfo ?: SWUpdateModel(ip = sbox.ip, deviceName = sbox.name)
            .also { sbox.info.softwareInfo = it }
        model.apply {
            field(0)?.let { deviceName = it }
            field(1)?.let { deviceType = it }
            field(2)?.let { connectionFlag = it }
            field(3)?.let { storageType = it }
            // Non-numeric space values are ignored rather than reset.
            field(4)?.toLongOrNull()?.let { totalSpace = it }
            field(5)?.toLongOrNull()?.let { availableSpace = it }
            field(6)?.let { firmwareVersion = it }
            field(7)?.let { firmwareFpga = it }
            field(8)?.let { macAddress = it }
            field(9)?.let { useTls = it }
        }
        SLog.addLogMonitoring(
            "Communications",
            "${context.getString(R.string.COM_SOFTWARE_UPDATE_ABBR_23)}: ${model.firmwareVersion}",
            sbox.ip
        )
    }

    /** The status label shows once the row has a result: latest, complete or failed. */
    @JvmStatic
    fun isVisibleSWUpdateStatus(status: SWUpdateStatus?): Boolean =
        status == SWUpdateStatus.LASTEST_VERSION ||
            status == SWUpdateStatus.SUCCESSFULLY ||
            status == SWUpdateStatus.ERROR

    /** A row can be picked only when a firmware is set for it and it is not running or done. */
    @JvmStatic
    fun isEnableChbByStatus(status: SWUpdateStatus?): Boolean =
        status == SWUpdateStatus.START || status == SWUpdateStatus.ERROR

    @JvmStatic
    @BindingAdapter("changeColorByStatus")
    fun bindChangeColorByStatusAdapter(textView: TextView, status: SWUpdateStatus?) {
        // Every status other than ERROR, null included, is shown in green.
        val color = if (status == SWUpdateStatus.ERROR) R.color.red_incomplete else R.color.color_text_green_2
        textView.setTextColor(ContextCompat.getColor(textView.context, color))
    }

    @JvmStatic
    @BindingAdapter("changeTextByStatus")
    fun bindChangeTextByStatusAdapter(textView: TextView, data: SWUpdateModel?) {
        val context = textView.context
        textView.text = when (data?.status) {
            SWUpdateStatus.LASTEST_VERSION -> context.getString(R.string.COM_SID_LATEST_VERSION_ABBR_18)
            SWUpdateStatus.SUCCESSFULLY -> context.getString(R.string.COM_SID_COMPLETE_COMPLETE)
            // The device's own error text is preferred over the generic network error.
            SWUpdateStatus.ERROR -> data.errorMessage
                ?: context.getString(R.string.LFD_SID_B2BMO_CBAUG_A_NETWORK_ERROR_OCCURRED)
            else -> ""
        }
    }
}
