/*
 * seed ignores its arguments and returns one fixed negative Int every call.
 */
package app.ui

class SharedKeySeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
