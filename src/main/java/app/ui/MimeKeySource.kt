/*
 * value returns the fixed Int -2040133058 and does not read any argument.
 */
package app.ui

class MimeKeySource {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
