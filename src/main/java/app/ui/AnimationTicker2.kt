/*
 * Runs once per frame with a timestamp and turns the time since the previous frame into a
 * whole-number progress value from the shared AnimationState. Every pending entry gets that
 * progress, is marked done, and the owner is told once; the list is then compacted in place. The
 * current animation, if any, gets a fresh start time and the same progress, and is cleared when it
 * reaches 1.
 */
package app.ui

import kotlin.math.roundToLong

class AnimationTicker2(@JvmField val state: AnimationState) :
    (Long) -> Unit {

        override fun invoke(frameTime: Long) {
            val delta = frameTime - state.lastTime
            state.lastTime = frameTime
            // roundToLong gives a whole number, so progress stays 0 until delta is at least half
            // of duration; e.g. delta 16, duration 100 gives 0.16, rounded to 0.
            val progress = (delta.toDouble() / state.duration).roundToLong()
            if (state.pending.isNotEmpty()) {
                val entries = state.pending
                val items = entries.array
                val count = entries.size
                for (i2 in 0 until count) {
                    val item = items[i2] as AnimationEntry
                    state.applyAnim(
                        item, progress
                    )
                    item.isDone = true
                }
                state.owner?.onComplete()
                // Compacts the pending list, dropping finished entries.
                val pending = state.pending
                val size1 = pending.size
                val array2 = pending.array
                var index = 0
                // Each entry moves left by the number of done entries before it, so entries not
                // marked done keep their order at the front and the tail is nulled below.
                for (i2 in 0 until size1) {
                    array2[i2 - index] = array2[i2]
                    if ((array2[i2] as AnimationEntry).isDone) {
                        index++
                    }
                }
                array2.fill(
                    null as Any?,
                    fromIndex = size1 - index,
                    toIndex = size1
                )
                pending.size -= index
            }
            state.current?.let {
                it.setStartTime(
                    state.frameTime()
                )
                state.applyAnim(
                    it, progress
                )
                state.progress = it.progress()
                if (it.progress() == 1.0f) state.current = null
                // stop runs on every frame with a current animation, whether or not it finished.
                state.stop()
            }
        }
    }
