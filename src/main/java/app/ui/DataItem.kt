/*
 * Adapts a ContentHost2 into a DataSource. Count, layout and values come from the content, while
 * item and index lookups go through the ItemIndexer first. bind draws one entry by handing its
 * value, its index, the host's interval and a remembered ItemContentLambda to ContentHost, with
 * optional tracing calls around it.
 */
package app.ui

class DataItem(
    private val host: Host,
    private val content: ContentHost2,
    private val indexer: ItemIndexer
) : DataSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Host and indexer are ignored, so wrappers of equal content are equal; hashCode below
        // follows the same rule.
        return other is DataItem && content == other.content
    }

    override fun hashCode(): Int = content.hashCode()

    override fun getItemCount(): Int = content.itemCount()

    override fun getHandler(): ItemIndexer = indexer

    override fun getLayoutProvider(): LayoutProvider = content.layoutProvider()

    /**
     * The indexer's item wins, and content is consulted only when the indexer returns null.
     */
    override fun getItem(index: Int): Any? =
        getHandler().getItem(index) ?: content.getItemAt(index)

    override fun getValueAt(index: Int): Any? = content.getValueAt(index)

    override fun indexOf(item: Any?): Int = getHandler().indexOf(item)

    override fun bind(index: Int, value: Any, composer: Composer, dirty: Int) {
        if (ComposerGroups.startTraced(
                89098518,
                composer,
                composer,
                LabelCipher.decode("", (LabelSeed.value() xor 0xffffdee3.toInt()).toShort())
            )
        ) {
            // Decode the encoded trace text code point by code point
            val base = (TraceSeed.value() xor 0xffffe728.toInt()).toShort()
            val shiftOffset = (TraceSeed.value() xor 0xfffff65c.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val shift = CharShift.of(codePoint)
                codePoints[count] = shift.charOf(base + count + shift.valueOf(codePoint) - shiftOffset)
                count++
            }
            Logger2.trace(89098518, dirty, -1, String(codePoints, 0, count))
        }

        // The last flag word moves dirty bits 4 to 6 down to bits 1 to 3 and bits 1 to 3 up to
        // bits 4 to 6, then adds the constant 3072; for dirty 6 that is 0 or 3072 or 48, giving
        // 3120.
        ContentHost(
            value,
            index,
            host.interval,
            LambdaMemo.remember(608834466, true, ItemContentLambda(this, index), composer, 54) as Function2<Composer, Int, Unit>,
            composer,
            ((dirty shr 3) and 14) or 3072 or ((dirty shl 3) and 112)
        )

        if (Logger2.hasStarted()) {
            Logger2.endSection()
        }
        // Runs on every call, whether or not tracing was active.
        composer.endRestartGroup()
    }
}
