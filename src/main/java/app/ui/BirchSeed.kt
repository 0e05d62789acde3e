/*
 * value returns one fixed Int on every call and ignores its arguments.
 */
package app.ui

class BirchSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
