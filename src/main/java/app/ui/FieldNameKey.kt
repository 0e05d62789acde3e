/*
 * value yields one fixed integer, ignoring everything passed.
 */
package app.ui

class FieldNameKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
