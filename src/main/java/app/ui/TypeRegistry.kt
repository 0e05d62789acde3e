/*
 * Holds a shared map from type references to serializers and returns the serializer for a given
 * type. It builds primitive descriptors only after confirming that no registered serializer
 * already uses the requested serial name. A clash raises IllegalArgumentException, whose message
 * joins decoded text pieces, the clashing name and the serializer's class name.
 */
package app.ui

object TypeRegistry{
    @JvmField
    val types: Map<KTypeRef<*>, KSerializer<*>> = CharCodec.create<KTypeRef<*>, KSerializer<*>>()

    @JvmStatic
    fun validateName(s: String){
        // Linear scan over every registered serializer. With no match, including an empty map, the
        // method returns normally. The first match throws.
        for (serializer in types.values) {
            if (s != serializer.descriptor.serialName) continue

            // The message parts are stored encoded and decoded in place.
            val prefixSalt = (CipherKeys.value() xor 0x1474).toShort()
            val prefixCodes = IntArray("".length)
            val prefixCursor = CharCursor("")
            var prefixLength = 0
            while (prefixCursor.hasMore()) {
                val code = prefixCursor.next()
                val mapper = CharMapper.of(code)
                // Each character's index within its mapper is shifted back by the salt xor the
                // character's position before being mapped back to a code.
                prefixCodes[prefixLength] = mapper.fromIndex(mapper.toIndex(code) - (prefixSalt.toInt() xor prefixLength))
                prefixLength++
            }
            val prefix = String(prefixCodes, 0, prefixLength)
            val middleSalt = CipherSalts.value()
            val message = StringBuilder().append(prefix).append(s)
                .append(TextDecoder.decode("", ((0x2daf and middleSalt) or (middleSalt.inv() and 0x2daf.inv())).toShort()))
                .append(serializer::class.simpleName)
            val suffixOffset = (CipherSeeds.value() xor 0x2d37).toShort()
            val suffixShift = (CipherSeeds.value() xor 0x73a9).toShort()
            val suffixCodes = IntArray("".length)
            val suffixCursor = CharCursor("")
            var suffixLength = 0
            while (suffixCursor.hasMore()) {
                val code = suffixCursor.next()
                val mapper = CharMapper.of(code)
                suffixCodes[suffixLength] = mapper.fromIndex(mapper.toIndex(code) + suffixOffset + suffixLength + suffixShift)
                suffixLength++
            }
            // trimIndent strips common leading indentation from the assembled message before it is
            // thrown.
            throw IllegalArgumentException(message.append(String(suffixCodes, 0, suffixLength)).toString().trimIndent())
        }
    }

    @JvmStatic
    fun capitalize(s: String) = with(s){
        if(isNotEmpty()){
            "${
                if(s[0].isLowerCase()){
                    s[0].titlecase()
                } else {
                    s[0].toString()
                }
            }${
                substring(1)
            }"
        } else this
    }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun <T> serializerFor(kType: KTypeRef<T>) = types[kType] as KSerializer<T>?

    @JvmStatic
    fun descriptorFor(name: String, type: ReflectedClass): SerialDescriptor {
        // Validation runs first, so a clashing name throws before any descriptor is created.
        validateName(name)
        return PrimitiveDescriptor(name, type)
    }

}
