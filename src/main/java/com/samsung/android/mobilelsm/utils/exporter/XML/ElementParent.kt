/*
 * Composite XML node that keeps its children in insertion order. It renders each child one tab
 * deeper between its own opening and closing tags. findElement searches depth-first, testing
 * itself and then each child subtree in order, and returns the first match. add and remove return
 * the same element so that calls can be chained. The list-taking constructor keeps the list it is
 * given, so later changes to that list show up in this element.
 */
package com.samsung.android.mobilelsm.utils.exporter.XML

class ElementParent: XMLComponent {
    override var name: String
    private var level: Int
    private var childrenElement: ArrayList<XMLComponent>

    constructor(name: String) {
        this.name = name
        this.level = 0
        this.childrenElement = ArrayList()
    }

    constructor(name: String, components: ArrayList<XMLComponent>) {
        this.name = name
        this.level = 0
        this.childrenElement = components
    }

    fun add(component: XMLComponent): ElementParent {
        childrenElement.add(component)
        return this
    }

    fun remove(component: XMLComponent) : ElementParent{
        this.childrenElement.remove(component)
        return this
    }

    operator fun get(position: Int): XMLComponent {
        return this.childrenElement[position]
    }

    /**
     * For example, name "a" with one child ElementChild("b", "x") at space "" gives
     * "<a>\n\t<b>x</b>\n</a>". With no children it gives "<a>\n</a>".
     */
    override fun getString(space: String): String {
        var str = StringBuilder()

        str.append(space).append("<$name>")
        str.append('\n')

        for (component in this.childrenElement)
            str.append(component.getString(space + '\t')).append('\n')

        str.append(space).append("</$name>")

        return str.toString()
    }

    /**
     * Returns the full markup rendered with no indent, not text content.
     */
    override val value: String
        get() = getString()

    override fun findElement(name: String): XMLComponent? {
        if (this.name == name) {
            return this
        }
        for (child in this.childrenElement) {
            val result = child.findElement(name)
            if (result != null) {
                return result
            }
        }
        return null
    }
}
