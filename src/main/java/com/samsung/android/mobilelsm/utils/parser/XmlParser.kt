/*
 * Fills a caller-supplied object from an XML stream by reflection, matching element names against
 * annotation values on the declared fields of the object being filled. prepare must run before
 * parse and resets two shared stacks: tags, holding open element names marked FIELD or OBJECT, and
 * objectInstances, holding objects under construction. readData pushes on mapped start tags, holds
 * text, and on the matching end tag stores the text or the finished child object into its parent.
 */
package com.samsung.android.mobilelsm.utils.parser

import android.util.Log
import android.util.Xml
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlObject
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object XmlParser {
    private const val XML_FIELD = "XmlField"
    private const val XML_OBJECT = "XmlObject"

    private lateinit var inputStream: InputStream
    private var data: Any? = null
    private lateinit var rootTag: String

    private val tags = ArrayList<Pair<String, String>>()
    private val objectInstances = ArrayList<Any>()
    private var objectInstance: Any = Any()

    fun prepare(inputStream: InputStream, data: Any) {
        this.inputStream = inputStream
        this.data = data
        this.rootTag = data::class.java.getAnnotation(XmlClass::class.java)!!.value
        tags.clear()
        objectInstances.clear()
        tags.add(data::class.java.simpleName to "OBJECT")
        objectInstances.add(data)
    }

    /**
     * Returns the filled object, or null when anything throws, a parse before prepare included;
     * use closes the stream on every exit.
     */
    fun parse(): Any? {
        try {
            inputStream.use { inputStream ->
                val parser: XmlPullParser = Xml.newPullParser()
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(inputStream, null)
                return readData(parser)
            }
        } catch (e: Exception) {
            Log.e(XmlPullParserException::class.simpleName, "Exception: ${e.message}", e)
        }
        return null
    }

    /**
     * Example with XmlClass("root") on the target, a target field XmlObject("item") of type Item,
     * and Item holding XmlField("name"): for <root><item><name>A</name></item></root>, root is
     * pushed as FIELD, item pushes a new Item, name is pushed as FIELD, text A is held, </name>
     * sets the Item field to A, </item> pops the Item into the target, and </root> stops the loop
     * so the target is returned.
     */
    private fun readData(parser: XmlPullParser): Any {
        var eventType = parser.eventType
        var value = ""
        while (eventType != XmlPullParser.END_DOCUMENT) {
            val tag = parser.name
            when (eventType) {
                XmlPullParser.START_TAG -> if (tag != null) startTagHandle(tag, parser)
                XmlPullParser.END_TAG -> if (endTagHandle(tag, value)) break
                // Text is held only while the innermost open element is mapped on the current
                // object and is not a lone newline; otherwise the held value is cleared.
                XmlPullParser.TEXT -> value = if (isValid(tags.last().first) && parser.text != "\n") parser.text else ""
            }
            eventType = parser.next()
        }
        return objectInstances.last()
    }

    /**
     * Unmapped elements are skipped whole; skip leaves the parser on their end tag, which readData
     * steps past unhandled.
     */
    private fun startTagHandle(tag: String, parser: XmlPullParser) {
        if (isValid(tag)) {
            val classInstance = isXmlObject(tag)
            if (classInstance != null) {
                // The field's type needs an accessible no-argument constructor, otherwise
                // newInstance throws and parse returns null.
                objectInstances.add(Class.forName(classInstance).newInstance())
                tags.add(tag to "OBJECT")
            } else {
                tags.add(tag to "FIELD")
            }
        } else {
            skip(parser)
        }
    }

    /**
     * Acts only when the end tag matches the top of tags, ignoring others; returns true only for
     * the root's end tag.
     */
    private fun endTagHandle(tag: String?, value: String?): Boolean {
        if (value != null && tag == tags.last().first) {
            if (tag == rootTag) {
                return true
            }
            if (tags.last().second == "FIELD") {
                setValue(value, XmlField::class.java, tag)
            } else {
                objectInstance = objectInstances.last()
                objectInstances.removeAt(objectInstances.lastIndex)
                setValue(objectInstance, XmlObject::class.java, tag)
            }
            tags.removeAt(tags.lastIndex)
        }
        return false
    }

    /**
     * The root tag always passes; other tags must appear in an XmlField or XmlObject on a field
     * declared directly on the current object's class.
     */
    private fun isValid(tag: String): Boolean {
        if (tag == rootTag) {
            return true
        }
        val fields = objectInstances.last()::class.java.declaredFields
        for (field in fields) {
            if (field.isAnnotationPresent(XmlField::class.java)) {
                val value = field.getAnnotation(XmlField::class.java)!!.value
                if (value == tag) {
                    return true
                }
            }
            if (field.isAnnotationPresent(XmlObject::class.java)) {
                val value = field.getAnnotation(XmlObject::class.java)!!.value
                if (value == tag) {
                    return true
                }
            }
        }
        return false
    }

    private fun isXmlObject(tag: String): String? {
        if (tag.isEmpty()) {
            return null
        }
        val fields = objectInstances.last()::class.java.declaredFields
        for (field in fields) {
            if (field.isAnnotationPresent(XmlObject::class.java)) {
                val value = field.getAnnotation(XmlObject::class.java)!!.value
                if (value == tag) {
                    return field.type.canonicalName!!.toString()
                }
            }
        }
        return null
    }

    /**
     * Writes value into each field of the current object with the given annotation and a matching
     * name; field text arrives as a String, so a field of another type makes set throw and parse
     * return null.
     */
    private fun setValue(value: Any, type: Class<out Annotation>, tag: String?) {
        val fields = objectInstances.last()::class.java.declaredFields
        var findValue = ""
        for (field in fields) {
            if (field.isAnnotationPresent(type)) {
                when (type.simpleName) {
                    XML_FIELD -> findValue = field.getAnnotation(XmlField::class.java)!!.value
                    XML_OBJECT -> findValue = field.getAnnotation(XmlObject::class.java)!!.value
                }
                if (findValue == tag) {
                    field.isAccessible = true
                    field.set(objectInstances.last(), value)
                }
            }
        }
    }

    /**
     * Counts nested start and end tags until depth reaches zero, consuming the element's subtree;
     * must be called on a START_TAG.
     */
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
