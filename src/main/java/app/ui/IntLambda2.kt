/*
 * Combines zero with the Int argument, ignoring the direction.
 */
package app.ui

class IntLambda2(
    val combiner: IntCombiner,
) : LambdaBase(2), BinaryFunction2<Int, Direction2, Int> {
    override fun invoke(p1: Int, p2: Direction2): Int =
        combiner.combine(0, p1)

}
