/*
 * value hands back one constant integer on every call, with its arguments unused.
 */
package app.ui

class CipherSeeds {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
