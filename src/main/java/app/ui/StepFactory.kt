/*
 * Deprecated static helper that turns a RetryableStep into a Step through toStep.
 */
package app.ui

import com.weltatro.cava.steps.Step

internal object StepFactory {
    @JvmStatic
    @Deprecated("Deprecated")
    fun create(retryable: RetryableStep): Step {
        return retryable.toStep()
    }

}
