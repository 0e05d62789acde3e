/*
 * key returns one fixed integer, regardless of what is passed.
 */
package app.ui

class CloseableTagKey {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
