/*
 * Holds one nullable mutable T, null at first; SIZE is static.
 */
package app.ui

class ValueHolder24<T> {
    var value: T? = null

    companion object {
        @JvmField
        val SIZE: Int = 8
    }
}
