/*
 * Adapts a no-argument callback so that it calls onCancel on the wrapped action and returns Unit.
 */
package app.ui

@DeferredNull
class CancelAction(@JvmField val action: Frame4) : LambdaBase(0), Runnable0 {
    override fun invoke(): Any? {
        cancel()
        return UnitValue.INSTANCE
    }

    fun cancel() {
        action.onCancel()
    }
}
