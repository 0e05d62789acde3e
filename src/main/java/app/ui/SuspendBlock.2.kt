/*
 * A continuation driven by a label state machine: the first resume starts block, and the second
 * delivers the value it resumes with.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Runs [block] once on the first resume and hands back the result on the second. */
class SuspendBlockContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext?,
    private val block: (Continuation<Any?>) -> Any?
) : ContinuationBase(completion, context) {
    /**
     * 0 before the first resume, 1 once block has started, and 2 after the result is delivered.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // The label advances before getOrThrow, so a failed result still moves the state
                // on and its exception propagates without running block.
                label = 1
                result.getOrThrow()
                // block receives this continuation, and its return value is returned from this
                // resume.
                block(this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> {
                // Any resume after the second builds a message from KeySource values and throws
                // IllegalStateException.
                val keyA = KeySource.next()
                val first = ((-25698).inv() and keyA or (keyA.inv() and 0x6461.inv())).toShort()
                val keyB = KeySource.next()
                val second = ((-32040).inv() and keyB or (keyB.inv() and 0x7d27.inv())).toShort()
                val encoded = ""
                val codePoints = IntArray(encoded.length)
                val iterator = CodePointIterator(encoded)
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.of(codePoint)
                    codePoints[index] = codec.encode(codec.decode(codePoint) - (first + index) - second)
                    index++
                }
                throw IllegalStateException(String(codePoints, 0, index))
            }
        }
}
