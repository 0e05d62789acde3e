/*
 * key ignores its arguments and returns one fixed negative Int.
 */
package app.ui

class SignatureKeyProvider {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
