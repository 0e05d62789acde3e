/*
 * Single-method functional interface that takes one value of type O.
 */
package app.ui

fun interface Callback11<O> { fun accept(value: O) }
