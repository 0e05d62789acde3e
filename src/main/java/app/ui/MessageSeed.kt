/*
 * next, value() and the field value all yield -2040133058, whatever the arguments are.
 */
package app.ui

class MessageSeed {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
        @JvmField val value: Int = -2040133058
    }
}
