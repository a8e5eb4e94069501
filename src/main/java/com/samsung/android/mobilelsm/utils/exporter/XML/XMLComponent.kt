/*
 * Shared contract for leaf and parent nodes: render with an indent prefix, and look up a node by
 * name.
 */
package com.samsung.android.mobilelsm.utils.exporter.XML

interface XMLComponent {
    companion object {
        const val XML_HEADER = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
    }
    val name: String
    val value: String

    fun getString(space: String = ""): String
    fun findElement(name: String): XMLComponent?
}
