/*
 * Holds a false DEBUG constant and a ValuePair2 built from it.
 */
package app.ui

object Defaults18 {

    const val DEBUG = false

    val DEFAULT: ValuePair2 = ValuePair2(DEBUG)

    fun init() {}
}
