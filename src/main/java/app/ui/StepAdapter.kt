@file:JvmName("StepAdapter")

package app.ui

import com.weltatro.cava.steps.Step

/**
 * Adapts a [StepSource] into a [Step].
 */
@Deprecated("Deprecated")
fun StepSource.toStep(): Step = StepSource.createStep(this)

/** Routes an encoded member id to the matching function of this file. */
fun stepAdapterDispatch(id: Int, vararg args: Any?): Any? =
  when (id % (0x866613cd.toInt() xor DispatchKey.value())) {
    1 -> StepSource.createStep(args[0] as StepSource)
    else -> null
  }
