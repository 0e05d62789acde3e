/*
 * magic, nextSeed, next and value all ignore their arguments and return the same fixed Int, so
 * repeated or reordered calls never change the result.
 */
package app.ui

class SwitchSeed {
    companion object {
        @JvmStatic fun magic(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
