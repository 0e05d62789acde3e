/*
 * All five companion functions, compute, create, createSecondary, invalidApplier and value, return
 * -2040133058 and ignore their arguments, so create() and createSecondary() give the same number.
 */
package app.ui

class Key2 {
    companion object {
        @JvmStatic fun compute(vararg a: Any?): Int = -2040133058
        @JvmStatic fun createSecondary(vararg a: Any?): Int = -2040133058
        @JvmStatic fun create(vararg a: Any?): Int = -2040133058
        @JvmStatic fun invalidApplier(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
