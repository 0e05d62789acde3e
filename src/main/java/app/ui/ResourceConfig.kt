/*
 * magicValue ignores its arguments and always returns one fixed Int.
 */
package app.ui

class ResourceConfig {
    companion object {
        @JvmStatic fun magicValue(vararg a: Any?): Int = -2040133058
    }
}
