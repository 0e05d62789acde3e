/*
 * Maps a count to a DatePattern: counts above one give PLURAL, while 1, 0 and negatives give
 * SINGULAR.
 */
package app.ui

class PageSizeProvider {

    private fun route(selector: Int, vararg args: Any?): Any? {
        // Only remainder 1 against the divisor derived from DispatchSeed is handled; every other
        // remainder returns null.
        when (selector % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> return if ((args[0] as Int) > 1) DatePattern.PLURAL else DatePattern.SINGULAR
            else -> return null
        }
    }

    fun sizeFor(count: Int): DatePattern =
        route(524798, count) as DatePattern

    fun dispatch(selector: Int, vararg args: Any?): Any? {
        return route(selector, *args)
    }
}
