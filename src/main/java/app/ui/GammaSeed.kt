/*
 * value yields -2040133058 and discards every argument.
 */
package app.ui

class GammaSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
