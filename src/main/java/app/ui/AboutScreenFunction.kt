/*
 * Wraps a function reference bound to an owner and tied to AboutActivity, with its name and
 * signature built by the companion helpers when the object is constructed. Calls from invoke,
 * invokeTarget and dispatch all pass through dispatchImpl. It reduces the selector by a runtime
 * key and then takes one of three paths: it shows the About screen on the receiver, re-enters
 * itself through invokeTarget, or hands the remainder to the superclass dispatch.
 */
package app.ui

import com.weltatro.bus.activities.preferences.AboutActivity

class AboutScreenFunction(owner: Any?) : FunctionReferenceImpl(
    0,
    owner,
    AboutActivity::class.java,
    decodeName(),
    decodeSignature(),
    0
), ValueProducer<Any?> {
    override fun invoke(): Any? = dispatchImpl(260301)

    private fun dispatchImpl(selector: Int, vararg args: Any?): Any? {
        // Stays null unless the invokeTarget branch runs, so the show branch returns null.
        var result: Unit? = null
        // Selectors are reduced by a runtime key before matching.
        val remainder = selector % (0x866613cd.toInt() xor DispatchSeed.next())
        when (remainder) {
            // Throws ClassCastException if the bound receiver is not an AboutActivity.
            1 -> AboutActivity.show(receiver as AboutActivity)
            1224 -> {
                invokeTarget()
                result = Unit
            }
            else -> return super.dispatch(remainder, *args)
        }
        return result
    }

    fun invokeTarget() {
        dispatchImpl(518155)
    }

    private companion object {
        // Builds the signature string passed to the reference.
        fun decodeSignature(): String {
            val seed = (SignatureSeed.next() xor 0xffffa10c.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasMore()) {
                val codePoint = cursor.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val mask = MaskTable.masks[index % MaskTable.masks.size]
                // Masks cycle by position, so with three masks position 4 uses masks[1]; the
                // subtracted amount also grows with seed plus index.
                codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (mask.toInt() xor (seed + index)))
                index++
            }
            return String(codes, 0, index)
        }

        // Builds the name string passed to the reference.
        fun decodeName(): String {
            val base = (NameSeed.next() xor 0xfffff12b.toInt()).toShort()
            val offset = (NameSeed.next() xor 0xffffb3d2.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var index = 0
            while (cursor.hasMore()) {
                val codePoint = cursor.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                // The shift is base plus index minus offset, so it rises by one at each position.
                codes[index] = codec.fromIndex(base + index + codec.toIndex(codePoint) - offset)
                index++
            }
            return String(codes, 0, index)
        }
    }

    override fun dispatch(selector: Int, vararg args: Any?): Any? = dispatchImpl(selector, *args)
}
