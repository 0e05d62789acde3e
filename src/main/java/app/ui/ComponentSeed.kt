/*
 * value returns the same constant integer on every call.
 */
package app.ui

class ComponentSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
