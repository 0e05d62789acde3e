package app.ui

/**
 * Writes its nine constructor values into the property map of a DebugInfo, each under a key string
 * built at run time. invoke first puts a generated name on the info, then sets env, options,
 * source, the two flags, context, function2, namespace and a boxed scale in turn. Each key comes
 * either from a decoder call fed with seeds or from an inline loop that shifts each code point of
 * a source string through GlyphCodec. Seeds are drawn from shared sequence sources, so the order
 * of those next() calls feeds into every key.
 */
class ConfigureAction2(
    private val env: Environment3,
    private val options: Map<*, *>,
    private val source: Formatter2,
    private val flag: Boolean,
    private val flag2: Boolean,
    private val context: ChunkSource,
    private val function2: (Any?, Any?) -> Any?,
    private val namespace: Namespace,
    private val scale: Float,
) : (DebugInfo) -> Unit {
    override fun invoke(info: DebugInfo) {
        // The seed is the next shared value xored with a constant and cut to 16 bits. Each code
        // point becomes its codec value plus twice the seed plus its index, mapped back by the
        // same codec: seed 3, index 2 and value 100 give 108.
        val nameSeed = (SeedSource2.next() xor 0xffffd2cd.toInt()).toShort()
        val namePoints = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameIndex = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            namePoints[nameIndex] = codec.codePointOf(nameSeed + nameSeed + nameIndex + codec.valueOf(codePoint))
            nameIndex++
        }
        // Only the first nameIndex entries are used, because a surrogate pair fills one slot but
        // counts two in the string length.
        info.put(String(namePoints, 0, nameIndex))
        info.properties().set(StringDecoder3.decode("", (SeedSource.next() xor 0xffffcbcb.toInt()).toShort(),
            (SeedSource.next() xor 0xffff9d1e.toInt()).toShort()), env)

        val optionsProperties = info.properties()
        // This key mixes in a mask entry, xored with twice the seed plus the index, before adding
        // the code point's value. The mask index wraps, so with four mask entries index 5 uses
        // entry 1.
        val optionsSeed = (RandomSource3.next() xor 0x5381).toShort()
        val optionsPoints = IntArray("".length)
        val optionsReader = CodePointReader("")
        var optionsIndex = 0
        while (optionsReader.hasNext()) {
            val codePoint = optionsReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.valueOf(codePoint)
            optionsPoints[optionsIndex] = codec.codePointOf(
                (KeyTable.mask[optionsIndex % KeyTable.mask.size] xor (optionsSeed + optionsSeed + optionsIndex))
                    + value)
            optionsIndex++
        }
        optionsProperties.set(String(optionsPoints, 0, optionsIndex), options)

        info.properties().set(StringDecoder4.decode("", (RandomSource3.next() xor 0x54e0).toShort(),
            (RandomSource3.next() xor 0x7d5b).toShort()), source)

        val flagProperties = info.properties()
        // The flag key adds three times the seed plus the index to each value.
        val flagSeed = (PcgRandom.next() xor 0xffffb8bf.toInt()).toShort()
        val flagPoints = IntArray("".length)
        val flagReader = CodePointReader("")
        var flagIndex = 0
        while (flagReader.hasNext()) {
            val codePoint = flagReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            flagPoints[flagIndex] =
                codec.codePointOf(flagSeed + flagSeed + flagSeed + flagIndex + codec.valueOf(codePoint))
            flagIndex++
        }
        val flagName = String(flagPoints, 0, flagIndex)
        // The properties object putFlag returns is passed on, so the flag2 entry, and then the
        // context entry, are written through what each call returns rather than through
        // info.properties().
        val withFlag = HashUtil.putFlag(flag, flagProperties, flagName, info)
        val flag2Name = CryptoUtils.decode("", (SeedSource.next() xor 0xffffb39b.toInt()).toShort(),
            (SeedSource.next() xor 0xfffff086.toInt()).toShort())
        HashUtil.putFlag(flag2, withFlag, flag2Name, info)
            .set(StringDecoder5.decode("", (PcgRandom.next() xor 0xffffe96f.toInt()).toShort(),
                (PcgRandom.next() xor 0xffffa7ee.toInt()).toShort()), context)

        val functionProperties = info.properties()
        // Here the seed is added once, plus the index.
        val functionSeed = (SeedSource.next() xor 0xffffd6a2.toInt()).toShort()
        val functionPoints = IntArray("".length)
        val functionReader = CodePointReader("")
        var functionIndex = 0
        while (functionReader.hasNext()) {
            val codePoint = functionReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            functionPoints[functionIndex] = codec.codePointOf(functionSeed + functionIndex + codec.valueOf(codePoint))
            functionIndex++
        }
        functionProperties.set(String(functionPoints, 0, functionIndex), function2)

        val namespaceProperties = info.properties()
        // This key subtracts instead: three times the seed plus the index. Seed 2, index 1 and
        // value 100 give 93.
        val namespaceSeed = (PcgRandom.next() xor 0xffff84fb.toInt()).toShort()
        val namespacePoints = IntArray("".length)
        val namespaceReader = CodePointReader("")
        var namespaceIndex = 0
        while (namespaceReader.hasNext()) {
            val codePoint = namespaceReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            namespacePoints[namespaceIndex] = codec.codePointOf(
                codec.valueOf(codePoint) - (namespaceSeed + namespaceSeed + namespaceSeed + namespaceIndex))
            namespaceIndex++
        }
        namespaceProperties.set(String(namespacePoints, 0, namespaceIndex), namespace)

        val scaleProperties = info.properties()
        val boxedScale = Dimension.box(scale)
        // Two seeds are drawn: the step is multiplied by the index and xored with the seed, and
        // the result is subtracted. Step 2, seed 1, index 3: (6 xor 1) = 7, so value 100 becomes
        // 93.
        val scaleSeed = (PcgRandom.next() xor 0xffff8b57.toInt()).toShort()
        val scaleStep = (PcgRandom.next() xor 0xffffaa66.toInt()).toShort()
        val scalePoints = IntArray("".length)
        val scaleReader = CodePointReader("")
        var scaleIndex = 0
        while (scaleReader.hasNext()) {
            val codePoint = scaleReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            scalePoints[scaleIndex] =
                codec.codePointOf(codec.valueOf(codePoint) - ((scaleIndex * scaleStep) xor scaleSeed.toInt()))
            scaleIndex++
        }
        scaleProperties.set(String(scalePoints, 0, scaleIndex), boxedScale)
    }
}
