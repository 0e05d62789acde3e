/*
 * Single-method interface that receives one value of type T and returns nothing.
 */
package app.ui

fun interface Keyed<T> {
    fun accept(value: T)
}
