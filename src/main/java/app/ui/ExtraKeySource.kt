/*
 * key yields one constant integer; its arguments are never read.
 */
package app.ui

class ExtraKeySource {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
