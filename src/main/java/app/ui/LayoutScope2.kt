/*
 * A node that stores one Alignment3 through a property delegate keyed by the single comparison key
 * built in the companion, and applies offset updates to its node list. getAlignment and
 * setAlignment both use comparisonKeys[0], so the array must be filled before either runs. The
 * companion init fills it when the class is initialized.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
@TypeMarker
class LayoutScope2(vararg boundaryStates: AnchorSet) : BaseNode(*boundaryStates) {
    /**
     * Starts at Alignment3.NONE.center() until setAlignment replaces it.
     */
    @JvmField
    val alignmentDelegate = delegate<Alignment3>(Alignment3.NONE.center())

    fun setAlignment(value: Alignment3) {
        this.alignmentDelegate.setValue(this, comparisonKeys[0], value)
    }

    /**
     * The order matters: block fills a fresh LayoutStateHolder first, then a CacheValue for index
     * is attached to the node list, and only then is the holder applied to the current revision.
     */
    fun updateOffset(index: Int, block: SingleArgFunction<in LayoutStateHolder, UnitValue>) {
        val tracker = LayoutStateHolder()
        block.invoke(tracker)
        nodeList().attachNode(CacheValue(index))
        tracker.applyTo(getRevision())
    }

    fun getAlignment(): Alignment3 =
        this.alignmentDelegate.getValue(this, comparisonKeys[0]) as Alignment3

    companion object {
        @JvmField
        val comparisonKeys: Array<ComparisonKey<Any>>

        init {
            val seed = (SeedSource6.seed() xor 0x14ac).toShort()
            val seed1 = (SeedSource6.seed() xor 0x10c7).toShort()
            val decoded = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                decoded[count] = mapper.fromValue(seed + count + mapper.toValue(codePoint) + seed1)
                count++
            }
            val propertyName = String(decoded, 0, count)
            val seed3 = (SeedSource7.seed() xor 0xffffd7d5.toInt()).toShort()
            val decoded1 = IntArray("".length)
            val reader1 = CodePointReader("")
            var count1 = 0
            while (reader1.hasNext()) {
                val codePoint = reader1.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                val value = mapper.toValue(codePoint)
                decoded1[count1] = mapper.fromValue(
                    (StringDecoder4.table[count1 % StringDecoder4.table.size].toInt() xor (seed3 + seed3 + count1)) + value
                )
                count1++
            }
            // A one-element array, built by BuilderUtils.create from this class, the two strings
            // built above and a final 0.
            comparisonKeys = arrayOf<ComparisonKey<Any>>(
                BuilderUtils.create(LayoutScope2::class.java, propertyName, String(decoded1, 0, count1), 0)
            )
        }
    }
}
