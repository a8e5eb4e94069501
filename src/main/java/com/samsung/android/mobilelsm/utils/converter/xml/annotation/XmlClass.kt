package com.samsung.android.mobilelsm.utils.converter.xml.annotation

/**
 * The same annotation XmlParser reads. For XmlSerializer it names the element written for the
 * root object; an empty value falls back to the simple class name.
 */
typealias XmlClass = com.samsung.android.mobilelsm.utils.parser.annotation.XmlClass
