/*
 * Gson fills these fields from the JSON keys named in each @SerializedName annotation.
 */
package com.samsung.android.mobilelsm.data.model.device

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null.
 */
data class JsonCabinet(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("col")
    var col: Int?= null,
    @SerializedName("row")
    var row: Int?= null,
    @SerializedName("resolutionWith")
    var resolutionWith: Int?= null,
    @SerializedName("resolutionHeight")
    var resolutionHeight: Int?= null
)
