package app.ui

import com.weltatro.cava.steps.Step

/** A step of a signing that reads how the scan is to be made. */
interface SignOutcome {
    fun currentStep(): Step

    fun resolvedScanMode(): ScanMode2PoC
}
