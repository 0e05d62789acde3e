/*
 * A zero-argument function reference bound to a receiver that must be a SignIdleActivity. Calling
 * it, or dispatching selector 1224, runs onIdleAction on that receiver. Its member name and
 * signature are each rebuilt from code points shifted by keys.
 */
package app.ui

import com.weltatro.bus.activities.SignIdleActivity

class SignIdleCallback2(
    receiver: Any?,
) : FunctionReferenceBase(
    0,
    receiver,
    SignIdleActivity::class.java,
    run {
        // Decode the referenced member's name
        val key = (MaskKey.get() xor 0xffffee30.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is raised by key + count.
            codePoints[count] = codec.fromValue(codec.toValue(codePoint) + (key + count))
            count++
        }
        String(codePoints, 0, count)
    },
    run {
        // Decode the referenced member's signature
        val key = (RuntimeKey.get() xor 0x282c).toShort()
        val shift = (RuntimeKey.get() xor 0x5ded).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is lowered by key + count and then by shift.
            codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) - shift)
            count++
        }
        String(codePoints, 0, count)
    },
    0,
), ValueProducer<Unit> {
    override fun invoke() {
        onFinish()
    }

    fun onFinish() {
        (receiver as SignIdleActivity).onIdleAction()
    }

    override fun dispatch(selector: Int, vararg args: Any?): Any? = dispatchSelf(selector, *args)

    private fun dispatchSelf(selector: Int, vararg args: Any?): Any? {
        // The selector is reduced modulo a key-derived value. A negative selector gives a negative
        // or zero index, which is always passed to super.
        val index = selector % (0x866613cd.toInt() xor GlobalKey.get())
        when (index) {
            // This branch calls the action but returns null, while 1224 returns Unit.
            1 -> (receiver as SignIdleActivity).onIdleAction()
            1224 -> {
                onFinish()
                return Unit
            }
            else -> return super.dispatch(index, *args)
        }
        return null
    }
}
