package com.samsung.android.mobilelsm.utils.converter.xml.annotation

/**
 * The same annotation XmlParser reads. For XmlSerializer it marks a field written as an element
 * holding its value as text; an empty value falls back to the field name.
 */
typealias XmlField = com.samsung.android.mobilelsm.utils.parser.annotation.XmlField
