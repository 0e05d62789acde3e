/*
 * Reads and writes Long values through slot stores and publishes a single descriptor that pairs a
 * decoded type name with LongKind.
 */
package app.ui

internal object LongValueAccessor : PathVisitor<Long> {
    private val serialDescriptor: SerialDescriptor

    /**
     * Runs once, when the object is initialized; the decode key mixes SharedSeed bitwise with two
     * constants.
     */
    init {
        val seed = SharedSeed.value
        serialDescriptor = TypeReference(
            CryptoUtils.decode(
                "",
                (((-6302).inv() and seed) or (seed.inv() and 0x189d.inv())).toShort()
            ), LongKind
        )
    }

    override fun get(parent: SlotStore2): Long = parent.read()

    override fun set(parent: SlotReader, value: Long) =
        parent.write(value)

    override val descriptor
        get(): SerialDescriptor = serialDescriptor
}
