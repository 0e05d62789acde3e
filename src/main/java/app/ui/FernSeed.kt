/*
 * value returns a hard-coded integer, whatever it is given.
 */
package app.ui

class FernSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
