/*
 * key gives the same fixed Int on every call and ignores its arguments.
 */
package app.ui

class ActionKeySource {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
