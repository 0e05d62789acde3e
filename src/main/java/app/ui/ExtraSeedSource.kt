/*
 * next keeps no state and returns a fixed integer every time.
 */
package app.ui

class ExtraSeedSource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
