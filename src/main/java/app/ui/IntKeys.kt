/*
 * key returns the constant -2040133058 no matter what arrives.
 */
package app.ui

class IntKeys {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
