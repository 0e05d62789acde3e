/*
 * Reduces from position 0 up to the given size along direction.
 */
package app.ui

class ReduceAction(
    private val spec: RippleSpec
) : BinaryFunction2<Int, Direction2, Int?> {
    override fun invoke(size: Int, direction: Direction2): Int? = spec.reduceAt(0, size, direction)
}
