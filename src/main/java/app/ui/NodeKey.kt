/*
 * value returns -2040133058 whatever is passed to it.
 */
package app.ui

class NodeKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
