/*
 * Reads XML tag names from annotations through reflection. A field's tag comes from the first
 * annotation found among XmlField, XmlObject, XmlObjectList and XmlObjects, and a class's tag
 * comes from XmlClass. An empty annotation value falls back to the field name or the simple class
 * name. The one-argument getFieldTag finds the annotation and then delegates to the two-argument
 * overload.
 */
package com.samsung.android.mobilelsm.utils.converter.xml

import android.util.Log
import com.samsung.android.mobilelsm.utils.converter.xml.StringUtils.isEmpty
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObject
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObjectList
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObjects
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

object ReflectionUtils {
    private val TAG = "ReflectionUtils"
    fun getFieldTag(field: Field): String {
        val fieldAnnotation = getFieldAnnotation(field)
                ?: throw IllegalStateException("Called getTagFor on a field without annotation $field")
        return getFieldTag(field, fieldAnnotation)
    }

    fun getFieldTag(field: Field, annotation: Annotation): String {
        return try {
            // Looking up "value" by name lets any of the four annotation types share this one
            // path.
            val method = annotation.javaClass.getDeclaredMethod("value")
            method.isAccessible = true
            val annotationValue = method.invoke(annotation) as String
            // For example, an empty XmlField value on a field named userName gives the tag
            // "userName".
            if (isEmpty(annotationValue)) field.name else annotationValue

        } catch (e: NoSuchMethodException) {
            // Each reflection failure is rethrown as IllegalStateException that names the field.
            throw IllegalStateException("There was a problem while trying to read tag from $field", e)
        } catch (e: IllegalAccessException) {
            throw IllegalStateException("There was a problem while trying to read tag from $field", e)
        } catch (e: InvocationTargetException) {
            throw IllegalStateException("There was a problem while trying to read tag from $field", e)
        }
    }

    fun getFieldAnnotation(field: Field): Annotation? {
        // The lookup order sets priority: a field with both XmlField and XmlObject gets the
        // XmlField annotation.
        var annotation: Annotation? = field.getAnnotation(XmlField::class.java)
        Log.d(TAG, "getFieldAnnotation --> annotation = $annotation")
        if (annotation != null) return annotation

        annotation = field.getAnnotation(XmlObject::class.java)
        if (annotation != null) return annotation

        annotation = field.getAnnotation(XmlObjectList::class.java)
        return if (annotation != null) annotation
        else field.getAnnotation(XmlObjects::class.java)
    }

    fun getClassTag(obj: Any): String {
        val xmlClass = obj.javaClass.getAnnotation(XmlClass::class.java)
        // The cast throws when the class has no XmlClass annotation, because getAnnotation then
        // returns null.
        val annotationValue = (xmlClass as XmlClass).value;

        Log.d(TAG, "getClassTag --> annotationValue = $annotationValue");

        val className: String = obj.javaClass.getSimpleName()
        return if (isEmpty(annotationValue)) className else annotationValue
    }
}
