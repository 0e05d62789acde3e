/*
 * count and value return the same fixed Int, and their arguments are ignored.
 */
package app.ui

class Slots {
    companion object {
        @JvmStatic fun count(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
