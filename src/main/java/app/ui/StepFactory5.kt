package app.ui

import com.weltatro.cava.steps.Step

object StepFactory5 {

    // The selector is resolved against a runtime seed before choosing a case.
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        return when (selector % (0x866613cd.toInt() xor SwitchSeed.value())) {
            1 -> StepProvider.defaultStep(args[0] as StepProvider)
            else -> null
        }
    }

    @Deprecated("")
    fun create(provider: StepProvider): Step {
        return dispatch(597871, provider) as Step
    }

}
