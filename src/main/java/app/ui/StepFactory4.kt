/*
 * Bridges steps to NativeStep. Two methods pass a NativeObject to NativeStep hooks, and createStep
 * maps a StepKind ordinal to a concrete wrapper built from the same Step and NativeObject. Because
 * the kind arrives as a plain Int, a value that matches none of the listed ordinals yields null
 * instead of an exception.
 */
package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step

object StepFactory4 {
    /**
     * Forwards obj unchanged to a NativeStep static. runStepEnd does the same with a second hook,
     * and this object keeps no state between the two calls.
     */
    @JvmStatic
    fun runStepStart(obj: NativeObject) {
        NativeStep.`_᫊`(obj)
    }
    @JvmStatic
    fun runStepEnd(obj: NativeObject) {
        NativeStep.`_᫏`(obj)
    }
    // Creates the step wrapper for the given step kind ordinal, or null for an unknown kind.
    @JvmStatic
    fun createStep(step: Step, obj: NativeObject, i: Int): NativeStep? = when (i) {
        // Matching is done against ordinal values, so i must follow the declaration order of
        // StepKind. Reordering its entries changes which Int selects which of the 18 listed
        // wrappers, while a negative or unmatched i falls through to null.
        StepKind.NATIVE_WRAPPER2.ordinal -> NativeStepWrapper2(step, obj)
        StepKind.BOUND.ordinal -> BoundNativeStep(step, obj)
        StepKind.NATIVE_CHECK.ordinal -> NativeCheckStep(step, obj)
        StepKind.CONSENT2.ordinal -> ConsentStep2(step, obj)
        StepKind.FACE_VALIDATION.ordinal -> FaceValidationStep(step, obj)
        StepKind.NATIVE_WRAPPER3.ordinal -> NativeStepWrapper3(step, obj)
        StepKind.NATIVE_WRAPPER.ordinal -> NativeStepWrapper(step, obj)
        StepKind.CONSENT.ordinal -> ConsentStep(step, obj)
        StepKind.REPLACEABLE.ordinal -> ReplaceableNativeStep(step, obj)
        StepKind.MRTD_VALIDATE.ordinal -> MrtdValidateStep(step, obj)
        StepKind.WRAPPER7.ordinal -> StepWrapper7(step, obj)
        StepKind.ACTIVATION.ordinal -> ActivationStep(step, obj)
        StepKind.NATIVE_ACTIVATION.ordinal -> NativeActivationStep(step, obj)
        StepKind.DELEGATE.ordinal -> StepDelegate(step, obj)
        StepKind.SCAN.ordinal -> ScanStep(step, obj)
        StepKind.WRAPPER4.ordinal -> StepWrapper4(step, obj)
        StepKind.DEACTIVATE.ordinal -> DeactivateStep(step, obj)
        StepKind.WRAPPER8.ordinal -> StepWrapper8(step, obj)
        else -> null
    }
}
