/*
 * Holds the device element's fields that UPnPDevice.xmlParse copies out. Each @SerializedName
 * gives the XML element name that its field is read from, and the match is case-sensitive.
 */
package com.example.searching.upnp.model

import com.google.gson.annotations.SerializedName

class Device {
    @SerializedName("deviceType")
    val deviceType = ""

    @SerializedName("friendlyName")
    val friendlyName = ""

    @SerializedName("serialNumber")
    val serialNumber = ""

    @SerializedName("modelName")
    val modelName = ""

    @SerializedName("modelNumber")
    val modelNumber = ""

    @SerializedName("modelURL")
    val modelURL = ""

    @SerializedName("manufacturer")
    val manufacturer = ""

    @SerializedName("manufacturerURL")
    val manufacturerURL = ""

    @SerializedName("UDN")
    val udn = ""
}
