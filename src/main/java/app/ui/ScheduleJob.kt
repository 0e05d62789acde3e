/*
 * Coroutine body that moves a PlaybackController's runner to a target and then clears the
 * controller's running and pending flags. state records where it suspended: 0 is a fresh start, 1
 * follows the jump to the start value, and 2 follows the run to the target. The spec chosen before
 * the first suspension is kept in result. When the runner was not playing, it first jumps to the
 * boxed delay and fires the start callback; the target then combines the runner's current value
 * with delay. Each invoke builds a new instance through create, so every run starts at state 0.
 */
package app.ui

import java.util.concurrent.CancellationException

class ScheduleJob(
    val playback: PlaybackController,
    val pageSource: PageSource<PackedValue>,
    val delay: Long,
    continuation: Continuation<in ScheduleJob>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope3, Continuation<in Unit>, Any?> {

    var state: Int = 0
    var result: Any? = null

    override fun invokeSuspend(input: Any?): Any? {
        val coroutineState = CoroutineIntrinsics.coroutineSuspended()
        when (state) {
            // At state 0 a failed input propagates, because it is checked outside the try. After a
            // resume the check runs inside the try, so a CancellationException there is swallowed.
            0 -> ResultKt.throwOnFailure(input)
            1, 2 -> {}
            else -> {
                val s = (SeedSource3.seed() xor 0x3ecb).toShort()
                val s1 = (SeedSource3.seed() xor 0x54ad).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasMore()) {
                    val code = cursor.nextCodePoint()
                    val decoder = CharDecoder.of(code)
                    codes[index] = decoder.decode(((index * s1) xor s.toInt()) + decoder.offset(code))
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
        try {
            if (state == 2) {
                ResultKt.throwOnFailure(input)
            } else {
                val spec: PageSource<*>
                if (state == 1) {
                    // Resumed after the runner jumped to the start value.
                    spec = result as PageSource<*>
                    ResultKt.throwOnFailure(input)
                    PlaybackController.startCallbackOf(playback).invoke()
                } else {
                    // While the runner is playing, a SpringPageSource is kept and any other source
                    // is replaced by the default. When the runner is idle, the given source is
                    // used as is.
                    spec = if (PlaybackController.runnerOf(playback).isPlaying()) {
                        val source = pageSource
                        if (source is SpringPageSource<*>) source else PageSources.defaultSource()
                    } else {
                        pageSource
                    }
                    if (!PlaybackController.runnerOf(playback).isPlaying()) {
                        val runner = PlaybackController.runnerOf(playback)
                        val start = PackedValue.box(delay)
                        result = spec
                        // state and result are set before jumpTo so that a resume at state 1 finds
                        // the spec. If jumpTo returns without suspending, execution continues
                        // inline.
                        state = 1
                        if (runner.jumpTo(start, this) === coroutineState) {
                            return coroutineState
                        }
                        PlaybackController.startCallbackOf(playback).invoke()
                    }
                }
                val target = PackedValue.combine(
                    (PlaybackController.runnerOf(playback).currentValue() as PackedValue).unbox(),
                    delay
                )
                val runner = PlaybackController.runnerOf(playback)
                val targetValue = PackedValue.box(target)
                val callback = PlaybackStepCallback(playback, target)
                // spec is passed straight to the run, so the saved copy is dropped before the
                // second suspension.
                result = null
                state = 2
                if (AnimationRunner.runToWithDefaults(runner, targetValue, spec, null, callback, this, 4, null) === coroutineState) {
                    return coroutineState
                }
            }
            PlaybackController.setRunningFlag(playback, false)
            PlaybackController.setPendingFlag(playback, false)
        } catch (ex: CancellationException) {
            // A cancelled run leaves the flags as they are.
        }
        return Unit.INSTANCE
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val cont = ScheduleJob(
            playback,
            pageSource,
            delay,
            completion as Continuation<in ScheduleJob>?
        )
        return cont as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope3, completion: Continuation<in Unit>): Any? {
        return (create(scope, completion) as ScheduleJob).invokeSuspend(Unit.INSTANCE)
    }
}
