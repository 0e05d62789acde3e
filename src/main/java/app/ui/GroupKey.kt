/*
 * value returns the constant -2040133058 whatever it is passed.
 */
package app.ui

class GroupKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
