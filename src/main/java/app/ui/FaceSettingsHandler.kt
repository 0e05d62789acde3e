/*
 * Collects navigation events for a FaceSettingsActivity and sends every entry point through route.
 * route picks a branch from the id taken modulo a value mixed from DispatchKey. One branch passes
 * a ResultEvent's status code to handleResult and an AuthEvent to handleAuthEvent, then yields
 * Unit. Another branch calls emitEvent with the first two arguments, and any other remainder
 * returns null.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceSettingsActivity
import kotlin.coroutines.Continuation

class FaceSettingsHandler<T>(
    @JvmField val activity: FaceSettingsActivity,
) : FlowCollector {

    @Suppress("UNCHECKED_CAST")
    private fun route(id: Int, vararg args: Any?): Any? {
        val result: Any?
        when (id % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> {
                val navigationEvent = args[0] as NavigationEvent?
                if (navigationEvent != null) {
                    if (navigationEvent is ResultEvent) {
                        FaceSettingsActivity.handleResult(activity, navigationEvent.statusCode())
                    }

                    if (navigationEvent is AuthEvent) {
                        FaceSettingsActivity.handleAuthEvent(activity, navigationEvent)
                    }
                }
                result = Unit
            }
            4805 -> {
                val value = args[0]
                val continuation = args[1] as Continuation<in Unit>?
                result = emitEvent(value as NavigationEvent?, continuation)
            }
            else -> return null
        }
        return result
    }

    /**
     * emitEvent and emit each pass a fixed id, so the branch they reach depends on the remainder;
     * dispatch forwards any caller id unchanged.
     */
    fun emitEvent(navigationEvent: NavigationEvent?, continuation: Continuation<in Unit>?): Any? {
        return route(93003, navigationEvent, continuation)
    }

    override fun emit(value: Any?, continuation: Continuation<*>): Any? {
        return route(516316, value, continuation)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return route(id, *args)
    }
}
