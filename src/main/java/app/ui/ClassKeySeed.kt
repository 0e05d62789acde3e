/*
 * value gives back one constant integer, whatever it is called with.
 */
package app.ui

class ClassKeySeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
