/*
 * next returns one constant every time; it holds no sequence to advance.
 */
package app.ui

class ClassSeedSource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
