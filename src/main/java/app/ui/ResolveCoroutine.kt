/*
 * Runs the host's primary action when the host has one and otherwise runs the action from its
 * fallback, in both cases passing the host itself.
 */
package app.ui

internal class ResolveCoroutine(
    private val `data`: Host
) {
    /**
     * This is an extension on CoroutineScope3, so it can only be called with such a scope as the
     * receiver and from a suspending context.
     */
    suspend fun CoroutineScope3.resolve() {
        if (Host.primary(`data`) != null) {
            Host.primary(`data`)!!.invoke(`data`)
        } else {
            `data`.fallback().perform(`data`)
        }
    }
}
