/*
 * Wraps five captured values as a two-argument function: invoke casts its arguments and calls
 * render, which passes the values and the composer to Easings.animate.
 */
package app.ui

internal class ChildLambda(
    val modifier: Modifier,
    val easing: Long,
    val maxPacketBytes: Float,
    val currentEpoch: Int,
    val updateFlags: Int
) : LambdaBase(2), BinaryFunction2 {

    override fun invoke(
        composer: Any?,
        changed: Any?
    ): Any? {
        // The casts assume composer is a Composer and changed is a Number; any other argument type
        // throws ClassCastException.
        render(
            composer as Composer,
            (changed as Number).toInt()
        )
        return Unit
    }

    fun render(
        composer: Composer,
        changed: Int
    ) {
        // Bit 0 of currentEpoch is forced on before it goes to FlagUtils2.flag; for example 4
        // becomes 5.
        Easings.animate(
            modifier,
            easing,
            maxPacketBytes,
            composer,
            FlagUtils2.flag(
                currentEpoch or 0b1
            ),
            updateFlags
        )
    }
}
