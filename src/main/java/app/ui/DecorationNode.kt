/*
 * Keyed holder element that carries a source, three boolean flags, an optional shape and two
 * callbacks, with SwitchableFlow as its state. createState builds a new SwitchableFlow from every
 * field plus the shared default predicate, and restoreState passes the same values in the same
 * order to update on an existing flow. applyTo writes each field into target sections under names
 * decoded at runtime. Each HashUtil.attach call binds one flag and returns the section that
 * receives the next value. equals compares the callbacks by identity and the other fields by
 * value.
 */
package app.ui

class DecorationNode(private val source: Source, private val visible: Boolean, private val shape: ChunkSource?, private val interactive: Boolean, private val offsetBlock: Function1<Offset, Unit>, private val zeroBlock: Function1<Offset2, Unit>, private val enabled: Boolean) : AbstractKeyedHolder<SwitchableFlow>() {
    override fun applyTo(target: TransitionHolder2) {
        // Section and property names are stored encoded and decoded here at runtime.
        target.beginSection(LabelCipher.decode("", (ShiftSeed.next() xor 0x15a0).toShort(), (ShiftSeed.next() xor 0x7aff).toShort()))

        val visibleSection = target.section()
        val visibleName = NameCipher.decode("", (MaskSeed.next() xor 0x254).toShort())
        // Binds the visible flag under its decoded name, and the returned section then takes the
        // shape, which may be null.
        HashUtil.attach(
          visible,
          visibleSection,
          visibleName,
                target
        )
                .put(KeyCipher.decode("", (Delegates.next() xor 0x3c5a).toShort()), shape)

        val interactiveSection = target.section()
        val interactiveMask = (KeySeed.next() xor 0xffffff38.toInt()).toShort()
        val interactiveStep = (KeySeed.next() xor 0xffff83d0.toInt()).toShort()
        val interactiveCodes = IntArray("".length)
        val interactiveIterator = CodeIterator("")
        var interactiveIndex = 0
        while (interactiveIterator.hasNext()) {
            val codePoint = interactiveIterator.nextCode()
            val decoder = CharDecoder.entry(codePoint)
            interactiveCodes[interactiveIndex] =
                    decoder.encode(decoder.decode(codePoint) - (interactiveIndex * interactiveStep xor interactiveMask.toInt()))
            interactiveIndex++
        }
        val interactiveName = String(interactiveCodes, 0, interactiveIndex)
        // offsetBlock is stored below in the section this call returns.
        val offsetSection = HashUtil.attach(
          interactive,
          interactiveSection,
          interactiveName,
                target
        )

        val offsetBase = (ShiftSeed.next() xor 0x5fe5).toShort()
        val offsetShift = (ShiftSeed.next() xor 0x6e23).toShort()
        val offsetCodes = IntArray("".length)
        val offsetIterator = CodeIterator("")
        var offsetIndex = 0
        while (offsetIterator.hasNext()) {
            val codePoint = offsetIterator.nextCode()
            val decoder = CharDecoder.entry(codePoint)
            // The net change is shift - (base + index), so base 10, shift 4 and index 1 move the
            // code point down by 7.
            offsetCodes[offsetIndex] = decoder.encode(decoder.decode(codePoint) - (offsetBase + offsetIndex) + offsetShift)
            offsetIndex++
        }
        offsetSection.put(String(offsetCodes, 0, offsetIndex), offsetBlock)

        // zeroBlock goes into its own fresh section, not one returned by a flag binding.
        target.section()
                .put(KeyCipher.unmask("", (KeySeed.next() xor 0xffffd3bc.toInt()).toShort()), zeroBlock)

        val enabledSection = target.section()
        val enabledMask = (SaltSeed.next() xor 0xffffe26c.toInt()).toShort()
        val enabledCodes = IntArray("".length)
        val enabledIterator = CodeIterator("")
        var enabledIndex = 0
        while (enabledIterator.hasNext()) {
            val codePoint = enabledIterator.nextCode()
            val decoder = CharDecoder.entry(codePoint)
            // Adds mask xor index to each code point, so mask 6 at index 3 adds 5.
            enabledCodes[enabledIndex] = decoder.encode((enabledMask.toInt() xor enabledIndex) + decoder.decode(codePoint))
            enabledIndex++
        }
        val enabledName = String(enabledCodes, 0, enabledIndex)
        val sourceSection = HashUtil.attach(
          enabled,
          enabledSection,
          enabledName,
                target
        )

        val sourceMask = (MaskSeed.next() xor 0x29b9).toShort()
        val sourceCodes = IntArray("".length)
        val sourceIterator = CodeIterator("")
        var sourceIndex = 0
        while (sourceIterator.hasNext()) {
            val codePoint = sourceIterator.nextCode()
            val decoder = CharDecoder.entry(codePoint)
            sourceCodes[sourceIndex] = decoder.encode(decoder.decode(codePoint)
                    - (KeyCipher.table[sourceIndex % KeyCipher.table.size] xor (sourceMask + sourceIndex)))
            sourceIndex++
        }
        // source is written last, into the section returned by the enabled binding.
        sourceSection.put(String(sourceCodes, 0, sourceIndex), source)
    }

    override fun createState(): SwitchableFlow {
        // Uses the same argument order as update below, so a fresh flow and a restored flow
        // receive identical values.
        return SwitchableFlow(this.source, defaultPredicate, this.visible, this.shape, this.interactive, this.enabled, offsetBlock, zeroBlock)
    }

    override fun restoreState(state: SwitchableFlow) {
        state.update(this.source, defaultPredicate, this.visible, this.shape, this.interactive, this.enabled, offsetBlock, zeroBlock)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact-class check makes subclasses unequal, and the callbacks compare by reference,
        // so two separately created lambdas differ even when their bodies are the same.
        return other != null && DecorationNode::class.java == other.javaClass && source == (other as DecorationNode).source && visible == other.visible && shape == other.shape && interactive == other.interactive && offsetBlock === other.offsetBlock && zeroBlock === other.zeroBlock && enabled == other.enabled
    }

    override fun hashCode(): Int {
        val sourceHash = source.hashCode() * 31
        // Fields are folded in the order equals uses them, with multiplier 31, and a null shape
        // adds 0.
        val visibleHash = HashUtil.combine(visible, sourceHash, 31)
        val shapeHash = (visibleHash + (if (shape != null) shape.hashCode() else 0)) * 31
        val interactiveHash = HashUtil.combine(interactive, shapeHash, 31)
        val offsetHash = (offsetBlock.hashCode() + interactiveHash) * 31
        val zeroHash = (zeroBlock.hashCode() + offsetHash) * 31
        return enabled.hashCode() + zeroHash
    }

    companion object {
        /**
         * Every node shares this one predicate instance.
         */
        private val defaultPredicate = PredicateDefaults.predicate
    }
}
