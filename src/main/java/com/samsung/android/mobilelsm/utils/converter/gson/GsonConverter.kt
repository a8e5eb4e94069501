/*
 * Converts between JSON strings and objects through one shared Gson instance, exposed as String
 * and Any extensions that callers bring into scope from this object.
 */
package com.samsung.android.mobilelsm.utils.converter.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap

object GsonConverter {
    /**
     * Mutable, so assigning a new Gson changes the instance every extension here uses.
     */
    var gson = Gson()

    inline fun <reified T> String.toObjectByGson() : T {
        return gson.fromJson(this, T::class.java)
    }
    
    fun <T> String.toObjectByGson(cls: Class<T>) : T {
        return gson.fromJson(this, cls)
    }
    
    /**
     * An empty string returns an empty map without calling Gson.
     */
    inline fun <reified K, reified V> String.toMapByGson(): Map<K, V> = if(isNotEmpty())
        /**
         * The parameterized HashMap type keeps K and V for Gson instead of an erased raw map.
         */
        gson.fromJson<Map<K, V>>(this, TypeToken.getParameterized(HashMap::class.java, K::class.java, V::class.java).type)
    else
        mapOf<K, V>()

    /**
     * Like the map version, an empty string gives an empty list.
     */
    inline fun <reified T> String.toListByGson(): MutableList<T> = if(isNotEmpty())
        gson.fromJson<Any>(this, TypeToken.getParameterized(ArrayList::class.java, T::class.java).type) as MutableList<T>
    else
        mutableListOf<T>()
    
    fun Any.toStringByGson(): String = gson.toJson(this)
}
