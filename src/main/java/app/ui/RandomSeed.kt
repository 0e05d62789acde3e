/*
 * next and value give the same fixed Int on every call.
 */
package app.ui

class RandomSeed {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
