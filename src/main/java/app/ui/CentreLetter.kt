/*
 * baseShift returns the same fixed Int each time and ignores its arguments.
 */
package app.ui

class CentreLetter {
    companion object {
        @JvmStatic fun baseShift(vararg a: Any?): Int = -2040133058
    }
}
