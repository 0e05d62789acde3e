package app.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

suspend fun progressAnimator2(    job: Job?,    holder: Holder) {
    job?.cancelAndJoin()
    try {
        Holder.progressBar(holder, 1F)
        // Until the holder is complete the bar stays full until cancelled; afterwards it blinks.
        if (!holder.isComplete) awaitCancellation()
        delay(500)
        while (true) {
            Holder.progressBar(holder, 0f)
            delay(500)
            Holder.progressBar(holder, 1f)
            delay(500)
        }
    } finally {
        Holder.progressBar(holder, 0F)
    }
}
