/*
 * key ignores its arguments and always returns one fixed Int.
 */
package app.ui

class PolicyNameKey {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
