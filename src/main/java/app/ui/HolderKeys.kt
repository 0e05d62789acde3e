/*
 * value gives the constant -2040133058 on every call.
 */
package app.ui

class HolderKeys {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
