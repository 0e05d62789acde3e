/*
 * next holds no state and returns one fixed integer on every call.
 */
package app.ui

class DetailSeed {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
