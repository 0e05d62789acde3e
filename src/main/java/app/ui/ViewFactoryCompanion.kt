/*
 * next returns one fixed number, whatever arguments it is given.
 */
package app.ui

class ViewFactoryCompanion {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
