/*
 * A selectable option with an id, name and description, marked for XML conversion field by field;
 * only isCheck and isDim can change.
 */
package com.samsung.android.mobilelsm.data.model

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/**
 * Every field has a default, so an Option can be built with no arguments.
 */
@XmlClass
data class Option(
    @XmlField
    val id: Int = 0,
    @XmlField
    val name: String = "",
    @XmlField
    val description: String = "This is the description",
    @XmlField
    var isCheck: Boolean = false,
    @XmlField
    var isDim: Boolean=false,
) {}
