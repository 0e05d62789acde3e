/*
 * Describes a label node's six settings: it creates or updates a LabelStyleNode from them and
 * writes them to an inspection frame. It compares by value except for producer, which is compared
 * by identity. The frame gets a title and then one entry per property, with enabled and checked
 * drawn through drawBox.
 */
package app.ui

class LabelStyle(
    val enabled: Boolean,
    val source: ChunkSource?,
    val resolver: RecordResolver?,
    val checked: Boolean,
    val kind: ValueKind2?,
    val producer: ValueProducer<Unit>
) : AbstractKeyedHolder<LabelStyleNode>() {

    /**
     * Entries are written in constructor-parameter order, each on the frame's current canvas.
     */
    override fun writeTo(frame: TransitionHolder2) {
        frame.setTitle(
            TextDecoder.decode(
                "",
                (KeySource.next() xor 0x39f).toShort(),
                (KeySource.next() xor 0x4f8a).toShort()
            )
        )

        val canvas = frame.currentCanvas()
        val label = StringDecoder.decode(
            "",
            (SeedSource.next() xor 0xffffa6d1.toInt()).toShort(),
            (SeedSource.next() xor 0xffffd37e.toInt()).toShort()
        )
        drawBox(enabled, canvas, label, frame).drawText("", source)

        val canvas_2 = frame.currentCanvas()
        canvas_2.drawText("", resolver)

        val canvas_3 = frame.currentCanvas()
        val label_3 = CharDecoder.decode(
            "",
            (SlotStore.next() xor 0x38fa).toShort(),
            (SlotStore.next() xor 0x2aa5).toShort()
        )
        drawBox(checked, canvas_3, label_3, frame).drawText("", kind)

        val canvas_4 = frame.currentCanvas()
        canvas_4.drawText("", producer)
    }

    /**
     * Reuses an existing holder by pushing all six values into it instead of building a new node.
     */
    override fun updateHolder(holder: LabelStyleNode) {
        holder.update(enabled, source, resolver, checked, kind, producer)
    }

    override fun createHolder() = LabelStyleNode(
        enabled,
        source,
        resolver,
        checked,
        kind,
        producer
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (LabelStyle::class.java != other::class.java) {
            return false
        }
        other as LabelStyle
        if (enabled != other.enabled) return false
        if (source != other.source) return false
        if (resolver != other.resolver) return false
        if (checked != other.checked) return false
        if (kind != other.kind) return false
        // Two styles with equal but distinct producer instances are unequal.
        if (producer !== other.producer) return false

        return true
    }

    /**
     * Folds each field with multiplier 31. checked goes through mixHash and kind through its raw
     * value, and producer is added last with no final multiply.
     */
    override fun hashCode(): Int {
        var hash = enabled.hashCode() * 31
        hash = (hash + (source?.hashCode() ?: 0)) * 31
        hash = (hash + (resolver?.hashCode() ?: 0)) * 31
        hash = mixHash(checked, hash, 31)
        hash = (hash + (if (kind != null) ValueKind2.hashOf(kind.rawValue()) else 0)) * 31
        return producer.hashCode() + hash
    }
}
