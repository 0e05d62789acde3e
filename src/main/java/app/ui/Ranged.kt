/*
 * A contract that places values of type E on a float range from lower to upper, looked up by
 * value, position or index, with an option to require an exact match.
 */
package app.ui

internal interface Ranged<E> {

    val lower: Float

    val upper: Float

    val size: Int

    fun positionOf(value: E): Float

    fun valueAt(position: Float): E

    fun valueFor(position: Float, requireExact: Boolean): E

    fun itemAt(index: Int): E

    fun positionAt(index: Int): Float

    operator fun contains(value: E): Boolean
}
