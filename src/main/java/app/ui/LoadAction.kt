package app.ui

class LoadAction(
    private val flagOn: Boolean,
    private val lazyValue: AnimatedState<ActionScope>,
    private val resolver: CustomPropertyScope,
    private val prefix: String,
    private val index: Int,
    private val slot: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

    fun render(composer: Composer, changed: Int) {
        val mask = 0

        // Builds the group's source information from its encoded code points.
        val k1 = (KeySource.next() xor 0x54d8).toShort()
        val k2 = (KeySource.next() xor 0x539b).toShort()
        val info = ""
        val buf = IntArray(info.length)
        var i = 0
        val cur = StringCursor(info)
        while (cur.hasNext()) {
            val cp = cur.nextCodePoint()
            val dec = CharDecoder.of(cp)
            buf[i] = dec.decode(dec.offset(cp) - (k1 + i) + k2)
            i++
        }
        ComposeTracing.sourceInfo(composer, String(buf, 0, i))

        // Skip the body when the composer allows it.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposeTracing.isTracing()) {
            ComposeTracing.traceStart(
                -2020349941,
                changed,
                -1,
                StringCrypt.decode("", (SaltSource.next() xor 0xffffbf12.toInt()).toShort())
            )
        }

        if (flagOn) {
            if (lazyValue.getValue().isReady()) {
                composer.startGroup(-2023112919)
                val key = (KeySource.next() xor 0x6d17).toShort()
                val readyInfo = ""
                val readyBuf = IntArray(readyInfo.length)
                var j = 0
                val readyCur = StringCursor(readyInfo)
                while (readyCur.hasNext()) {
                    val cp = readyCur.nextCodePoint()
                    val dec = CharDecoder.of(cp)
                    readyBuf[j] = dec.decode((key.toInt() xor j) + dec.offset(cp))
                    j++
                }
                ComposeTracing.sourceInfo(composer, String(readyBuf, 0, j))
                val resolved =
                    resolver.resolve(prefix + index, composer, mask)
                lazyValue.getValue()
                    .bind(slot, resolved)
                    .invoke(composer, mask)
                composer.endGroup()
            } else {
                composer.startGroup(-2022913031)
                val key = (MixSource.next() xor 0xf7d).toShort()
                val defaultInfo = ""
                val defaultBuf = IntArray(defaultInfo.length)
                var j = 0
                val defaultCur = StringCursor(defaultInfo)
                while (defaultCur.hasNext()) {
                    val cp = defaultCur.nextCodePoint()
                    val dec = CharDecoder.of(cp)
                    defaultBuf[j] = dec.decode(
                        dec.offset(cp) - (StringCrypt.table[j % StringCrypt.table.size].toInt() xor (key + j))
                    )
                    j++
                }
                ComposeTracing.sourceInfo(composer, String(defaultBuf, 0, j))
                lazyValue.getValue()
                    .bindDefault(slot)
                    .invoke(composer, mask)
                composer.endGroup()
            }
        }

        if (ComposeTracing.isTracing()) {
            ComposeTracing.traceEnd()
        }
    }
}
