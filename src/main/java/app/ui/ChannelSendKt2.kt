/*
 * Routes channel operations through one dispatcher: each wrapper passes a fixed id and its
 * arguments to dispatch, which picks a branch from the id's remainder and returns that branch's
 * result. One branch offers to a channel or closes it. Another sends a value and turns the outcome
 * into true, false or a thrown wrapped error.
 */
package app.ui

@Deprecated(
    message = "Deprecated in the favour of 'trySend' method",
    replaceWith = ReplaceWith("trySend(element).isSuccess"),
    level = DeprecationLevel.ERROR,
)
fun <E> offer(channel: SendChannel<in E>, element: E): Boolean {
    return dispatch(385297, channel, element) as Boolean
}

fun send(channel: SendChannel<*>, cause: Throwable?, forClose: Int, unit: Any?): Boolean {
    return dispatch(531441, channel, cause, forClose, unit) as Boolean
}

fun noop() {
    dispatch(398582)
}

/**
 * The divisor is computed at runtime from SlotStore.slot1(), so which id reaches which branch
 * depends on that value. Remainders other than 1, 2 and 3 return null, and branch 2 leaves result
 * null.
 */
fun dispatch(id: Int, vararg args: Any?): Any? {
    var result: Boolean? = null
    val selector = id % (SlotStore.slot1() xor 0x866613CD.toInt())
    when (selector) {
        1 -> {
            val element = args[0] as SendChannel<Any>
            val cause = args[1] as Throwable?
            val forClose = args[2] as Int
            val unit = args[3]

            // A non-null marker is rejected with an encoded message.
            if (unit != null) {
                val first = SeededRandom.next()
                // (a or k) and (a.inv() or k.inv()) equals a xor k, so offset is first xor
                // 0xFFFFF341; the mixer line below works out to the inverse of second xor 0x6264.
                val offset = ((first or 0xFFFFF341.toInt()) and (first.inv() or (-3263).inv())).toShort()
                val second = SeededRandom.next()
                val mixer = (((-25189).inv() and second) or (second.inv() and 0x6264.inv())).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    // (a and b) + (a or b) equals a + b, so each code point is shifted down by
                    // offset plus index and then up by mixer; the index step below likewise adds
                    // one.
                    val shifted = codec.decode(ch) - ((offset.toInt() and index) + (offset.toInt() or index))
                    codes[index] = codec.encode((shifted and mixer.toInt()) + (shifted or mixer.toInt()))
                    index = (index and 1) + (index or 1)
                }
                throw UnsupportedOperationException(String(codes, 0, index))
            }

            // Bit 0 of forClose drops the cause: forClose = 1 passes null, while forClose = 2
            // passes cause.
            result = element.offerOrClose(if ((forClose and 1) != 0) null else cause)
        }
        2 -> {
        }
        3 -> {
            val channel = args[0] as SendChannel<Any?>
            val value = args[1]
            val outcome = channel.sendResult(value)
            val succeeded = Outcome2.isSuccess(outcome)
            val sent = if (succeeded) {
                true
            } else {
                val error = Outcome2.exceptionOrNull(outcome)
                if (error != null) {
                    throw ChannelClosed.wrap(error)
                }
                false
            }
            result = sent
        }
        else -> return null
    }
    return result
}
