package app.ui

import kotlin.jvm.internal.Lambda

class ListItemRenderer(
    val renderer: Function3<Int, Composer, Int, Unit>,
    val userItemsFor: List<Int>
) : Lambda<Unit>(3), Function3<Int, Composer, Int, Unit> {
    override fun invoke(index: Int, it: Composer, value: Int) {
        // Decode the source-information label.
        val offset = (KeyMix.value() xor 0xfffff60a.toInt()).toShort().toInt()
        val shift = (KeyMix.value() xor 0xffffb010.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var n = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.forChar(c)
            codes[n] = codec.encode(offset + n + codec.decode(c) - shift)
            n++
        }
        Logger2.sourceInfo(it, String(codes, 0, n))
        var dirty = value
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (it.changed(index)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && it.skipping()) {
            it.skipToGroupEnd()
            return
        }
        if (Logger2.isTracing()) {
            // Decode the trace label.
            val base = (KeySeed.value() xor 0xffffa0d2.toInt()).toShort().toInt()
            val step = (KeySeed.value() xor 0xffffae9f.toInt()).toShort().toInt()
            val traceCodes = IntArray("".length)
            val traceCursor = CharCursor("")
            var m = 0
            while (traceCursor.hasNext()) {
                val c = traceCursor.next()
                val codec = CharCodec.forChar(c)
                traceCodes[m] = codec.encode(
                    (CipherTable.KEYS[m % CipherTable.KEYS.size] xor (base + base + m * step)) + codec.decode(c)
                )
                m++
            }
            Logger2.traceStart(85623574, dirty, -1, String(traceCodes, 0, m))
        }
        this.renderer.invoke(this.userItemsFor.get(index), it, 0)
        if (Logger2.isTracing()) {
            Logger2.traceEnd()
        }
    }
}
