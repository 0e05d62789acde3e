package app.ui

import com.weltatro.cava.steps.Step

object StepBridge2 {
    // Indirect call table: the selector is reduced by a runtime key before choosing the target.
    @JvmStatic
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        return when (selector % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> StepContext.createStep(args[0] as StepContext)
            else -> null
        }
    }

    @Deprecated("")
    @JvmStatic
    fun toStep(context: StepContext): Step = dispatch(26573, context) as Step
}
