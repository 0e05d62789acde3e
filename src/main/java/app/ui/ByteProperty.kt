/*
 * Serializes a ByteValue as an inline value whose descriptor wraps the byte-class serializer. Each
 * direction goes through an inline encoder or decoder and writes or reads exactly one byte.
 */
package app.ui

object ByteProperty : PathVisitor<ByteValue> {
    override val descriptor: SerialDescriptor

    init {
        val serializer: PathVisitor<Byte> = Types.serializer(ConstantsHolder3.byteClass)
        descriptor = DescriptorFactory.create(
            "",
            serializer
        )
    }

    override fun serialize(encoder: ValueEncoder, value: ByteValue) {
        encoder.encodeInline(descriptor).encodeByte(value.toByte())
    }

    override fun deserialize(decoder: Decoder3): ByteValue {
        return ByteValue(decoder.decodeInline(descriptor).decodeByte())
    }
}
