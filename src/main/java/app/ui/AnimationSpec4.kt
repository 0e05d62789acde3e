/*
 * Specializes SpecBase for itself, passing mode, timeout and phase straight through; range and
 * waitForFrame default to the mapper from defaultMapper and a fresh FloatHolder.
 */
package app.ui

internal class AnimationSpec4(
    mode: RangeOption,
    timeout: Long,
    phase: Event2? = null,
    range: IntMapper2 = IntMapper2.defaultMapper(),
    waitForFrame: FloatHolder = FloatHolder()
) : SpecBase<AnimationSpec4>(mode, timeout, phase, range, waitForFrame)
