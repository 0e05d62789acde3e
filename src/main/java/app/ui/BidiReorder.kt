/*
 * Reorders runs by handing the count and both arrays to the default preset's integer reordering
 * with false; density is never used.
 */
package app.ui

internal class BidiReorder : TextReorder {
    override fun toString(): String = ZipEntryVerifier.decrypt(
        "",
        (SeedSource.next() xor 0xffffea5e.toInt()).toShort(),
        (SeedSource.next() xor 0xffffa371.toInt()).toShort()
    )

    override fun reorder(density: Density, total: Int, results: IntArray, levels: IntArray) {
        Preset.Default.reorderInts(total, results, levels, false)
    }
}
