/*
 * current returns the same hard-coded integer on every call.
 */
package app.ui

class FieldSalt {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
    }
}
