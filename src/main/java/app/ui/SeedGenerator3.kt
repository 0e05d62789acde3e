/*
 * All six methods return the same fixed Int and read none of their arguments, so currentState(),
 * next() and seeded() agree on every call, in any order.
 */
package app.ui

class SeedGenerator3 {
    companion object {
        @JvmStatic fun currentState(vararg a: Any?): Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seeded(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
