/*
 * Holds one parameter record; only paramId defaults to 0, so callers must supply every other
 * field.
 */
package com.samsung.android.mobilelsm.db.entity

data class ParamEntity(
    var paramId: Int = 0,
    var cmdId: Int,
    var categoryOrder: Int,
    var sequence: String,
    var cmdType: String,
    var name: String,
    var type: String,
    var spec: String,
    var groupName: String,
    var categoryName: String,
    var models: String,
)
