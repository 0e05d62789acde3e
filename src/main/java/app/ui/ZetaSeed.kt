/*
 * value returns one fixed number, whatever arguments it is given.
 */
package app.ui

class ZetaSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
