package app.ui

/**
 * key returns the same fixed Int, whatever it is passed.
 */
class UpdaterKeys {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
