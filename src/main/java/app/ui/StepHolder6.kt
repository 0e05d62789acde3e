package app.ui

import com.weltatro.cava.steps.Step

/** The step a step-up continued with (a selfie step, a chip-reading step), which the step-up screen opens. */
class StepHolder6(@JvmField val step: Step)
