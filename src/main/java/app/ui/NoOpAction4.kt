/*
 * A Unit callback whose invocation runs a method that does nothing.
 */
package app.ui

internal class NoOpAction4 : Function0<Unit> {
    fun noOp() {}
    override fun invoke() {
        noOp()
    }
}
