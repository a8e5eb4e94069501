/*
 * Gson-XML target for a description document's root: its URLBase and its device element.
 */
package com.example.searching.upnp.model

import com.google.gson.annotations.SerializedName

class DescriptionModel {
    @SerializedName("URLBase")
    val urlBase = ""

    val device: Device? = null
}
