/*
 * Sets the startup activity's navigator alpha from a coroutine body that finishes without
 * suspending. create copies the captured activity and alpha onto a new continuation, and the typed
 * invoke creates that copy and runs invokeSuspend on it at once.
 */
package app.ui

import com.weltatro.bus.activities.StartupActivity
import kotlin.coroutines.Continuation

class StartupAnimationCoroutine(
    private val activity: StartupActivity,
    private val alpha: Float,
    completion: Continuation<Unit>?
) : SuspendLambdaBase2(2, completion) {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return StartupAnimationCoroutine(activity, alpha, completion as Continuation<Unit>?)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return invoke(value as CoroutineScope3, completion as Continuation<in Unit>?)
    }

    fun invoke(scope: CoroutineScope3, completion: Continuation<in Unit>?): Any? {
        return (create(scope, completion) as StartupAnimationCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineSuspension.coroutineSuspended()
        // A nonzero label means the state machine is being resumed after it already finished, and
        // that case is rejected with an exception.
        if (label != 0) {
            val key = (SeedGenerator2.seed() xor 0x60eb).toShort()
            val step = (SeedGenerator2.seed() xor 0x7e17).toShort()
            // Builds the exception message from its encoded form
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                val mask = count * step
                // Each code point is shifted back by the key xored with its index times the step;
                // for example, index 2 uses key xor (2 * step).
                chars[count] = codec.encode(codec.decode(codePoint) - (key.toInt() xor mask))
                count++
            }
            throw IllegalStateException(String(chars, 0, count))
        }
        // Rethrows here if the resume value carries a failure, before any work is done.
        ResultKt.throwOnFailure(result)
        val container = StartupActivity.getNavigator(activity)
        container.alpha = alpha
        return Unit
    }
}
