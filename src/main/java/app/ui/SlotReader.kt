/*
 * Declares a cursor over grouped slot data, with queries for position and group, reads of slots
 * and longs, a skipping flag and a four-integer update.
 */
package app.ui

internal interface SlotReader {
    fun currentGroup(): Int

    fun groupEnd(): Int

    fun slotAt(int: Int): Any?

    fun groupSize(): Int

    fun isNode(): Boolean

    fun update(int1: Int, int2: Int, int3: Int, int4: Int)

    fun setSkipping(boolean: Boolean)

    fun nodeIndex(): Int

    fun longAt(int: Int): Long

    fun dataLong(): Long

    val key: Any?

    val index: Int

    fun hasNext(): Boolean
}
