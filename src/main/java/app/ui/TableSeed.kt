/*
 * value ignores its arguments and returns one fixed Int constant each call.
 */
package app.ui

class TableSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
