/*
 * Single-method interface mapping one value to another, usable as a lambda.
 */
package app.ui

fun interface Mapper3<T, R> {
    fun apply(value: T): R
}
