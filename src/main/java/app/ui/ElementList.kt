/*
 * Wraps an AcePrefix array as a read-only random-access list whose size and get read only that
 * array, while a separate IntArray rides along untouched; the factory passes the varargs array
 * through with an empty index array.
 */
package app.ui

import java.util.RandomAccess

class ElementList private constructor(private val elements: Array<out AcePrefix>, private val indices: IntArray)
    : AbstractPrimitiveList<AcePrefix>(), RandomAccess {

    override val size: Int get() = elements.size
    override fun get(index: Int): AcePrefix = elements[index]

    companion object {
        @JvmStatic
        fun of(vararg elements: AcePrefix): ElementList = ElementList(elements, IntArray(0))
    }

    /**
     * These three overrides only forward to the base class, typed to AcePrefix.
     */
    override fun contains(element: AcePrefix): Boolean = super.contains(element)
    override fun indexOf(element: AcePrefix): Int = super.indexOf(element)
    override fun lastIndexOf(element: AcePrefix): Int = super.lastIndexOf(element)

    fun elementsArray(): Array<out AcePrefix> = elements
    fun indicesArray(): IntArray = indices
}
