/*
 * Exposes IntKind2's minimum, maximum and step values as instance methods.
 */
package app.ui

internal class SizeConstants3 {
    fun minSize(): Int = IntKind2.min()
    fun maxSize(): Int = IntKind2.max()
    fun stepSize(): Int = IntKind2.step()
}
