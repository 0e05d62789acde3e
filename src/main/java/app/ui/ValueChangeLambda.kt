/*
 * Launches an AmountUpdater in scope for each float passed in, carrying holder and that value.
 */
package app.ui

class ValueChangeLambda(val scope: CoroutineScope, val holder: ValueHolder) : LambdaBase(1), Function1<Float, Unit> {
    override fun invoke(p1: Float) = invokeImpl(p1)

    fun invokeImpl(it: Float) {
        CoroutineLauncher.launch(scope, null, null, AmountUpdater(holder, it, null), 3, null)
    }
}
