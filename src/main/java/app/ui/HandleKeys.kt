/*
 * key returns -2040133058 no matter which arguments arrive.
 */
package app.ui

class HandleKeys {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
