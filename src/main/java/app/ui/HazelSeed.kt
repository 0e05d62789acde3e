/*
 * value returns -2040133058 and ignores its arguments.
 */
package app.ui

class HazelSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
