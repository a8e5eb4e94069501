/*
 * Describes one device that answered a discovery search. The constructor takes the responder's
 * address and its raw header text, and init pulls the LOCATION, SERVER, USN and ST values out of
 * that header. A later xmlParse call with the description XML fills the descriptive fields through
 * DescriptionModel and Device; until then they stay empty. Equality and hashing use only the two
 * constructor values, so a HashSet keeps one entry per address-and-header pair even after xmlParse
 * changes other fields.
 */
package com.example.searching.upnp.model

import android.util.Log
import com.stanfy.gsonxml.GsonXmlBuilder
import com.stanfy.gsonxml.XmlParserCreator
import org.xmlpull.v1.XmlPullParserFactory

data class UPnPDevice(val hostAddressValue: String = "", val headerValue: String = "") {
    var isActivated: Boolean = false
    var hostAddress: String = ""
    var header: String = ""

    var location: String = ""
    var server: String = ""
    var usn: String = ""
    var st: String = ""

    /**
     * Holds the last XML text passed to xmlParse, whether or not it contained a device element.
     */
    var mXML: String = ""

    var deviceType: String = ""
    var friendlyName: String = ""
    var serialNumber: String = ""
    var modelName: String = ""
    var modelNumber: String = ""
    var modelURL: String = ""
    var manufacturer: String = ""
    var manufacturerURL: String = ""
    var udn: String = ""
    var urlBase: String = ""

    /**
     * Property initializers and init blocks run in declaration order. This block must stay below
     * the fields, or their "" initializers would run after bindData and wipe out the parsed
     * values.
     */
    init {
        bindData()
    }

    private fun bindData() {
        Log.d(TAG, "bindData: Entry - header: $headerValue, hostAddress: $hostAddressValue")
        header = headerValue
        hostAddress = hostAddressValue
        // Keys are matched case-sensitively and include ": " with one space, so a line written as
        // "Location:" gives "".
        location = parseHeader(header, "LOCATION: ")
        server = parseHeader(header, "SERVER: ")
        usn = parseHeader(header, "USN: ")
        st = parseHeader(header, "ST: ")
        Log.d(TAG, "bindData: End of bindData - location $location")
    }

    /**
     * Puts one "Label: value" pair on each line, joined by CRLF, with no CRLF after the final
     * URLBase line.
     */
    override fun toString(): String {
        Log.d(TAG, "toString: Entry")
        val sb = StringBuilder()
        sb.append("FriendlyName: ")
            .append(friendlyName)
            .append(LINE_END)
            .append("ModelName: ")
            .append(modelName)
            .append(LINE_END)
            .append("HostAddress: ")
            .append(hostAddress)
            .append(LINE_END)
            .append("Location: ")
            .append(location)
            .append(LINE_END)
            .append("Server: ")
            .append(server)
            .append(LINE_END)
            .append("USN: ")
            .append(usn)
            .append(LINE_END)
            .append("ST: ")
            .append(st)
            .append(LINE_END)
            .append("DeviceType: ")
            .append(deviceType)
            .append(LINE_END)
            .append("SerialNumber: ")
            .append(serialNumber)
            .append(LINE_END)
            .append("ModelURL: ")
            .append(modelURL)
            .append(LINE_END)
            .append("ModelNumber: ")
            .append(modelNumber)
            .append(LINE_END)
            .append("Manufacturer: ")
            .append(manufacturer)
            .append(LINE_END)
            .append("ManufacturerURL: ")
            .append(manufacturerURL)
            .append(LINE_END)
            .append("UDN: ")
            .append(udn)
            .append(LINE_END)
            .append("URLBase: ")
            .append(urlBase)
        return sb.toString()
    }

    /**
     * Returns the text from just after the first occurrence of whatSearch up to the next CRLF, or
     * "" when the key is absent. For "SERVER: s\r\nUSN: u" and "USN: ", loc is 11 and offset is
     * 16; no CRLF follows, so the result is "u".
     */
    private fun parseHeader(mSearchAnswer: String, whatSearch: String): String {
        Log.d(TAG, "parseHeader: Entry")
        val loc = mSearchAnswer.indexOf(whatSearch)
        val temp = if (loc != -1) {
            val offset: Int = loc + whatSearch.length
            Log.d(TAG, "parseHeader: searchLinePos: $offset")
            // If the matched line has no CRLF after it, the value runs to the end of the text.
            val loc2 = mSearchAnswer.indexOf(LINE_END, offset)
            if (loc2 == -1) mSearchAnswer.substring(offset) else mSearchAnswer.substring(offset, loc2)
        } else ""
        Log.d(TAG, "parseHeader: result $temp")
        return temp
    }

    /**
     * A new parser and converter are built on every call, and exceptions from fromXml reach the
     * caller. When the XML has no device element the descriptive fields keep their earlier values,
     * and urlBase is copied only when a device is present.
     */
    fun xmlParse(xml: String) {
        mXML = xml
        Log.d(TAG, "xmlParse: Entry - XML: $xml")
        val xmlParserCreator = XmlParserCreator {
            try {
                XmlPullParserFactory.newInstance().newPullParser()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        val gsonXml = GsonXmlBuilder()
            .setXmlParserCreator(xmlParserCreator)
            .create()
        val model = gsonXml.fromXml(xml, DescriptionModel::class.java)
        val modelDevice = model.device
        modelDevice?.let {
            Log.d(TAG, "xmlParse: name ${modelDevice.friendlyName}")
            friendlyName = modelDevice.friendlyName
            deviceType = modelDevice.deviceType
            serialNumber = modelDevice.serialNumber
            modelName = modelDevice.modelName
            modelNumber = modelDevice.modelNumber
            modelURL = modelDevice.modelURL
            manufacturer = modelDevice.manufacturer
            manufacturerURL = modelDevice.manufacturerURL
            udn = modelDevice.udn
            urlBase = model.urlBase
        }
    }

    /**
     * Compares only the constructor values and ignores every mutable field, so a device stays
     * equal to its copy before xmlParse and stays findable in a HashSet.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UPnPDevice) return false

        if (hostAddressValue != other.hostAddressValue) {
            return false
        }
        if (headerValue != other.headerValue) {
            return false
        }
        return true
    }

    /**
     * Combines the same two values that equals compares, so equal devices always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = hostAddressValue.hashCode()
        result = 31 * result + headerValue.hashCode()
        return result
    }

    companion object {
        /**
         * Separates lines in toString and marks the end of a value in parseHeader.
         */
        const val LINE_END = "\r\n"
        private val TAG = UPnPDevice::class.simpleName
    }
}
