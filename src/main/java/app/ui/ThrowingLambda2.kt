/*
 * Producer that never returns an IntCallback normally. It reports a failure through
 * DispatcherProvider.fail, and it throws if that call returns.
 */
package app.ui

internal object ThrowingLambda2 : Function0<IntCallback> {

    override fun invoke(): IntCallback {
        DispatcherProvider.fail(StringDecoder2.decode("", (Seeds.nextSeed() xor 0xffffcec7.toInt()).toShort()))
        throw KotlinNothingValueException()
    }
}
