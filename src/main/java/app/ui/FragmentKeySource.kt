/*
 * value returns -2040133058, whatever arguments it is passed.
 */
package app.ui

class FragmentKeySource {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
