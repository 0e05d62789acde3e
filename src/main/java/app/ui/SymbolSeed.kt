/*
 * value returns the same fixed Int on every call, whatever the arguments.
 */
package app.ui

class SymbolSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
