/*
 * Adapts a three-argument block into a four-argument function. It drops the index argument and
 * adds a bit for itemContext to the change mask. The block runs only when the composer's check
 * allows it, and optional tracing opens before the call and closes after it.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class BlockInvoker3(@JvmField val block: (ItemContext, u865u870u1acf, Int) -> Unit) :
    Lambda<Unit>(4), (ItemContext, Int, u865u870u1acf, Int) -> Unit {

    override fun invoke(itemContext: ItemContext, index: Int, composer: u865u870u1acf, changed: Int) {
        var dirty = changed
        __u1aca_20.`_᫊᫋`(composer, StringCipher.decrypt("", (NameKey.value() xor 0xfffff2db.toInt()).toShort()))
        if ((dirty and 0x6) == 0) {
            dirty = dirty or if (composer.`_ࡥ᫗_4`(itemContext)) 0x4 else 0x2
        }
        if (!composer.`ࡱ᫄᫃`((dirty and 0x83) != 130, dirty and 0x1)) {
            composer.`_᫊᫗᫃`()
        } else {
            if (__u1aca_20.`_᫔᫊`()) {
                val traceKey = (TextKey.value() xor 0xffffb667.toInt()).toShort().toInt()
                val traceStep = (TextKey.value() xor 0xffffd7f5.toInt()).toShort().toInt()
                val traceCodes = IntArray("".length)
                val traceReader = CodePointIterator("")
                var traceLength = 0
                // Each code point is shifted by its position times traceStep xor traceKey; the
                // built string labels the trace entry.
                while (traceReader.hasNext()) {
                    val codePoint = traceReader.nextCodePoint()
                    val transform = CharTransform.forCodePoint(codePoint)
                    traceCodes[traceLength] =
                        transform.encode(transform.decode(codePoint) - (traceLength * traceStep xor traceKey))
                    traceLength++
                }
                __u1aca_20.`_᫊᫊`(-447767093, dirty, -1, String(traceCodes, 0, traceLength))
            }
            // Only bits 0x2, 0x4 and 0x8 reach the block; e.g. dirty 0x87 passes 0x6.
            block.invoke(itemContext, composer, dirty and 0xe)
            if (__u1aca_20.`_᫔᫊`()) {
                __u1aca_20.`___49`()
            }
        }
    }
}
