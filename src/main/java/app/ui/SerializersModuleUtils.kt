/*
 * Helpers for the serializer code: unchecked casts for serializers, strategies and sinks, and
 * turning descriptor lists into arrays. They also hash an iterable, read element names, and
 * resolve type projections and types to classes. Each error path builds its text at runtime by
 * decoding code points with keys mixed from seed sources, then adds the offending name or
 * classifier. The only state here is emptyDescriptors.
 */
package app.ui

/**
 * One shared zero-length array, handed back for every null or empty descriptor list instead of a
 * new array each time.
 */
@JvmField
internal val emptyDescriptors: Array<SerialDescriptor> = emptyArray()

@Suppress("unchecked_cast")
internal fun <T> castSerializer(serializer: app.ui.KSerializer<*>): KSerializer<T> {
    return serializer as KSerializer<T>
}

fun descriptorNames(descriptor: SerialDescriptor): Set<String> {
    // Implementations that already keep a name set return it directly; any other descriptor is
    // scanned element by element.
    if (descriptor is SerialDescriptorImpl) {
        return descriptor.names()
    }

    // Repeated element names collapse, so the set can be smaller than elementsCount.
    val names = HashSet<String>(descriptor.elementsCount())
    for (i in 0 until descriptor.elementsCount()) {
        names.add(descriptor.elementName(i))
    }
    return names
}

/**
 * Decodes a template from code points, then joins it with name and a second decoded part through
 * Texts.join.
 */
fun errorMessage(name: String): String {
    val padSeed = PadSource.value()
    // Each seed is mixed with a fixed constant by bitwise steps and cut to 16 bits. The resulting
    // key and step drive the shift applied to each position below.
    val key = ((padSeed or 0xffffb952.toInt()) and (padSeed.inv() or (-18094).inv())).toShort().toInt()
    val stepSeed = PadSource.value()
    val step = (((-30629).inv() and stepSeed) or (stepSeed.inv() and 0x77a4.inv())).toShort().toInt()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = GlyphCodec.forCodePoint(codePoint)
        // Each code point moves back within its codec by count times step, XORed with key, so the
        // shift changes from one position to the next.
        codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (count * step xor key))
        count++
    }
    val template = String(codes, 0, count)
    // The second part is decoded with two 16-bit keys, both derived from ShiftSource.
    val shiftKey = (ShiftSource.value() xor 0x11fa).toShort()
    val shiftSeed = ShiftSource.value()
    return Texts.join(
        template,
        name,
        StringPairDecoder.decode("", shiftKey, ((shiftSeed or 0x984) and (shiftSeed.inv() or 2436.inv())).toShort())
    )
}

/**
 * Returns the type of [projection]; a projection without a type is rejected.
 */
fun requireType(projection: TypeProjectionRef): ReflectedType {
    // A present type is returned at once; only a missing type reaches the message path.
    val type = projection.type()
    if (type != null) {
        return type
    }
    val seed = SaltSource.value()
    val key = (((-10337).inv() and seed) or (seed.inv() and 0x2860.inv())).toShort().toInt()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = GlyphCodec.forCodePoint(codePoint)
        // The mask expression equals count XOR key, and it is added to the code point's index.
        codes[count] = codec.fromIndex(((count.inv() and key) or (key.inv() and count)) + codec.toIndex(codePoint))
        // The carry loop adds one to count using only bitwise steps. For count 3: sum 2, carry 2;
        // then sum 0, carry 4; then sum 4, carry 0.
        var carry = 1
        while (carry != 0) {
            val sum = count xor carry
            carry = (count and carry) shl 1
            count = sum
        }
    }
    val prefix = String(codes, 0, count)
    throw IllegalArgumentException(StringBuilder(prefix).append(projection.type()).toString())
}

/**
 * Starts at 1 and multiplies by 31 before adding each element's hash; a null from transform counts
 * as 0. For hashes 2 and 5 the result is 31*(31*1+2)+5 = 1028, and an empty iterable gives 1.
 */
internal fun <T : Any?, K : Any?> sumHash(
    items: Iterable<T>,
    transform: (T) -> K
): Int {
    var result = 1
    for (element in items) result = 31 * result + (transform(element)?.hashCode() ?: 0)
    return result
}

@Suppress("unchecked_cast")
internal fun <T> castDeserializer(strategy: app.ui.DeserializationStrategy<*>): app.ui.DeserializationStrategy<T> {
    return strategy as app.ui.DeserializationStrategy<T>
}

@Suppress("unchecked_cast")
internal fun <T> castValueSink(s: ValueSink<*>): ValueSink<T> {
    return s as ValueSink<T>
}

/**
 * Returns the class behind the classifier of [type]; type parameters and other classifiers are rejected.
 */
@Suppress("unchecked_cast")
fun classOf(type: ReflectedType): ReflectedClass<Any> {
    val classifier = type.classifier()
    // The cast to ReflectedClass<Any> drops the type argument without a runtime check.
    if (classifier is ReflectedClass<*>) {
        return classifier as ReflectedClass<Any>
    }
    // For a type parameter, the message names the classifier three times between decoded fragments
    // and ends with a period.
    if (classifier is TypeParameterRef) {
        val seed = KeySource.value()
        val key = ((seed or 0xffff8b95.toInt()) and (seed.inv() or (-29803).inv())).toShort().toInt()
        val step = (KeySource.value() xor 0xffff8528.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val index = codec.toIndex(codePoint)
            val product = count * step
            val mask = (key.inv() and product) or (product.inv() and key)
            // (a and b) + (a or b) equals a + b, so this adds mask to index.
            codes[count] = codec.fromIndex((mask and index) + (mask or index))
            count++
        }
        val prefix = String(codes, 0, count)
        val builder = StringBuilder(prefix).append(classifier)
        val maskSeed = MaskSource.value()
        val builder1 = builder.append(
            StringKeyDecoder.decode(
                "",
                (((-15089).inv() and maskSeed) or (maskSeed.inv() and 0x3af0.inv())).toShort(),
                (MaskSource.value() xor 0xffffb8c9.toInt()).toShort()
            )
        ).append(classifier)
        val saltSeed = SaltSource.value()
        val message = builder1.append(
            StringMaskDecoder.decode(
                "",
                ((saltSeed or 0xfffff091.toInt()) and (saltSeed.inv() or (-3951).inv())).toShort()
            )
        ).append(classifier).append('.').toString()
        throw IllegalArgumentException(message)
    }
    val maskSeed = MaskSource.value()
    val key = (((-30525).inv() and maskSeed) or (maskSeed.inv() and 0x773c.inv())).toShort().toInt()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = GlyphCodec.forCodePoint(codePoint)
        val index = codec.toIndex(codePoint)
        // The loop adds key to itself bitwise, so sum is twice key and offset becomes three times
        // key. Each index then drops by offset plus count.
        var sum = key
        var carry = key
        while (carry != 0) {
            val partial = sum xor carry
            carry = (sum and carry) shl 1
            sum = partial
        }
        val offset = (sum and key) + (sum or key)
        codes[count] = codec.fromIndex(index - ((offset and count) + (offset or count)))
        count++
    }
    val prefix = String(codes, 0, count)
    // Any classifier that is neither a class nor a type parameter is rejected with the decoded
    // prefix followed by the classifier.
    throw IllegalArgumentException(StringBuilder(prefix).append(classifier).toString())
}

internal fun errorMessage(kClass: ReflectedClass<*>): String {
    val name = kClass.name()
    // A class with no name falls back to a string decoded with a key taken from KeySource.
    return errorMessage(name ?: StringShiftDecoder.decode("", (KeySource.value() xor 0xffffe307.toInt()).toShort()))
}

internal fun ReflectedClass<*>.throwInvalidArgument(): Nothing {
    // Its return type is Nothing, so callers can use it as an expression, for example after an
    // elvis operator.
    throw InvalidArgumentException(errorMessage(this))
}

internal fun descriptorArrayOf(descriptors: List<SerialDescriptor>?): Array<SerialDescriptor> {
    // Null and empty lists both return the shared emptyDescriptors. Any other list is copied into
    // a new array.
    return if (descriptors.isNullOrEmpty()) {
        emptyDescriptors
    } else {
        descriptors.toTypedArray()
    }
}
