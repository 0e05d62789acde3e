/*
 * Typed Int bitmask; or and plus are identical, both merging two sets by bitwise OR.
 */
package app.ui

@JvmInline

value class FlagSet<T>(val bits: Int) {

    infix fun or(other: FlagSet<T>): FlagSet<T> = FlagSet(bits or other.bits)

    operator fun plus(other: FlagSet<T>): FlagSet<T> = FlagSet(bits or other.bits)

}
