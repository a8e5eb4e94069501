package com.samsung.android.mobilelsm.utils.converter.xml.annotation

/**
 * Marks a list or array field written as one element of this name that wraps its items, each
 * named by its own class tag (XmlClass value or simple class name); an empty value falls back to
 * the field name.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class XmlObjects(val value: String = "")
