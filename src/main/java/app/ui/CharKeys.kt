/*
 * key and seed return one fixed Int on every call and ignore their arguments.
 */
package app.ui

class CharKeys {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
