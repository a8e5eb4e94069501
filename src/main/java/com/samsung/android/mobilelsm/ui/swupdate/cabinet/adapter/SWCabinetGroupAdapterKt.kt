package com.samsung.android.mobilelsm.ui.swupdate.cabinet.adapter

/**
 * Returns null as soon as the predicate yields null for an element,
 * true if it yields true for an element before that, otherwise false.
 */
inline fun <T> Iterable<T>.anyOrNull(predicate: (T) -> Boolean?): Boolean? {
    // Empty collections return false without running the predicate.
    if (this is Collection && isEmpty()) return false

    for (element in this) {
        // The predicate can run twice per element, so it must give the same answer each time and
        // have no side effects.
        if (predicate(element) == null) return null
        if (predicate(element)!!) return true
    }

    return false
}
