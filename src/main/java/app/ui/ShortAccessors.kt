/*
 * Exposes ten Half values as named read-only properties. Each getter reads a value declared
 * elsewhere on every access, so the object keeps no backing fields.
 */
package app.ui

object ShortAccessors {
    val halfA: Half
        get() = part1

    val halfB: Half
        get() = part2

    val halfC: Half
        get() = minValue

    val halfD: Half
        get() = part3

    val halfE: Half
        get() = part4

    val halfF: Half
        get() = part5

    val halfG: Half
        get() = part6

    val halfH: Half
        get() = part7

    val halfI: Half
        get() = NegativeLargest

    val halfJ: Half
        get() = part8
}
