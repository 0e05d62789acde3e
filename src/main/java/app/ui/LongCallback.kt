/*
 * Single-method callback taking one Long, so a lambda can implement it.
 */
package app.ui

@Marked
fun interface LongCallback {
    fun invoke_ozmzZPI(value: Long)
}
