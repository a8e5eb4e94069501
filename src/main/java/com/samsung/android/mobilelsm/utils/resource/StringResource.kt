/*
 * Holds a string resource id with format arguments, spreading them into getString when resolved.
 */
package com.samsung.android.mobilelsm.utils.resource

import android.content.Context

class StringResource(
    val resId: Int,
    private vararg val args: Any
) {
    fun asString(context: Context): String {
        return context.getString(resId, *args)
    }
}
