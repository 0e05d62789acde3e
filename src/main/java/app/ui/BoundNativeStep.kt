package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step

/** A step of the native library that StepFactory4 builds by its kind; the library drives it. */
class BoundNativeStep(step: Step, obj: NativeObject) : NativeStep(step, obj)
