/*
 * Forwards numbered calls: dispatch picks its branch by a remainder of the index, sending case 1
 * to StepHolder.toStep and everything else to null.
 */
package app.ui

import com.weltatro.cava.steps.Step

internal object StepAdapter3 {
  @JvmStatic
  fun dispatch(
    i: Int,
    vararg arguments: Any,
  ): Any? = when (i % (0x866613cd.toInt() xor Constants.value())) {
    1 -> StepHolder.toStep(arguments[0] as StepHolder)
    else -> null
  }

  @Deprecated(message = "")
  @JvmStatic
  internal operator fun invoke(arg0: StepHolder): Step = dispatch(391938, arg0) as Step
}
