/*
 * Supplies a fixed size: whatever two arguments it gets, it returns Dimension3 of DpValue.of(56f).
 */
package app.ui

object DefaultSizeProvider : LambdaBase(2), BinaryFunction2<Any?, Any?, Dimension3> {
    override fun invoke(
        first: kotlin.Any?,
        second: kotlin.Any?,
    ): Dimension3 {

        return Dimension3(DpValue.of(56f))
    }
}
