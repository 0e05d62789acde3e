/*
 * Serializes KPath2 values as plain strings. Serialize writes toString() and read parses with
 * KPath2.parse, so both forms must round-trip.
 */
package app.ui

object ObjectDispatcher : Serializer<KPath2> {
    /**
     * The descriptor is a string-kind type whose name is decrypted using a key derived from the
     * seed.
     */
    override val descriptor: SerialDescriptor = KeySeed.value().let { seed ->
        TypeReference(
            ZipEntryVerifier.decryptString(
                "",
                ((seed or 0xffffe22f.toInt()) and (seed.inv() or (-7633).inv())).toShort()
            ),
            StringKind
        )
    }

    override fun serialize(encoder: Encoder, value: KPath2) = encoder.encodeString(value.toString())

    override fun read(input: Input): KPath2 {
        return KPath2.parse(input.readString())
    }
}
