/*
 * Maps a field to a child element whose text XmlParser stores as String.
 */
package com.samsung.android.mobilelsm.utils.parser.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class XmlField(val value: String = "")
