/*
 * value returns one constant integer and never reads its arguments.
 */
package app.ui

class DuneSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
