package app.ui

class StyleSaver(
    val source: ChunkSource
) : AbstractKeyedHolder<SubscriptionHolder>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleSaver) return false
        if (other.source != this.source) return false
        return true
    }

    override fun hashCode(): Int = source.hashCode() * 31

    override fun render(target: TransitionHolder2) {
        target.setTitle(StringVault.reveal("", (TitleSeed.seed() xor 0x3d94).toShort()))
        val canvas = target.canvas()
        // Property keys are stored encoded and decoded one code point at a time.
        val keyShift = (SourceKeySeed.seed() xor 0xffffd8f9.toInt()).toShort()
        val keyOffset = (SourceKeySeed.seed() xor 0xffffcc11.toInt()).toShort()
        val keyCodes = IntArray("".length)
        val keyCursor = CodePointCursor("")
        var keyLength = 0
        while (keyCursor.hasNext()) {
            val codePoint = keyCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            keyCodes[keyLength] = codec.encode(keyShift + keyLength + codec.decode(codePoint) - keyOffset)
            keyLength++
        }
        canvas.draw(String(keyCodes, 0, keyLength), source)
        val flagCanvas = target.canvas()
        val flagShift = (FlagKeySeed.seed() xor 0xffff8ebe.toInt()).toShort()
        val flagStep = (FlagKeySeed.seed() xor 0xffffac78.toInt()).toShort()
        val flagCodes = IntArray("".length)
        val flagCursor = CodePointCursor("")
        var flagLength = 0
        while (flagCursor.hasNext()) {
            val codePoint = flagCursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            flagCodes[flagLength] = codec.encode(
                (CipherTable.keys[flagLength % CipherTable.keys.size] xor (flagShift + flagShift + flagLength * flagStep)) +
                    decoded
            )
            flagLength++
        }
        flagCanvas.draw(String(flagCodes, 0, flagLength), true)
    }

    override fun createHolder(): SubscriptionHolder {
        return SubscriptionHolder(source)
    }

    override fun bindHolder(holder: SubscriptionHolder) {
        holder.bind(source)
    }
}
