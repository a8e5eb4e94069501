/*
 * Maps a field to a child element that XmlParser builds as a nested object.
 */
package com.samsung.android.mobilelsm.utils.parser.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class XmlObject(val value: String = "")
