/*
 * A suspend lambda that launches a second coroutine in its receiver scope to animate window insets
 * from start to end with the given velocity and visibility, and stores the launched job in the
 * fling controller's animationJob. create copies the captured values into a fresh instance bound
 * to the scope, and invoke runs that copy from its first state. The lambda returns Unit right
 * after launching, without waiting for the animation.
 */
package app.ui

import android.view.WindowInsetsAnimationController

class InsetsAnimationCoroutine2(
    @JvmField val flingController: InsetsFlingController,
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val velocity: Float,
    @JvmField val animationController: WindowInsetsAnimationController,
    @JvmField val visible: Boolean,
    continuation: Continuation<InsetsAnimationCoroutine2>?
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope2, Continuation<Unit>, Any?> {
    /**
     * Resume state; only 0 is handled, and any other value ends in an IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var receiver: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = InsetsAnimationCoroutine2(
            flingController, start, end, velocity,
            animationController, visible, completion as Continuation<InsetsAnimationCoroutine2>
        )
        // The scope given to invoke is kept here and read back at state 0.
        coroutine.receiver = value
        return coroutine as Continuation<Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineIntrinsics.suspendedMarker()
        if (label == 0) {
            // Rethrows a failed result before any work is done.
            ResultKt.throwOnFailure(result)
            val scope = receiver as CoroutineScope2
            val owner = flingController
            // Replaces animationJob with the new job, so code holding the controller can reach the
            // running animation.
            owner.animationJob = BuildersKt.launch(
                scope,
                block = InsetsAnimationCoroutine3(start, end, velocity, animationController, visible, owner, null)
            )
            return Unit
        }
        // For any other label, the exception message is built at runtime from an offset based on
        // KeyProvider.
        val s = (KeyProvider.get() xor 0x44bf).toShort()
        val out = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val cp = reader.next()
            val codec = CharCodec.of(cp)
            out[n] = codec.fromIndex(codec.toIndex(cp) - (s.toInt() xor n))
            n++
        }
        val message = String(out, 0, n)
        throw IllegalStateException(message)
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation<Unit>): Any? {
        // Each call builds a new instance, so no state is shared between runs.
        return (create(p1, p2) as InsetsAnimationCoroutine2).invokeSuspend(Unit)
    }
}
