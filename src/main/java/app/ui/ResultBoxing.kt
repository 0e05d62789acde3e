/*
 * Sends boxing requests through one dispatcher keyed by an integer id. The id modulo a divisor
 * derived from a seed picks the case: remainder 4 wraps the value with Results.success, remainder
 * 3 wraps ResultKt2.failure of the throwable the same way, and any other remainder returns null.
 */
package app.ui

class ResultBoxing {
    private fun <T> boxValue(value: T): Any? {
        return dispatch(484943, *arrayOf(
            value
        ))
    }

    private fun <T> boxFailure(cause: Throwable): Any? {
        return dispatch(484942, *arrayOf(
            cause
        ))
    }

    private fun dispatch(id: Int, vararg args: Any?): Any? {
        when (id % (0x866613cd.toInt() xor Delegates.next())) {
            3 -> return Results.success(ResultKt2.failure(args[0] as Throwable))
            4 -> return Results.success(args[0])
        }
        return null
    }

    operator fun invoke(id: Int, vararg args: Any?): Any? {
        return dispatch(id, *args)
    }
}
