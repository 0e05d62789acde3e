package app.ui

class PairedCallbackAction(
    val first: Function2<Composer, Int, Unit>?,
    val second: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val salt = (SeededRandom.seed() xor 0xffffde98.toInt()).toShort()
        val step = (SeededRandom.seed() xor 0xffffd23c.toInt()).toShort()
        // Decodes an obfuscated string with the shared key table.
        val out = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val ch = cursor.nextCode()
            val codec = CharCodec.lookup(ch)
            val offset = codec.offset(ch)
            out[i] = codec.decode((KeyTable.TABLE[i % KeyTable.TABLE.size].toInt() xor salt + salt + i * step) + offset)
            i++
        }
        Logger2.info(composer, String(out, 0, i))
        if ((changed and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (Logger2.isTraceInProgress()) {
            val traceSalt = (SeededRandom.seed() xor 0xffffc9a4.toInt()).toShort()
            val traceOut = IntArray("".length)
            val traceCursor = StringCursor("")
            var j = 0
            while (traceCursor.hasNext()) {
                val ch = traceCursor.nextCode()
                val codec = CharCodec.lookup(ch)
                traceOut[j] = codec.decode(codec.offset(ch) - (traceSalt + traceSalt + j))
                j++
            }
            Logger2.traceEvent(1887135077, changed, -1, String(traceOut, 0, j))
        }
        composer.startReplaceGroup(1497073862)
        Logger2.info(composer, CryptoUtil.decryptString("", (SeedGenerator.seedB() xor 0xffffa228.toInt()).toShort()))
        val first = first
        first?.invoke(composer, 0)
        composer.endReplaceGroup()
        second.invoke(composer, 0)
        if (Logger2.isTraceInProgress()) {
            Logger2.endTrace()
        }
    }
}
