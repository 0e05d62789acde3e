package app.ui

class ResultHandler6 : AbstractRangeSpec(0, 4, 1, null) {
    fun slot0(): Int = IntValue.get(0)

    fun slot1(): Int = IntValue.get(1)

    fun slot2(): Int = IntValue.get(2)

    fun ContinuationDriver(): Int = IntValue.get(3)

    override fun handle(scope: ValueSource3, method: MethodRef<*>, buffer: DataBuffer, out: RippleListener) {
        val session = scope.getValue(IntValue.get(2)) as NodeHandle
        val state = scope.getValue(IntValue.get(3)) as NodeHandle
        val activity = scope.getValue(IntValue.get(1)) as SessionRegistry
        var scanner = scope.getValue(IntValue.get(0)) as TokenScanner?
        if (scanner == null) {
            scanner = activity.findSession(session)
            if (scanner == null)
                Logger2.fail(
                    MessageDecoder.decode("", (SaltSource.next() xor 0x5899).toShort(),
                        (SaltSource.next() xor 0x6acf).toShort())
                )
        }
        val key = buffer.read(1, scanner.tokens(), 2)
        val sink = Sinks.DEFAULT
        val source: StateSource = state.source()
        sink.apply(buffer, key, source as ResultCallbacks)
    }

    override fun describe(slot: Int): String? {
        if (IntValue.matches(slot, IntValue.get(0)))
            return KeyTable.decode("", (KeyOffset.next() xor 0x151).toShort())
        if (IntValue.matches(slot, IntValue.get(1)))
            return LabelDecoder.decode("", (SlotStore.next() xor 0xffffa687.toInt()).toShort())
        if (IntValue.matches(slot, IntValue.get(2)))
            return NameDecoder.decode("", (KeyBase.next() xor 0x6a0c).toShort())
        return if (IntValue.matches(slot, IntValue.get(3))) {
            // The label text is rebuilt code point by code point from its encoded form.
            val key = (SaltSource.next() xor 0x256).toShort()
            val key1 = (SaltSource.next() xor 0x1a19).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                chars[count] = codec.encode(key + count + codec.decode(codePoint) + key1)
                count++
            }
            String(chars, 0, count)
        } else
            super.describe(slot)
    }

    companion object {
        const val ZERO: Int = 0

        @JvmField
        val instance: ResultHandler6 = ResultHandler6()
    }
}
