package app.ui

import com.weltatro.bus.activities.StartupActivity
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StartupJob(
    val scope: FailureStep?,
    val activity: StartupActivity,
    val job: JobHandle?,
    completion: Continuation2<Unit>?
) : SuspendLambdaBase2(2, completion),
    BinaryFunction2<Request2, Continuation2<Unit>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return StartupJob(scope, activity, job, completion as Continuation2<Unit>)
    }

    override fun invoke(scope: Request2, continuation: Continuation2<Unit>): Any? {
        return (create(scope, continuation) as StartupJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendedState = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                val job = this.scope
                if (job != null) {
                    this.label = 1
                    if (job.cancel(this) === suspendedState) {
                        return suspendedState
                    }
                }
                this.activity.navigator.setPendingStep(null)
                val job2 = this.job
                if (job2 != null) {
                    this.label = 2
                    if (job2.cancel(this) === suspendedState) {
                        return suspendedState
                    }
                }
                this.activity.navigator.setCurrentStep(null)
                return Unit
            }

            1 -> {
                this.activity.navigator.setPendingStep(null)
                val job2 = this.job
                if (job2 != null) {
                    this.label = 2
                    if (job2.cancel(this) === suspendedState) {
                        return suspendedState
                    }
                }
                this.activity.navigator.setCurrentStep(null)
                return Unit
            }

            2 -> {
                this.activity.navigator.setCurrentStep(null)
                return Unit
            }

            else -> {
                // The message is stored encoded and decoded one code point at a time.
                val seed = (StateSeed.seed() xor 0xffff91b2.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var size = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val decoded = codec.decode(codePoint)
                    codes[size] = codec.encode(seed + seed + seed + size + decoded)
                    size++
                }
                throw IllegalStateException(String(codes, 0, size))
            }
        }
    }
}
