/*
 * Serializes a fixed value as an object with no elements: encoding writes an empty structure, and
 * decoding reads one back and returns the stored value.
 */
package app.ui

public class ValueSerializer<T : Any>(name: String, public val value: T) : PathVisitor<T> {
    public var annotations: List<Annotation> = DefaultIds.empty()

    /**
     * The descriptor is built on first access, so it picks up annotations that the secondary
     * constructor has already set.
     */
    private val descriptor = LazyFactory.create(LazyInitMode.PUBLICATION) {
        ValueFactory.build(name, DescriptorKind.OBJECT) {
            annotations = this@ValueSerializer.annotations
        }
    }

    public constructor(name: String, value: T, annotations: Array<Annotation>) : this(name, value) {
        this.annotations = ArrayFiller.toList(annotations)
    }

    public override fun deserialize(decoder: Decoder3): T {
        val d = descriptorValue
        val input = decoder.beginStructure(d)
        // In non-sequential mode the loop ends only at index -1, and any real element index
        // throws, so only an empty structure is accepted.
        if (!input.decodeSequentially()) {
            while (true) {
                val idx = input.decodeElementIndex(d)
                if (idx == -1) {
                    break
                }
                throw InvalidArgumentException(TextHelper.messageFor(KeyTable.decodeLegacy("", (SeedGenerator.next() xor 0xffff9c9f.toInt()).toShort()), idx))
            }
        }
        input.endStructure(d)
        return value
    }

    public override val descriptorValue: SerialDescriptor
        get() = descriptor.value

    /**
     * The value argument is not read, and only the begin/end pair is written.
     */
    public override fun serialize(encoder: ValueEncoder, value: T) {
        val s = encoder.beginEncode(descriptorValue)
        s.endEncode(descriptorValue)
    }
}
