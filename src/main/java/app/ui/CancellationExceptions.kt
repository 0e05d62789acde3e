/*
 * Builds CancellationException instances through one integer-keyed dispatcher: each factory passes
 * a code plus its arguments, and the remainder of that code against a runtime-derived modulus
 * selects the branch.
 */
package app.ui

import java.util.concurrent.CancellationException

internal object CancellationExceptions {
    fun dispatch(p1: Int, vararg p2: Any?): Any? {
        var result: Throwable? = null
        // Remainder 1 expects a message then a cause, and remainder 2 only a cause; remainder 3
        // returns null, and so does any other remainder.
        when (p1 % (0x866613cd.toInt() xor Constants.value())) {
            1 -> {
                val message = p2[0] as String?
                val cause = p2[1] as Throwable?
                result = CancellationException(message)
                result.initCause(cause)
            }
            2 -> {
                val cause = p2[0] as Throwable?
                result = CancellationException(cause?.toString())
                result.initCause(cause)
            }
            3 -> {
            }
            else -> return null
        }
        return result
    }

    fun warmUp() {
        dispatch(631088)
    }

    fun create(message: String?, cause: Throwable?): CancellationException {
        // The cast throws if the dispatcher returns null for this code.
        return dispatch(106289, message, cause) as CancellationException
    }

    fun create(cause: Throwable?): CancellationException {
        return dispatch(252436, cause) as CancellationException
    }
}
