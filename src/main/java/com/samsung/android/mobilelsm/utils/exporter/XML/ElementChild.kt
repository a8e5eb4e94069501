/*
 * Leaf XML element that renders as a self-closing tag when its value is empty; otherwise it wraps
 * an escaped value. findElement matches only its own name.
 */
package com.samsung.android.mobilelsm.utils.exporter.XML

class ElementChild(override val name: String, override val value: String): XMLComponent {
    constructor(name: String): this(name, "")

    override fun getString(space: String): String {
        var str = StringBuilder()

        // & is replaced first, so the & inside inserted &lt; or &gt; is not escaped a second time.
        if (value.isEmpty())
            str.append(space).append("<$name/>")
        else
            str.append(space).append("<$name>${value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")}</$name>")

        return str.toString()
    }

    override fun findElement(name: String): XMLComponent? {
        if (name == this.name) {
            return this
        }
        return null
    }
}
