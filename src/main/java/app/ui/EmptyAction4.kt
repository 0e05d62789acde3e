/*
 * No-op action for places that need a function.
 */
package app.ui

object EmptyAction4 : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {}
}
