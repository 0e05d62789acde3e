/*
 * value returns a fixed integer and takes no input into account.
 */
package app.ui

class CodeSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
