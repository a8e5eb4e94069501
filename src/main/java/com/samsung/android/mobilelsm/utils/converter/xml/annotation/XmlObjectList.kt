package com.samsung.android.mobilelsm.utils.converter.xml.annotation

/**
 * Marks a list or array field whose items are written one after another, each as an element named
 * by value followed by its 1-based position (CabinetGroup1, CabinetGroup2, ...); an empty value
 * falls back to the field name.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class XmlObjectList(val value: String = "")
