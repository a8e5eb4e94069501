package com.samsung.android.mobilelsm.utils.converter.xml.annotation

/**
 * The same annotation XmlParser reads. For XmlSerializer it marks a field holding a nested object,
 * written as an element of this name around the object's own annotated fields; an empty value
 * falls back to the field name.
 */
typealias XmlObject = com.samsung.android.mobilelsm.utils.parser.annotation.XmlObject
