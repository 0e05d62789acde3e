/*
 * value answers every call with one constant integer.
 */
package app.ui

class ElmSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
