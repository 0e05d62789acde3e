/*
 * value returns -2040133058 no matter what arguments arrive.
 */
package app.ui

class GestureCipherKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
