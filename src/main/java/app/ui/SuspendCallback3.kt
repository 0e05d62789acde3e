/*
 * A continuation that runs a suspend block against a receiver and hands back its result, with
 * label 0 starting the block and label 1 resuming with the block's result. Any further resumption
 * is treated as misuse and throws IllegalStateException with a message built at run time.
 */
package app.ui

import kotlin.coroutines.Continuation

class SuspendCallback3(
    completion: Continuation<*>?,
    val block: suspend Any?.() -> Any?,
    val receiver: Any?,

) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                // label advances before throwOnFailure, so even a failed start leaves the machine
                // expecting a resume.
                label = 1
                ResultKt.throwOnFailure(result)
                // The block receives this continuation. If it suspends, it returns
                // COROUTINE_SUSPENDED and later resumes through label 1; otherwise its value is
                // returned directly.
                return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                // A second resume moves to label 2, so any later resume reaches the throwing
                // branch.
                label = 2
                ResultKt.throwOnFailure(result)
                return result
            }
            else -> {
                // Decode the error message one code point at a time
                val first = (CipherSeed.get() xor 0xffffb1e1.toInt()).toShort()
                val second = (CipherSeed.get() xor 0xfffffc98.toInt()).toShort()
                // The buffer is sized by the input's char count, which is never smaller than its
                // code point count. Only the first count entries form the message.
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    val value = codec.toValue(codePoint)
                    codePoints[count] = codec.fromValue(first + count + value - second)
                    count++
                }
                throw IllegalStateException(String(codePoints, 0, count))
            }
        }
    }
}
