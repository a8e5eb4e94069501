/*
 * Mutable state for one module: colour values, four edge corrections and selection and focus
 * flags. Each property is @Transient, so Java serialization writes none of them. Because this is a
 * data class, two items with the same values are equal.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model

import java.io.Serializable
import kotlin.jvm.Transient

data class ModuleItem(
    @Transient var id: Int = 0,
    @Transient var name: String = "",
    @Transient var isSelected: Boolean = false,
    @Transient var isChanged: Boolean = false,
    @Transient var red: Int = 0,
    @Transient var green: Int = 0,
    @Transient var blue: Int = 0,
    @Transient var edgeCorrectTop: Int = 0,
    @Transient var edgeCorrectLeft: Int = 0,
    @Transient var edgeCorrectBottom: Int = 0,
    @Transient var edgeCorrectRight: Int = 0,
    @Transient var isFocused: Boolean = false,
    @Transient var timestamp : Long = 0,
    @Transient var idEntity: Int? = null
) : Serializable
