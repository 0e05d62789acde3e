/*
 * current(), key() and seed() each return the same fixed Int and never read their arguments.
 */
package app.ui

class SecondaryKeySource {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
