/*
 * seed returns one fixed Int on every call, whatever it is passed.
 */
package app.ui

class CenterSeeds {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
