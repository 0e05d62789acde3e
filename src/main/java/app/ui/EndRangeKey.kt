/*
 * get yields a constant integer and ignores its arguments.
 */
package app.ui

class EndRangeKey {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
