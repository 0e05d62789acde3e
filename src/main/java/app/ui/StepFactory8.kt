/*
 * Converts a RouteStep to a Step through dispatch, which calls RouteStep.toStep only when the
 * computed key is 1 and otherwise returns null.
 */
package app.ui

import com.weltatro.cava.steps.Step

object StepFactory8 {
    fun dispatch(i: Int, vararg os: Any?): Any? {
        return when (i % (0x866613cd.toInt() xor SlotStore.currentSlot())) {
            1 -> RouteStep.toStep(os[0] as RouteStep)
            else -> null
        }
    }

    @java.lang.Deprecated
    fun toStep(routeStep: RouteStep): Step = dispatch(484940, routeStep) as Step
}
