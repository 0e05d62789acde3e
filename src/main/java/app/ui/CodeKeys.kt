/*
 * seedA returns a fixed integer and ignores every argument.
 */
package app.ui

class CodeKeys {
    companion object {
        @JvmStatic fun seedA(vararg a: Any?): Int = -2040133058
    }
}
