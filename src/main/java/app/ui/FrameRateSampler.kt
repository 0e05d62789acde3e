/*
 * Turns a view's display refresh rate into a frame interval in nanoseconds and stores it in
 * ViewFrameLoop.scheduled. It computes only while that field is 0, so the first stored value is
 * kept for later calls.
 */
package app.ui

import android.view.Display
import android.view.View

class FrameRateSampler {
    private fun sample(view: View) {
        if (ViewFrameLoop.scheduled == 0L) {
            val renderer: Display? = view.display
            var refreshRate = 0.0f
            // Falls back to 60 Hz in edit mode, without a display, or below 30 Hz; the negated
            // test also sends NaN there. 60 Hz gives about 16,666,667 ns.
            if (view.isInEditMode || renderer == null ||
                !(renderer.refreshRate.also { refreshRate = it } >= 30.0f)
            ) {
                refreshRate = 60.0f
            }
            ViewFrameLoop.scheduled = (1_000_000_000L / refreshRate).toLong()
        }
    }

    companion object {
        /**
         * Static entry point that lets callers reach the private sample.
         */
        @JvmStatic
        fun sample(
            sampler: FrameRateSampler,
            view: View
        ) {
            sampler.sample(view)
        }
    }
}
