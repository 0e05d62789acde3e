/*
 * shift ignores its arguments and returns one fixed negative Int.
 */
package app.ui

class SpidersWeb {
    companion object {
        @JvmStatic fun shift(vararg a: Any?): Int = -2040133058
    }
}
