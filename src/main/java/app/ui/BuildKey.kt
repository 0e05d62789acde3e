/*
 * get returns one fixed Int on every call, whatever arguments it is given.
 */
package app.ui

class BuildKey {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
