/*
 * Suspending helpers that run a callback on a frame clock's next frame. Some wrap the callback in
 * FrameClockKt before dispatchFrame and others pass it unchanged. clockOf finds the clock in a
 * context or fails.
 */
@file:JvmName("FrameClockFunctions")

package app.ui

import kotlin.coroutines.coroutineContext

public suspend fun <R> MonotonicFrameClock.withFrameNanos(onFrame: SingleArgFunction<Long, R>): R {
    val frameClockKt = FrameClockKt(onFrame)
    // The trace markers bracket the whole suspension: mark 0 before dispatch, mark 1 only after
    // the frame resumes.
    TraceMarkers.mark(0)
    val o = dispatchFrame(frameClockKt)
    TraceMarkers.mark(1)
    return o
}

/**
 * A missing clock key throws IllegalStateException through error.
 */
public fun clockOf(coroutineContext: KeyedContext): MonotonicFrameClock =
    coroutineContext[MonotonicFrameClock.Key]
        ?: error(
            StringCodec.decode(
                "",
                (SeedSource.next() xor 0xffff85e9.toInt()).toShort(),
                (SeedSource.next() xor 0xffffb46b.toInt()).toShort()
            )
        )

/**
 * Unlike withCurrentFrame, the callback reaches dispatchFrame unwrapped.
 */
public suspend fun <R> withFrame(onFrame: SingleArgFunction<Long, R>): R {
    return clockOf(coroutineContext).dispatchFrame(onFrame)
}

/**
 * The body is empty, so the context is ignored.
 */
public fun releaseClock(context: KeyedContext) {}

public suspend fun <R> MonotonicFrameClock.withFrameNanosOn(onFrame: SingleArgFunction<Long, R>): R =
    dispatchFrame(FrameClockKt(onFrame))

public suspend fun <R> withCurrentFrame(onFrame: SingleArgFunction<Long, R>): R {
    val frameClockKt = FrameClockKt(onFrame)
    return clockOf(coroutineContext).dispatchFrame(frameClockKt)
}
