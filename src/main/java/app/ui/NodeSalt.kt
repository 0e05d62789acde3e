/*
 * current returns -2040133058 on every call, whatever its arguments.
 */
package app.ui

class NodeSalt {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
    }
}
