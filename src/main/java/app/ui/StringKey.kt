/*
 * Two Int fields and four methods all yield one fixed Int. The methods ignore whatever arguments
 * they receive.
 */
package app.ui

class StringKey {
    companion object {
        @JvmField val LABEL: Int = -2040133058
        @JvmField val NODE_LABEL: Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
