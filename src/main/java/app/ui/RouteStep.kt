package app.ui

import com.weltatro.cava.steps.Step

/** A step that routes an activation on: cancel it, or confirm that it overwrites an existing id. */
interface RouteStep {
    fun currentStep(): Step

    suspend fun cancelActivation()

    suspend fun confirmOverwriteId(): Step?
}
