/*
 * seed returns a fixed integer and collects nothing from its arguments.
 */
package app.ui

class ClassStatsLite {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
