/*
 * Builds Outcome2 results through one dispatcher, which wraps a failure, an empty outcome or a
 * value depending on an operation code reduced by a runtime key. The failure, success and empty
 * functions each pass a fixed code, and call passes any code through.
 */
package app.ui

object ResultFactory2 {
    private fun dispatch(op: Int, vararg args: Any?): Any? {
        // The operation code is reduced by a key resolved at runtime
        return when (op % (0x866613cd.toInt() xor KeySource.value())) {
            // Only remainders 1, 2 and 3 produce a result; any other remainder yields null.
            1 -> Outcome2.wrap<Any>(FailureCause(args[0] as Throwable))
            2 -> Outcome2.wrap<Any>(Outcome2.empty())
            3 -> Outcome2.wrap<Any>(args[0])
            else -> null
        }
    }

    fun <T> failure(throwable: Throwable): Any? {
        return dispatch(285650, throwable)
    }

    fun <T> success(data: T): Any? {
        return dispatch(358725, data)
    }

    fun <T> empty(): Any? {
        return dispatch(544728)
    }

    fun call(encoded: Int, vararg args: Any?): Any? {
        return dispatch(encoded, *args)
    }
}
