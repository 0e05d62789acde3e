/*
 * key returns -2040133058 for any arguments and has no side effects.
 */
package app.ui

class MissingKeyErrorKey {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
