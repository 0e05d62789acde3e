package app.ui

private open class ChannelProducer<T>(
    @JvmField val block: suspend Collector<T>.() -> Unit,
    context: KeyedContext = EmptyKeyedContext,
    capacity: Int = -2, // default buffered capacity
    onBufferOverflow: BufferPolicy = BufferPolicy.SUSPEND
) : ProducerFlow<T>(context, capacity, onBufferOverflow) {
    override fun create(
        context: KeyedContext,
        capacity: Int,
        onBufferOverflow: BufferPolicy
    ): ProducerFlow<T> = ChannelProducer(block, context, capacity, onBufferOverflow)

    override suspend fun runWith(collector: Collector<T>) {
        collector.block()
    }

    override fun toString(): String {
        val key = FlowKey.get()
        val offset = ((15390.inv() and key) or (key.inv() and 0x3c1e)).toShort()
        val step = (FlowKey.get() xor 0x4c89).toShort()
        // Decode the prefix one code point at a time
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val shift = GlyphShift.forCodePoint(codePoint)
            codes[index] = shift.codePointOf(shift.valueOf(codePoint) - (offset + index) - step)
            index++
        }
        val prefix = String(codes, 0, index)
        val builder = StringBuilder(prefix).append(block)
        val labelKey = LabelKey.get()
        return builder.append(ZipEntryVerifier.decryptString("", (((-3248).inv() and labelKey) or (labelKey.inv() and 0xcaf.inv())).toShort()))
            .append(super.toString()).toString()
    }
}
