/*
 * Writes a value of a polymorphic base type as a two-element structure and reads it back: element
 * 0 holds the serial name of the concrete type, and element 1 holds the value, handled by the
 * serializer found for that name. The public members serialize, deserializeInput, findValueSink
 * and findDeserializer each pass a call number to invokeDispatch, which picks a private member by
 * the remainder of that number. Subclasses supply descriptor and reflectedClass. The encode and
 * decode paths call descriptor several times per value and address elements 0 and 1 in it.
 */
package app.ui

import kotlinx.serialization.InternalSerializationApi

@InternalSerializationApi
abstract class BaseSerializer<T> : PathVisitor<T> {
    /**
     * The structure described here must have the type name at element 0 and the value at element
     * 1, because encode, decode and readInput use those indexes.
     */
    abstract override fun descriptor(): TypeDescriptor
    @Suppress("UNCHECKED_CAST")
    final override fun deserializeInput(decoder: Decoder3?): T = invokeDispatch(158784, decoder) as T
    final override fun serialize(encoder: ValueEncoder?, value: T) {
        invokeDispatch(204575, encoder, value)
    }

    // maps a call number to the member it stands for
    @Suppress("UNCHECKED_CAST")
    override fun invokeDispatch(i: Int, vararg objects: Any?): Any? {
        // The divisor comes from a constant and SlotStore.key(), so which call number reaches
        // which case depends on that key. A remainder that matches no case falls through to return
        // null.
        when (i % (0x866613cd.toInt() xor SlotStore.key())) {
            1 -> return decodeElement(
                objects[0] as ElementDecoder,
                objects[1] as String
            )

            2 -> return encodeElement(
                objects[0] as ValueEncoder,
                objects[1] as T
            )

            6 -> return decode(
                objects[0] as ElementDecoder
            )

            // encode has no result, so this case returns null itself.
            5285 -> {
                encode(
                    objects[0] as ValueEncoder,
                    objects[1] as T
                )
                return null
            }
            // This is the full read path, and it handles both sequential and indexed input.
            5995 -> return readInput(objects[0] as Decoder3)
        }
        return null
    }
    private fun decodeElement(decoder: ElementDecoder, property: String): Any? {
        // Asks the decoder's serializers module for the polymorphic deserializer registered under
        // reflectedClass() and the given name.
        return decoder.module().polymorphicDeserializer(reflectedClass(), property)
    }
    private fun encodeElement(encoder: ValueEncoder, input: T): Any? {
        return encoder.module().polymorphicSerializer(reflectedClass(), input)
    }

    @Suppress("UNCHECKED_CAST")
    private fun decode(decoder: ElementDecoder): T? {
        // The type name in element 0 is read before element 1, because the deserializer for
        // element 1 is looked up from that name.
        val deserializer = SerializerLookup.lookupDeserializer(this, decoder, decoder.readString(descriptor(), 0))
        // Decodes element 1 with the deserializer that was found and casts the result to T without
        // a check.
        return SerializersUtilKt.encodeWithDefaults(
            decoder,
            descriptor(),
            1,
            deserializer,
            null,
            8,
            null
        ) as T
    }

    private fun encode(encoder: ValueEncoder, value: T) {
        // The serializer is looked up from the runtime value first, because its serial name is
        // written before the value.
        val wrapper = SerializerLookup.lookupSerializer(
            this,
            encoder,
            value
        )
        val t = descriptor()
        val encoder2 = encoder.begin(
            t
        )

        // Element 0 carries the concrete serial name that readInput and decode later use to find
        // the deserializer.
        encoder2.writeString(descriptor(), 0, wrapper.descriptor().serialName())
        val descriptor = descriptor()
        val wrapper2 = wrapper
        // decodes the message text
        val seed = RandomSource2.key()
        // Since (a or b) and (a.inv() or b.inv()) equals a xor b, mask is seed xor 0x6557, cut to
        // 16 bits and sign-extended.
        val mask = ((seed or 0x6557) and (seed.inv() or 25943.inv())).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val codec = GlyphCodec.forCode(code)
            val raw = codec.toValue(code)
            // Because (a and b) + (a or b) equals a + b, offset is 3 * mask, and each code is
            // lowered by offset + count. For example, with mask 2 and count 1 the code drops by 7.
            val offset = (mask and mask) + (mask or mask) + mask
            codes[count] = codec.fromValue(raw - ((offset and count) + (offset or count)))
            // This equals count + 1.
            count = (count and 1) + (count or 1)
        }
        // wrapper2 is checked against null with the built message before element 1 is written.
        Objects2.checkNotNull(wrapper2, String(codes, 0, count))
        encoder2.writeSerializable(descriptor, 1, wrapper2, value)
        encoder2.end(t)
    }

    @Suppress("UNCHECKED_CAST")
    private fun readInput(input: Decoder3): T {
        var output: T? = null
        val structure = descriptor()
        val decoder = input.begin(structure)
        val outExtra = Holder2<String>()
        // For indexed input, element 0 must arrive before element 1. If element 1 comes first, the
        // missing-name branch throws.
        if (!decoder.isSequential()) {
            while (true) {
                val index = decoder.nextIndex(descriptor())
                // An index of -1 means no elements remain.
                if (index == -1) {
                    break
                }
                if (index != 0) {
                    if (index != 1) {
                        // decodes the message text for an unexpected index
                        val seed = SlotStore.key()
                        // mask is seed xor 0x4e1e, cut to 16 bits.
                        val mask = ((19998.inv() and seed) or (seed.inv() and 0x4e1e)).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val codec = GlyphCodec.forCode(code)
                            val raw = codec.toValue(code)
                            // Entries of KeyTable.values are used in turn by position, so the
                            // table must not be empty.
                            val tableKey = KeyTable.values[count % KeyTable.values.size].toInt()
                            var sum = mask + mask
                            var carry = count
                            // This loop adds count to sum without using +. For example, sum 4 and
                            // count 3 give partial 7 and carry 0, so sum becomes 7.
                            while (carry != 0) {
                                val partial = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = partial
                            }
                            // mixed equals tableKey xor sum, and the code is then raised by mixed.
                            val mixed = (tableKey or sum) and (tableKey.inv() or sum.inv())
                            codes[count] = codec.fromValue((mixed and raw) + (mixed or raw))
                            var step = 1
                            // The same carry loop adds 1 to count.
                            while (step != 0) {
                                val partial = count xor step
                                step = (count and step) shl 1
                                count = partial
                            }
                        }
                        val prefix = String(codes, 0, count)
                        val builder = StringBuilder(prefix)
                        // Uses the name read from element 0 if there is one; otherwise it uses the
                        // text from TwoKeyCipher.
                        var name = outExtra.value as String?
                        if (name == null) {
                            val first = (SaltSource.key() xor 0xffffdc1f.toInt()).toShort()
                            val saltSeed = SaltSource.key()
                            name = TwoKeyCipher.decode(
                                "", first,
                                ((saltSeed or 0xfffff22c.toInt()) and (saltSeed.inv() or (-3540).inv())).toShort()
                            )
                        }
                        val builder1 = builder.append(name)
                        // The carry loop doubles shift, so offset is 3 * shift, and each suffix
                        // code is raised by offset + suffixCount. For example, with shift 2, index
                        // 1 adds 7.
                        val shift = (MaskSource.key() xor 0xffffc50f.toInt()).toShort().toInt()
                        val suffixCodes = IntArray("".length)
                        val suffixCursor = CharCursor("")
                        var suffixCount = 0
                        while (suffixCursor.hasNext()) {
                            val code = suffixCursor.next()
                            val codec = GlyphCodec.forCode(code)
                            val raw = codec.toValue(code)
                            var doubled = shift
                            var carry = shift
                            while (carry != 0) {
                                val partial = doubled xor carry
                                carry = (doubled and carry) shl 1
                                doubled = partial
                            }
                            val offset = (doubled and shift) + (doubled or shift)
                            suffixCodes[suffixCount] =
                                codec.fromValue((offset and suffixCount) + (offset or suffixCount) + raw)
                            var step = 1
                            while (step != 0) {
                                val partial = suffixCount xor step
                                step = (suffixCount and step) shl 1
                                suffixCount = partial
                            }
                        }
                        // The message ends with the index that was not expected.
                        val message = builder1.append(String(suffixCodes, 0, suffixCount)).append(index).toString()
                        throw DecodingException(message)
                    } else {
                        val extra = outExtra.value
                        if (extra == null) {
                            // decodes the message text for a missing type name
                            val firstSeed = SlotStore.key()
                            // mask is firstSeed xor 0xc76 and factor is secondSeed xor 0x31e1,
                            // each cut to 16 bits and each taken from its own SlotStore.key()
                            // call.
                            val mask = ((3190.inv() and firstSeed) or (firstSeed.inv() and 0xc76)).toShort().toInt()
                            val secondSeed = SlotStore.key()
                            val factor = ((12769.inv() and secondSeed) or (secondSeed.inv() and 0x31e1)).toShort().toInt()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var count = 0
                            while (cursor.hasNext()) {
                                val code = cursor.next()
                                val codec = GlyphCodec.forCode(code)
                                val raw = codec.toValue(code)
                                val product = count * factor
                                // mixed equals mask xor (count * factor), and each code is raised
                                // by it.
                                val mixed = (mask.inv() and product) or (product.inv() and mask)
                                codes[count] = codec.fromValue((mixed and raw) + (mixed or raw))
                                count = (count and 1) + (count or 1)
                            }
                            throw IllegalArgumentException(String(codes, 0, count))
                        } else {
                            outExtra.value = extra
                            val deserializer =
                                SerializerLookup.lookupDeserializer(this, decoder, extra as String)
                            // If element 1 appears again, the later value replaces output.
                            output =
                                SerializersUtilKt.encodeWithDefaults(decoder, descriptor(), index, deserializer, null, 8, null) as T
                        }
                    }
                } else {
                    // index 0 holds the type name used for the lookup
                    val name = decoder.readString(descriptor(), index)
                    // If element 0 appears again, it replaces the earlier name.
                    outExtra.value = name
                }
            }
            // Reached when input ended without element 1. The name is appended through a nullable
            // String, so "null" appears when no name was read.
            if (output == null) {
                val seed = OffsetSource.key()
                val prefix = OneKeyCipher.decode(
                    "",
                    (((-14183).inv() and seed) or (seed.inv() and 0x3766.inv())).toShort()
                )
                throw IllegalArgumentException(StringBuilder(prefix).append(outExtra.value as String?).toString())
            }
            // decodes the message text
            val seed = RandomSource2.key()
            // mask is seed xor 0x5d9b and offset is a second key read xor 0x6e60, both cut to 16
            // bits, and each code drops by mask + count + offset.
            val mask = ((23963.inv() and seed) or (seed.inv() and 0x5d9b)).toShort().toInt()
            val offset = (RandomSource2.key() xor 0x6e60).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = GlyphCodec.forCode(code)
                codes[count] = codec.fromValue(codec.toValue(code) - (mask + count) - offset)
                count = (count and 1) + (count or 1)
            }
            Objects2.checkNotNull(
                output,
                String(codes, 0, count)
            )
        } else {
            // sequential input: elements come in order
            output = decode(decoder)
        }
        // The structure is closed here for both branches, with the same descriptor that opened it.
        decoder.end(structure)
        return output as T
    }
    /**
     * Goes through invokeDispatch with its own call number, and the result is cast to ValueSink
     * without a check.
     */
    @InternalSerializationApi
    @Suppress("UNCHECKED_CAST")
    open fun findValueSink(encoder: ValueEncoder, value: T): ValueSink<T>? =
        invokeDispatch(332152, encoder, value) as ValueSink<T>?
    @InternalSerializationApi
    @Suppress("UNCHECKED_CAST")
    open fun findDeserializer(decoder: ElementDecoder, property: String): RippleContext2<T>? =
        invokeDispatch(332151, decoder, property) as RippleContext2<T>?
    abstract fun reflectedClass(): ReflectedClass<out T & Any>
}
