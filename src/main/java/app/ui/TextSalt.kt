package app.ui

/**
 * value returns the same fixed Int on every call, arguments ignored.
 */
class TextSalt {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
