package com.samsung.android.mobilelsm.db.entity

/**
 * id is nullable so a row not yet stored has no key. Equality and copy cover every field,
 * including isSelected, isChanged and timestamp, so two rows for one module differ once their
 * state changes.
 */
data class ModuleItemEntity (
    var id: Int? = null,
    var moduleId: Int = 0,
    var sboxId: Int = 0,
    var cabinetGroupId: Int = 0,
    var cabinetId: Int = 0,
    var name: String = "",
    var isSelected: Boolean = false,    // Module checked or not
    var isChanged: Boolean = false,     // Module edit or not

    // Color data
    var red: Int = 0,
    var green: Int = 0,
    var blue: Int = 0,

    // Edge correction
    var edgeCorrectionTop: Int = 0,
    var edgeCorrectionBottom: Int = 0,
    var edgeCorrectionLeft: Int = 0,
    var edgeCorrectionRight: Int = 0,

    var timestamp: Long = 0L,
)
