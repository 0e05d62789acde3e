package app.ui

import com.weltatro.cava.steps.Step

@Suppress("unused")
object StepFactory3 {

    fun dispatch(i: Int, vararg os: Any?): Any? = when (i % (0x866613CDu.toInt() xor DispatchSeed.nextSlot())) {
        1 -> StepBuilder.build(os[0] as StepBuilder)
        else -> null
    }

    @Deprecated("")
    fun create(stepBuilder: StepBuilder): Step = dispatch(418510, stepBuilder) as Step
}
