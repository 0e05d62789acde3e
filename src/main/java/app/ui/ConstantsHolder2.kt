/*
 * Tagged6 singleton exposing one compile-time constant, KEY, equal to zero.
 */
package app.ui

object ConstantsHolder2 : Tagged6 {
    const val KEY = 0
}
