/*
 * Inline accessors return the DecodeMode constants, and the companion's reset functions only
 * return Unit and do nothing.
 */
package app.ui

class Defaults33() {
    /**
     * The marker is ignored; it only selects this overload, which builds the same object as the
     * no-argument constructor.
     */
    constructor(@Suppress("unused") marker: EmptyHolder32) : this()

    companion object {
        inline fun resetOne() = Unit
        inline fun resetTwo() = Unit
        inline fun resetThree() = Unit
        inline fun resetFour() = Unit
        inline fun resetFive() = Unit
    }

    inline fun mode1(): Int = DecodeMode.MODE1
    inline fun mode2(): Int = DecodeMode.MODE2
    inline fun mode3(): Int = DecodeMode.MODE3
    inline fun mode4(): Int = DecodeMode.MODE4
    inline fun mode5(): Int = DecodeMode.MODE5
}
