/*
 * value gives back one fixed Int on every call.
 */
package app.ui

class StringMaskPine {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
