package app.ui

import com.weltatro.cava.steps.Step

/** A step of a signing that reads how the scan is to be made. */
interface SignOutcome {
    fun currentStep(): Step

    fun resolvedScanMode(): ScanMode2PoC

    /** How the sign screen's flow ends (SignFlowController's finish). */
    enum class Result { FAILED, CANCELLED }

    companion object {
        @JvmField val FAILED = Result.FAILED
        @JvmField val CANCELLED = Result.CANCELLED
    }
}
