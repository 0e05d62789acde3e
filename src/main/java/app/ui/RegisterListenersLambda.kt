/*
 * Reacts to an event by launching mode-specific work and fallback work. It does nothing unless the
 * platform's services limit is above 1 and registration is enabled. Each launched action gets the
 * same coroutine scope and context.
 */
package app.ui

internal class RegisterListenersLambda(
    private val `$context`: ScreenContext,
    private val `$registrationEnabled`: Boolean,
    private val `$primaryKey`: String,
    private val `$secondaryKey`: String,
    private val `$privacyKey`: String,
    private val `$coroutineScope`: CoroutineScope3,
) : Function1<Event3, Unit> {
    override fun invoke(element: Event3) {
        // A limit of 0 or 1 skips everything below.
        if (`$context`.platform().services().limit() > 1) {
            if (`$registrationEnabled`) {
                if (`$context`.mode() == Mode.Primary) {
                    // In Primary mode the predicate is checked against Secondary; in any other
                    // mode it is checked against Primary.
                    if (`$context`.platform().predicate().invoke(Mode.Secondary)) {
                        ComposeDsl.launch(element, `$primaryKey`, LaunchTrue(`$coroutineScope`, `$context`))
                    }
                } else if (`$context`.platform().predicate().invoke(Mode.Primary)) {
                    ComposeDsl.launchSecondary(element, `$secondaryKey`, ViewStartAction(`$coroutineScope`, `$context`))
                }
                // Checked after the mode branch, whether or not that branch launched anything.
                if (!`$context`.isReady()) {
                    ComposeDsl.launchFallback(element, `$privacyKey`, StartJobLambda(`$coroutineScope`, `$context`))
                }
            }
        }
    }
}
