/*
 * Row transform that splits a total pixel extent into as many columns as fit a minimum column
 * width given in dp. Equality and hashing both go through FloatDp, so instances with equal dp
 * values compare equal.
 */
package app.ui

class FloatDimension2(val value: FloatDp) : RowTransform {
    init {
        // Runs only when value is zero or negative; it reports a diagnostic string and does not
        // stop construction.
        if (!(FloatDp.compare(value, FloatDp.constructorValue(0.0f)) > 0)) {
            val seed = (SeedSource2.nextSeed() xor 0x76be).toShort()
            val decoded = IntArray("".length)
            val cursor = StringCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val cp = cursor.nextCodePoint()
                val encoder = CharCodec.of(cp)
                decoded[i] = encoder.encode(seed + seed + i + encoder.length(cp))
                i++
            }
            ChainDiagnostics2.report(String(decoded, 0, i))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FloatDimension2) return false
        return FloatDp.equalValue(value, other.value)
    }

    override fun hashCode(): Int {
        return FloatDp.hashCodeOf(value)
    }

    /**
     * Spacing is added to both the total and the column width, so n columns need n widths and n-1
     * gaps; e.g. total 100, spacing 10 and width 20 px give 110/30 = 3 columns, and maxOf keeps at
     * least one.
     */
    override fun sizes(density: Density, total: Int, spacing: Int): IntArray {
        val availableSpace = total + spacing
        val pxValue = density.toPx(value)
        val columnWidth = pxValue + spacing
        val safeColumns = maxOf((availableSpace / columnWidth), 1)
        return IntDistributor.distribute(total, safeColumns, spacing)
    }

    companion object {
        const val NONE = 0
    }
}
