package app.ui

/**
 * One element in a parent-linked chain of owners.
 *
 * [attach] makes sure that a state is not already the owner of this element or of any
 * ancestor in the chain.
 */
class NodeChain(
    val parent: NodeChain?,
    val owner: ComposeOwner<*>,
) : ContextElement5 {

    override val key: HolderProvider<*> get() = DefaultSlot2

    /**
     * Throws [IllegalStateException] if [state] is the owner of this element or of any
     * ancestor.
     */
    fun attach(state: CollectableState<*>) {
        check(owner !== state) { errorMessage }
        parent?.attach(state)
    }

    companion object {
        val errorMessage: String = run {
            val base = (CipherSeed.value() xor 0x747c).toShort()
            val shift = (CipherSeed.value() xor 0x2603).toShort()
            val decoded = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                decoded[count] = codec.fromValue(codec.toValue(codePoint) - (base + count) + shift)
                count++
            }
            String(decoded, 0, count)
        }
    }
}
