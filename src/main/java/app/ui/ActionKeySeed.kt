/*
 * current returns one fixed Int each time, whatever arguments it receives.
 */
package app.ui

class ActionKeySeed {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
    }
}
