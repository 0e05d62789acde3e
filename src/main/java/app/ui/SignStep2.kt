package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.Step

/** A step of a signing, of a type, that hands its native object on. */
interface SignStep2 {
    val step: Step
    val type: StepType

    fun getNativeObject(): NativeObject
}
