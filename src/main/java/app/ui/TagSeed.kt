package app.ui

/**
 * get, key and value ignore their arguments and all return one fixed Int.
 */
class TagSeed {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
