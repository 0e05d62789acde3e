/*
 * value returns -2040133058 no matter which arguments arrive.
 */
package app.ui

class Key0 {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
