/*
 * Pairs a Step with a native object and picks a ScanMode2PoC for it. The mode index comes from
 * LayoutReader.kindOf on the shared DEFAULT reader. readKind forwards to the external function
 * ___43.
 */
package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step

@ClassMarker
class NativeStepWrapper(delegate: Step, nativeObject: NativeObject) : NativeStep(delegate, nativeObject),
    SignOutcome {

    companion object {
        @JvmField
        val DEFAULT = LayoutReader()

        const val MAX_DEPTH = 8

        @JvmStatic
        fun readKind(nativeObj: NativeObject): Int {
            return ___43(nativeObj)
        }

        @JvmStatic
        external fun ___43(p0: NativeObject): Int
    }

    @JvmField
    val wrappedStep: Step = delegate

    @JvmField
    val scanMode: ScanMode2PoC =
        ScanMode2PoC.values()
            .getOrElse(LayoutReader.kindOf(DEFAULT, nativeObject), { ScanMode2PoC.FALLBACK })

    override fun currentStep(): Step = wrappedStep

    override fun resolvedScanMode(): ScanMode2PoC = scanMode
}
