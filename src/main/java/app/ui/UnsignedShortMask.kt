/*
 * Mask keeping the low 16 bits of an Int, so -1 and MASK gives 65535.
 */
package app.ui

internal object UnsignedShortMask {
    const val MASK: Int = 0xFFFF
}
