/*
 * seed8 returns one fixed integer and ignores its arguments.
 */
package app.ui

class FieldDefs {
    companion object {
        @JvmStatic fun seed8(vararg a: Any?): Int = -2040133058
    }
}
