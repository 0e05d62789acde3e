/*
 * Routes calls through one selector-keyed dispatch, where the selector is reduced modulo a runtime
 * key and branch 1 subtracts three from an Int argument.
 */
package app.ui

class Dispatcher {
    private fun dispatch(selector: Int, vararg args: Any?): Any? {
        return when (selector % (0x866613cd.toInt() xor DispatchKey.get())) {
            1 -> {
                // Since (a and b) + (a or b) equals a + b, taking b as -3 yields value - 3; for 10
                // this gives 8 + (-1) = 7.
                val value = args[0] as Int
                (value and 2.inv()) + (value or -3)
            }
            else -> null
        }
    }

    fun compute(number: Int): Int = dispatch(604514, number) as Int

    fun dispatchCall(selector: Int, vararg args: Any?): Any? = dispatch(selector, *args)
}
