/*
 * Runs a suspend block as a small state machine keyed by label. The first resume starts the block
 * with this object as its continuation. The second resume hands back the block's result. Any
 * resume after that throws.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class SuspendBlockContinuation(
    completion: Continuation<Any?>,
    private val block: suspend () -> Any?,
) : RestrictedContinuation(completion) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failed incoming result before the block is started.
                result.getOrThrow()
                (block as (Continuation<Any?>) -> Any?).invoke(this)
            }
            1 -> {
                label = 2
                // Rethrows if the block failed, otherwise returns its value to the completion.
                result.getOrThrow()
            }
            else -> {
                // Reached when the continuation is resumed a third time.
                val shift = (DispatchMask.value() xor 0x7e50).toShort()
                val messageCodes = IntArray("".length)
                val cursor = CodePointCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val codec = CharCodec.of(point)
                    messageCodes[index] = codec.encode(codec.decode(point) - (shift + shift + shift + index))
                    index++
                }
                throw IllegalStateException(String(messageCodes, 0, index))
            }
        }
}
