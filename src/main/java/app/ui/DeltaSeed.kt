/*
 * value always answers with one constant integer, ignoring the arguments.
 */
package app.ui

class DeltaSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
