/*
 * Holds one SpringSpec2 built from two floats and returns it for every index.
 */
package app.ui

class SizeProvider2(
    size: Float,
    other: Float
) : ValueProducer {
    val value = SpringSpec2(size, other)
    override fun valueAt(index: Int): SpringSpec2 = value
}
