/*
 * Passes a continuation-taking block through a selector dispatch that returns it as a function
 * only when the computed branch is 1, and otherwise returns null.
 */
package app.ui

import kotlin.coroutines.Continuation

internal object CallbackHelper {

    fun select(selector: Int, vararg args: Any?): Any? {
        // The branch is the selector modulo a value mixed with DispatchKey.value(), so the outcome
        // depends on that runtime value.
        return when (selector % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> args[0] as Function1<*, *>?
            else -> null
        }
    }

    fun <R> wrap(
        block: (Continuation<in R>) -> Any?
    ): ((Continuation<in R>) -> Any?)? =
        select(471654, block) as ((Continuation<in R>) -> Any?)?
}
