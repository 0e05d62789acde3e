/*
 * value returns one constant integer, whatever arguments arrive.
 */
package app.ui

class EpsilonKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
