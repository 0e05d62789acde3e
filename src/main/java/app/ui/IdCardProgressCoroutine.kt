/*
 * Counts remainingMs down by elapsed clock time, never below progressMin, and shows it on the
 * progress indicator as a share of totalMs. It stops on cancellation, when remainingMs is no
 * longer positive, or at once if totalMs is not positive.
 */
package app.ui

import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.runProgress(
    remainingMs: LongValue3,
    totalMs: Long,
    fragment: IdCardPresentationUiFragment,
    progressMin: LongValue3
) {
    var lastTick = ElapsedClock.now()

    while (isActive && remainingMs.value > 0 && totalMs > 0) {
        // While progressMax is -1, lastTick is not advanced, so the first tick afterwards
        // subtracts all of the waiting time.
        if (IdCardPresentationUiFragment.progressMax(fragment) != -1) {
            val now = ElapsedClock.now()
            val dt = now - lastTick
            lastTick = now

            remainingMs.value = maxOf(
                (remainingMs.value - dt),
                progressMin.value
            )

            // Example: 900 of 10000 ms gives 0.09, which changes the indicator colour, and with a
            // max of 1000 sets progress to 90.
            val ratio = remainingMs.value.toFloat() / totalMs

            if (ratio <= 0.1f) {
                IdCardPresentationUiFragment.getBindingOf(fragment).progressIndicator.setIndicatorColor(
                    AppContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.color_om_gray34
                    )
                )
            }

            IdCardPresentationUiFragment.getBindingOf(fragment).progressIndicator.setProgressCompat(
                (IdCardPresentationUiFragment.progressMax(fragment) * ratio).toInt(),
                false
            )

            delay(100)
        } else {
            delay(50)
        }
    }
}
