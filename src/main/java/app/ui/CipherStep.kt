/*
 * value returns one constant integer, no matter which arguments are given.
 */
package app.ui

class CipherStep {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
