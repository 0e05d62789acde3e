/*
 * Zero-argument function that returns the Boolean FocusHelper2 reads from its provider.
 */
package app.ui

internal class BooleanStateLambda(
    private val preampGain: ValueProvider3<Boolean>,
) : LambdaBase<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean = FocusHelper2.read(preampGain)
}
