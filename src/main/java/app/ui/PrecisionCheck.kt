/*
 * Sends a float through the owner's state conversions and the accuracy rotator, and calls fail
 * when the magnitude of the result is smaller than the input.
 */
package app.ui

import kotlin.math.abs

@Keep15
class PrecisionCheck(
    private val owner: ContextHolder8,
    private val tag: Comparable,
    private val message: Job,
    private val accuracy: BitRotator
) : LambdaBase(1), SingleArgFunction<Any?, Any?> {

    override fun invoke(arg: Any?): Any {
        check((arg as Number).toFloat())
        return Unit
    }

    fun check(value: Float) {
        // When the owner is not ready, the value is negated before conversion and the result is
        // negated back, so only the magnitude is compared.
        val direction = if (owner.isReady()) 1.0f else -1.0f
        val evalutated = direction * value
        val strategy = owner.state
        val result = strategy.toFloat(
            strategy.orient(
                accuracy.apply(strategy.orient(strategy.fromFloat(evalutated)), InputSource.userInput)
            )
        ) * direction

        // Only a loss in magnitude fails: 2.5 coming back as 2.0 fails, while 2.5 coming back as
        // 3.0 passes. The message gives the result, then the original value, closed by a
        // parenthesis.
        if (abs(result) < abs(value)) fail(
            message,
            StringBuilder(
                DualKeyDecoder.decode(
                    "",
                    (SeedSource.value() xor 0xffffdcb5.toInt()).toShort(),
                    (SeedSource.value() xor 0xffffb403.toInt()).toShort()
                )
            ).append(result)
                .append(ShortKeyDecoder.decode("", (ShiftSource.value() xor 0x5e61).toShort()))
                .append(value)
                .append(')')
                .toString(),
        )
    }
}
