/*
 * Five alignment flag constants: Start 0, Center 1, End 2, Top 3, Bottom 4.
 */
package app.ui

object Alignments {
    val Start: Item4 = Flags.of(0)
    val Center: Item4 = Flags.of(1)
    val Top: Item4 = Flags.of(3)
    val Bottom: Item4 = Flags.of(4)
    val End: Item4 = Flags.of(2)
}
