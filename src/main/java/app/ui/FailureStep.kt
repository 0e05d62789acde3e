package app.ui

import androidx.lifecycle.LiveData
import com.weltatro.cava.steps.Step

/** A step after a failed scan: the flow goes on with a step-up (face or chip), or is cancelled. */
interface FailureStep {
    val state: AccountType

    fun observeState(): LiveData<ScanState?>

    fun isReady(): Boolean

    fun currentStep(): Step

    suspend fun cancel()

    suspend fun continueWithFaceStepUp(): Step?

    suspend fun continueWithScanMRTDStepUp(): Step?
}
