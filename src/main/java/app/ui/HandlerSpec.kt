/*
 * Carries draw, pointer-handler and hit-test callbacks for a FrameDriver. createFrame builds a new
 * driver from all three, and applyFrame pushes them into an existing one. applyTo adds a label to
 * the target and stores each callback on its style under a key computed at runtime.
 */
package app.ui

import kotlin.coroutines.Continuation

data class HandlerSpec(
    val draw: Function1<PaintScope, Unit>,
    val handler: Function2<SizedNodeSpec, Continuation<Unit>, Any?>,
    val hitTest: Function1<PointerPosition, HitResult>,
) : AbstractKeyedHolder<FrameDriver>() {
    override fun applyTo(target: AnimationTarget) {
        target.addLabel(SingleKeyDecoder.decode("", (XorSeed.value() xor 0x11c4).toShort()))
        val style = target.getStyle()
        val key = StringDecoder4.key(
            text = "",
            k1 = (XorBase.value() xor 0x3dbf).toShort(),
            k2 = (XorBase.value() xor 0x700c).toShort(),
        )
        style.setProperty(key, draw)
        val node = target.getStyle()
        // string decoded from code points with the key table
        val mask = (XorMask.value() xor 0xffffc85c.toInt()).toShort()
        val nameDec = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.lookup(codePoint)
            val offset = codec.offset(codePoint)
            // Each code point is the key table entry, cycled with modulo, xor'd with twice the
            // mask plus the index, then shifted by the codec offset before being re-encoded.
            nameDec[index] = codec.encode(
                (KeyTable.keys[index % KeyTable.keys.size].toInt() xor (mask + mask + index)) + offset
            )
            index++
        }
        // Only the first index entries are filled, so the string is cut there.
        val nameStr = String(nameDec, 0, index)
        node.setProperty(nameStr, handler)
        target.getStyle().setProperty(
            key = CryptoUtils.aesDecryptKey(
                text = "",
                k1 = (XorBase.value() xor 0x43cc).toShort(),
                k2 = (XorBase.value() xor 0x49e3).toShort(),
            ),
            value = hitTest,
        )
    }

    override fun applyFrame(frame: FrameDriver) {
        frame.updateCallback(draw)
        frame.setHandler(handler)
        frame.setHitTest(hitTest)
    }

    override fun createFrame(): FrameDriver {
        return FrameDriver(draw, handler, hitTest)
    }
}
