/*
 * The plain Int field INSTANCE and the method value() both give -2040133058.
 */
package app.ui

class NodeKeys {
    companion object {
        @JvmField val INSTANCE: Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
