/*
 * Serializes strings unchanged, writing with encodeString and reading back with decodeString under
 * a string-kind descriptor.
 */
package app.ui

internal object ServiceLocator : ValueSerializer<String> {
    override val descriptor: ValueDescriptor = ValueEncoderDescriptor("", StringKind)

    override fun serialize(
        encoder: ValueEncoder,
        value: String,
    ) {
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: Input): String = decoder.decodeString()
}
