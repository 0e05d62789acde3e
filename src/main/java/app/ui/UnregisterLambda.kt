/*
 * Function object that calls unregister on its Registry on each invocation.
 */
package app.ui

class UnregisterLambda constructor(
    private val registry: Registry,
) : Function0<Unit> {
    override fun invoke() {
        runUnregister()
    }

    fun runUnregister() {
        registry.unregister()
    }
}
