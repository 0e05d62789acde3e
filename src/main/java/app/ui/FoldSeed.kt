/*
 * value returns the fixed Int -2040133058, whatever it receives.
 */
package app.ui

class FoldSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
