/*
 * value returns -2040133058 whatever arguments it receives, and holds no state.
 */
package app.ui

class MessageSeedSource {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
