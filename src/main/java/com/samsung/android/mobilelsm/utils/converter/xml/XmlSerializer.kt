package com.samsung.android.mobilelsm.utils.converter.xml

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObject
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObjectList
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObjects
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Writes an object whose class carries XmlClass as XML, driven by the annotations on its declared
 * fields, in declaration order. It writes the form XmlParser reads back: every value is the text of
 * its own element (no attributes), and elements are separated by a single newline without
 * indentation, which XmlParser drops as blank text, so an empty element reads back as "".
 *
 * - XmlField: `<Tag>value</Tag>`, the value's toString() with &, <, >, " and ' escaped.
 * - XmlObject: `<Tag>` around the nested object's own annotated fields.
 * - XmlObjectList: each item as `<Tag1>`, `<Tag2>`, ... in list order, as numbered siblings.
 * - XmlObjects: `<Tag>` around the items, each named by its own class tag.
 *
 * Null fields and null items are left out. The root element is named by XmlClass.
 */
class XmlSerializer {

    /**
     * Throws IllegalStateException when obj's class lacks XmlClass or a field cannot be read.
     */
    fun serialize(obj: Any): String {
        val out = StringBuilder()
        // The root tag comes from the class tag, so a class without XmlClass fails here before any
        // output.
        writeObject(out, ReflectionUtils.getClassTag(obj), obj)
        debug("serialize --> $out")
        return out.toString()
    }

    private fun writeObject(out: StringBuilder, tag: String, obj: Any) {
        out.append('<').append(tag).append(">\n")
        // declaredFields holds only this class's own fields, so fields inherited from a superclass
        // are never written.
        for (field in obj.javaClass.declaredFields) {
            // Static fields, such as those backing companion constants, are never part of the
            // element.
            if (Modifier.isStatic(field.modifiers)) continue
            val annotation = ReflectionUtils.getFieldAnnotation(field) ?: continue
            val fieldTag = ReflectionUtils.getFieldTag(field, annotation)
            // A null value is skipped before the annotation is checked, so a null nested object or
            // list writes no element at all, not an empty one.
            val value = readField(field, obj) ?: continue
            // For XmlObjectList the index counts null items too, so [a, null, b] is written as
            // Tag1 and Tag3.
            when (annotation) {
                is XmlField -> writeValue(out, fieldTag, value)
                is XmlObject -> writeObject(out, fieldTag, value)
                is XmlObjectList -> items(field, value).forEachIndexed { index, item ->
                    if (item != null) writeObject(out, "$fieldTag${index + 1}", item)
                }
                is XmlObjects -> {
                    // The wrapper is written even for an empty list or array, which gives an empty
                    // element.
                    out.append('<').append(fieldTag).append(">\n")
                    items(field, value).forEach { item ->
                        if (item != null) writeObject(out, ReflectionUtils.getClassTag(item), item)
                    }
                    out.append("</").append(fieldTag).append(">\n")
                }
            }
        }
        out.append("</").append(tag).append(">\n")
    }

    private fun writeValue(out: StringBuilder, tag: String, value: Any) {
        out.append('<').append(tag).append('>')
        escape(out, value.toString())
        out.append("</").append(tag).append(">\n")
    }

    private fun readField(field: Field, obj: Any): Any? {
        return try {
            field.isAccessible = true
            field.get(obj)
        } catch (e: IllegalAccessException) {
            error("Cannot read $field", e)
            throw IllegalStateException("There was a problem while trying to read $field", e)
        } catch (e: SecurityException) {
            error("Cannot read $field", e)
            throw IllegalStateException("There was a problem while trying to read $field", e)
        }
    }

    /**
     * A Map is neither Iterable nor an array, so it throws here.
     */
    private fun items(field: Field, value: Any): List<Any?> = when (value) {
        is Iterable<*> -> value.toList()
        is Array<*> -> value.toList()
        else -> throw IllegalStateException("$field is neither a collection nor an array")
    }

    /**
     * E.g. `a<b & "c"` becomes `a&lt;b &amp; &quot;c&quot;`.
     */
    private fun escape(out: StringBuilder, text: String) {
        for (c in text) {
            when (c) {
                '&' -> out.append("&amp;")
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '"' -> out.append("&quot;")
                '\'' -> out.append("&apos;")
                else -> out.append(c)
            }
        }
    }

    private fun debug(message: String) {
        // Without params nothing is logged, and debug mode must also be on.
        val params = SimpleXmlParams.get() ?: return
        if (params.isDebugMode) params.logger.debug(message)
    }

    private fun error(message: String, error: Throwable) {
        SimpleXmlParams.get()?.logger?.error(message, error)
    }
}
