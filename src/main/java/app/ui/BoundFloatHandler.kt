/*
 * Invoking it passes the stored amount and the scope to target.
 */
package app.ui

class BoundFloatHandler(val target: FloatTarget, val amount: Float) : (HandlerScope) -> Unit {

    override fun invoke(scope: HandlerScope) {
        target.applyValue(scope, amount)
    }
}
