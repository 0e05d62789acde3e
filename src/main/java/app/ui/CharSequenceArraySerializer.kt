/*
 * Serializes CharSequence arrays only through store-backed encoders and decoders, writing or
 * reading under their key.
 */
package app.ui

object CharSequenceArraySerializer : PathVisitor<Array<CharSequence>> {
    override val descriptor: _u1ad6u1abfu1ac5 = buildDescriptor("")

    /**
     * Any encoder other than StoreEncoder is rejected with an IllegalArgumentException built from
     * the descriptor name.
     */
    override fun serialize(inputValue: ValueEncoder, src: Array<CharSequence>) = if (inputValue is StoreEncoder) StoreWriter.writeCharSequenceArray(StoreWriter.wrap(inputValue.store), inputValue.key, src) else throw IllegalArgumentException(TagFormatter.unsupportedEncoder(descriptor.name, inputValue))

    override fun deserialize(input: Input): Array<CharSequence> = if (input is StoreDecoder) StoreReader.readCharSequenceArray(StoreReader.wrap(input.store), input.key) else throw IllegalArgumentException(TagFormatter.unsupportedDecoder(descriptor.name, input))
}
