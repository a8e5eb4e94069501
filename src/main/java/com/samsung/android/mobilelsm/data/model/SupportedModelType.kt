/*
 * Gson maps the JSON keys "model_type", "name" and "supported_list" onto a model type, a name and
 * a list of supported model names.
 */
package com.samsung.android.mobilelsm.data.model

import com.google.gson.annotations.SerializedName

class SupportedModelType {
    @SerializedName("model_type")
    var modelType = 0

    @SerializedName("name")
    var name : String = ""

    @SerializedName("supported_list")
    var supportedListModelName : MutableList<String>

    /**
     * The constructor only sets the list, starting it empty, because the other two fields have
     * their own initializers.
     */
    constructor() {
        supportedListModelName = arrayListOf()
    }
}
