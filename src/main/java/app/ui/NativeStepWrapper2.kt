/*
 * Wraps a Step together with a native object and exposes the step's kind as a StepType. The
 * wrapper reads that kind from the native side when it is built, and getNativeObject hands out a
 * second native object derived from the first.
 */
package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step

class NativeStepWrapper2(override val step: Step, obj: NativeObject) : NativeStep(step, obj), SignStep2 {
    override val type: StepType

    companion object NativeObjectHelper {
        @JvmStatic
        private external fun ___43(p0: NativeObject): Int

        @JvmStatic
        private external fun `_᫋`(p0: NativeObject): NativeObject

        private fun readIndex(obj: NativeObject): Int {
            return ___43(obj)
        }

        private fun getNativeObject(obj: NativeObject): NativeObject {
            return `_᫋`(obj)
        }
    }

    init {
        val typeIndex = NativeObjectHelper.readIndex(obj)
        // The native index is used directly as a position in StepType.values(), so a value outside
        // that range throws here.
        this.type = StepType.values()[typeIndex]
    }

    override fun getNativeObject(): NativeObject {
        val nativeObject = NativeObjectHelper.getNativeObject(nativeObject)
        // Obtains the derived object before calling release, then returns it.
        release()
        return nativeObject
    }
}
