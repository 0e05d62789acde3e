/*
 * Read-only List view over a LongArray: elements are stored unboxed and are wrapped in a LongField
 * only when read through get. The generic List methods take Any? and delegate to the Long-typed
 * helpers, which work on values through array extensions and ArrayUtils2.
 */
package app.ui

import java.util.RandomAccess

class LongArrayList4(val values: LongArray): AbstractPrimitiveList(), RandomAccess {
    override fun contains(element: Any?): Boolean {
        // Anything other than a LongField, null included, is never found, so contains gives false
        // and indexOf and lastIndexOf give -1.
        return if (element !is LongField) false else containsLong(element.longValue())
    }
    override operator  fun get(index: Int): Any {
        return LongField.of(getLong(index))
    }
    override fun isEmpty(): Boolean {
        return values.isEmptyArray()
    }
    override fun indexOf(element: Any?): Int {
        return if (element !is LongField) -1 else indexOfLong(element.longValue())
    }
    override fun lastIndexOf(element: Any?): Int {
        return if (element !is LongField) -1 else lastIndexOfLong(element.longValue())
    }
    override  val size: Int
        get() = values.arraySize()

    fun getLong(index: Int): Long {
        return values.valueAt(index)
    }
    fun containsLong(value: Long): Boolean {
        return values.containsValue(value)
    }
    fun indexOfLong(value: Long): Int {
        return ArrayUtils2.indexOf(values, value)
    }
    fun lastIndexOfLong(value: Long): Int {
        return ArrayUtils2.lastIndexOf(values, value)
    }
}
