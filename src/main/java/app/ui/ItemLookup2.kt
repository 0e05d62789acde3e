package app.ui

import kotlin.jvm.JvmField

object ItemLookup2 {
    @JvmField
    val itemCache: ContextKey<ArgumentHolder?>

    fun provide(holder: ArgumentHolder?): ProvidedEntry<ArgumentHolder?> {
        return itemCache.provides(holder)
    }

    fun lookup(state: ContentState, itemId: Int): ArgumentHolder? {
        // Each loop below decodes an obfuscated string literal.
        val markerOffset = (KeySeed.value() xor -0x664a).toShort().toInt()
        val markerStep = (KeySeed.value() xor -0x46f4).toShort().toInt()
        val markerChars = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerLength = 0
        while (markerReader.hasNext()) {
            val codePoint = markerReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            markerChars[markerLength] = codec.fromInt(
                codec.toInt(codePoint) -
                    (KeyTable.keys[markerLength % KeyTable.keys.size].toInt() xor (markerLength * markerStep + markerOffset))
            )
            markerLength++
        }
        Logger2.log(state, -584162872, String(markerChars, 0, markerLength))
        if (Logger2.enabled()) {
            val traceOffset = (MaskSeed.value() xor -0x49e5).toShort().toInt()
            val traceChars = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                traceChars[traceLength] =
                    codec.fromInt(traceOffset + traceOffset + traceOffset + traceLength + codec.toInt(codePoint))
                traceLength++
            }
            Logger2.log2(-584162872, itemId, -1, String(traceChars, 0, traceLength))
        }
        val keyOffset = (KeySeed.value() xor -0x19bd).toShort().toInt()
        val keyStep = (KeySeed.value() xor -0x2fe8).toShort().toInt()
        val keyChars = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyLength = 0
        while (keyReader.hasNext()) {
            val codePoint = keyReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            keyChars[keyLength] = codec.fromInt(((keyLength * keyStep) xor keyOffset) + codec.toInt(codePoint))
            keyLength++
        }
        var holder = LocalReader.read(
            state,
            2023513938,
            String(keyChars, 0, keyLength),
            itemCache,
            state
        ) as ArgumentHolder?
        if (holder == null) {
            state.markPending(1260197609)
            val fallbackOffset = (OffsetSeed.value() xor 0x4488).toShort().toInt()
            val fallbackShift = (OffsetSeed.value() xor 0x671f).toShort().toInt()
            val fallbackChars = IntArray("".length)
            val fallbackReader = CodePointReader("")
            var fallbackLength = 0
            while (fallbackReader.hasNext()) {
                val codePoint = fallbackReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                fallbackChars[fallbackLength] =
                    codec.fromInt(codec.toInt(codePoint) - (fallbackOffset + fallbackLength) - fallbackShift)
                fallbackLength++
            }
            Logger2.store(state, String(fallbackChars, 0, fallbackLength))
            holder = Direction2.create(state, 0)
        } else {
            state.markPending(1260196493)
        }
        state.finish()
        if (Logger2.enabled()) {
            Logger2.flush()
        }
        Logger2.release(state)
        return holder
    }

    init {
        itemCache = EntryFactory2.create<ArgumentHolder?> { null }
    }
}
