/*
 * An immutable width and height pair, typed as an InvokeRequest, with data-class equality and
 * copy.
 */
package app.ui

data class SizeValue(
    val width: Float,
    val height: Float,
) : InvokeRequest()
