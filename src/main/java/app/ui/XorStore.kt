/*
 * nextXor returns one fixed number, whatever arguments it is given.
 */
package app.ui

class XorStore {
    companion object {
        @JvmStatic fun nextXor(vararg a: Any?): Int = -2040133058
    }
}
