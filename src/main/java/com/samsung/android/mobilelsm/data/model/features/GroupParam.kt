/*
 * Groups Param objects under a name, filtering them by type and finding their positions by name.
 */
package com.samsung.android.mobilelsm.data.model.features

data class GroupParam(
        var name: String = "",

        var params: List<Param> = mutableListOf()
) {
    /**
     * get all param which can send-able command
     */
    fun getParamsCanSendCmd(): List<Param> {
        return params.filter { it.type != "options" }
    }

    fun getParamsIndexByName(name: String): Int {
        // -1 when absent; first match on duplicates.
        return params.indexOfFirst { it.name == name }
    }

}
