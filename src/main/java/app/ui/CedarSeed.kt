/*
 * value returns the same fixed Int each time and ignores its arguments.
 */
package app.ui

class CedarSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
