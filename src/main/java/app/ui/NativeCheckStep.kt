/*
 * Wraps a Step as a native step and reads its check kind once, at construction, from the native
 * handle. The native integer indexes CheckKind values, falling back to DEFAULT when out of range.
 */
package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step

internal class NativeCheckStep(
    private val mediaStore: Step,
    handle: NativeObject
) : NativeStep(mediaStore, handle), StepHolder5 {
    override val step: Step get() = mediaStore

    private val kind: CheckKind = CheckKind.values().getOrElse(
        readNativeValue(handle)
    ) { CheckKind.DEFAULT }

    override fun getKind(): CheckKind = kind

    companion object {
        @JvmStatic
        external fun ___43(p0: NativeObject?): Int

        @JvmStatic
        fun readNativeValue(handle: NativeObject?): Int = dispatch(325517, handle) as Int

        /** Routes a call id to its target. */
        @JvmStatic
        fun dispatch(id: Int, vararg scheme: Any?): Any? {
            val valueA: Int = CoverageKeys.value()
            // Only a computed branch of 10 reaches the native call; any other id yields null.
            return when (id % (0x866613cd.toInt() xor valueA)) {
                10 -> ___43(scheme[0] as NativeObject?)
                else -> null
            }
        }
    }
}
