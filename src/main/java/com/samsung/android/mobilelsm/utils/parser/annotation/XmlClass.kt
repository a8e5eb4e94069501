/*
 * Marks a parse target class with its root element name, readable at runtime.
 */
package com.samsung.android.mobilelsm.utils.parser.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class XmlClass(val value: String = "")
