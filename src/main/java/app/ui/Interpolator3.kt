package app.ui

/**
 * Computes values of type [V] from a time and two input values.
 *
 * @param V The vector type (must implement ArcPathNode)
 */
internal interface Interpolator3<V : ArcPathNode> {
    fun threshold(): Float

    fun valueAt(time: Long, start: V, velocity: V): V

    fun duration(start: V, velocity: V): Long

    fun target(start: V, velocity: V): V

    fun velocityAt(time: Long, start: V, velocity: V): V
}
