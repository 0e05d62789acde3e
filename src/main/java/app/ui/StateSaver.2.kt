/*
 * Serializer for SparseArrayState whose descriptor has two required elements, both lists.
 * Deserializing reads elements in either sequential or indexed mode, tracks which were seen in a
 * bit mask, and passes that mask to the SparseArrayState constructor. Serializing delegates all
 * field writing to SparseArrayState.writeSelf between begin and end of the structure.
 */
package app.ui

@Metadata2
@Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
class StateSaver<T> : GeneratedSerializer<SparseArrayState<T>> {

    @JvmField
    val descriptor: SerialDescriptor

    /**
     * Serializer for T; set only by the one-argument constructor, otherwise null.
     */
    @JvmField
    var typeSerial: KSerializer<*>? = null

    constructor(typeSerial: KSerializer<T>) : this() {
        this.typeSerial = typeSerial
    }

    /**
     * Builds the descriptor with the element count fixed at 2; both elements are added as
     * non-optional, in index order 0 then 1.
     */
    constructor() {
        val generatedDescriptor = GeneratedSerialDescriptor(
            StringCipher.decrypt("", (CipherSeed.value() xor 0x740).toShort(), (CipherSeed.value() xor 0x10e4).toShort()),
            this,
            2
        )
        // decode the first element name
        val s = (CipherMask.value() xor 0x52da).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            // Each code point's ordinal is shifted by three times s plus its position i.
            codes[i] = mapper.fromOrdinal(s + s + s + i + mapper.ordinal(codePoint))
            i++
        }
        generatedDescriptor.addElement(String(codes, 0, i), false)
        generatedDescriptor.addElement(
            TextCipher.decrypt("", (CipherMask.value() xor 0x4336).toShort(), (CipherMask.value() xor 0x14).toShort()),
            false
        )
        descriptor = generatedDescriptor
    }

    private fun typeSerializer(): KSerializer<*>? {
        return typeSerial
    }

    override fun childSerializers(): Array<out KSerializer<*>?> {
        return arrayOf(typeSerial)
    }

    override fun deserialize(decoder: Decoder3): SparseArrayState<T> {
        val serialDescriptor = descriptor
        val compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor)
        val childSerializerLazies = SparseArrayState.lazyChildSerializers()
        // obj and obj2 hold elements 0 and 1; i10 is the presence mask, bit 1 for element 0 and
        // bit 2 for element 1.
        var obj: List<T>?
        var obj2: List<T>?
        var i10: Int
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            // Sequential mode reads both elements in order with no previous value, so the mask is
            // set straight to 3.
            obj = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, childSerializerLazies[0].value as ElementDeserializer<Any?>, null) as List<T>?
            obj2 = compositeDecoderBeginStructure.decodeSerializableElement(
                serialDescriptor,
                1,
                ArrayListSerializer(typeSerial),
                null
            ) as List<T>?
            i10 = 3
        } else {
            var z = true
            i10 = 0
            obj = null
            obj2 = null
            while (z) {
                // -1 marks the end of the structure and stops the loop; any index other than 0 or
                // 1 throws UnknownFieldException.
                val iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor)
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex != 0) {
                        if (iDecodeElementIndex != 1) {
                            throw UnknownFieldException(iDecodeElementIndex)
                        }
                        // The list read so far is passed as the previous value, so a repeated
                        // index decodes against it. Element 1 is decoded with a list serializer
                        // over typeSerial.
                        obj2 = compositeDecoderBeginStructure.decodeSerializableElement(
                            serialDescriptor,
                            1,
                            ArrayListSerializer(typeSerial),
                            obj2
                        ) as List<T>?
                        i10 = i10 or 2
                    } else {
                        // Element 0 uses the first lazily created child serializer from
                        // SparseArrayState.
                        obj = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, childSerializerLazies[0].value as ElementDeserializer<Any?>,
                            obj) as List<T>?
                        i10 = i10 or 1
                    }
                } else {
                    z = false
                }
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor)
        // An absent element leaves its list null, and the mask records which ones were read, for
        // example 1 when only element 0 appeared.
        return (SparseArrayState(i10, obj, obj2, null))
    }

    override fun getDescriptor(): SerialDescriptor {
        return descriptor
    }

    override fun serialize(encoder: ValueEncoder, value: SparseArrayState<T>) {
        val serialDescriptor = descriptor
        val compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor)
        SparseArrayState.writeSelf(value, compositeEncoderBeginStructure, serialDescriptor, typeSerial)
        compositeEncoderBeginStructure.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<out KSerializer<*>> {
        // Returns the same two serializers that deserialize uses for elements 0 and 1.
        return arrayOf(SparseArrayState.lazyChildSerializers()[0].value as KSerializer<*>, ArrayListSerializer(typeSerial))
    }
}
