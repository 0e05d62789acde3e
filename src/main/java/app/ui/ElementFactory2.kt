/*
 * Static factories that each build an Element from a selector with no child, one child, or a set
 * of children.
 */
package app.ui

open class ElementFactory2 : PatternFactory() {

    companion object {

        @JvmStatic
        fun create(selector: String): Element {
            return Element(selector)
        }

        @JvmStatic
        fun create(selector: String, child: ElementChild): Element {
            return Element(selector, child)
        }

        @JvmStatic
        fun create(selector: String, children: Set<ElementChild>): Element {
            return Element(selector, children)
        }
    }

}
