/*
 * get returns one constant integer on every call.
 */
package app.ui

class ContentSeed {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
