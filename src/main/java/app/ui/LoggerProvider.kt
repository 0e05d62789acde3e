/*
 * Returns a Logger from LoggerHolder through a private dispatcher that picks a branch from the
 * mask modulo a value derived from SlotStore.current(). logger() passes a fixed mask and casts the
 * result, so the cast fails if that mask reaches the null branch.
 */
package app.ui

import java.util.logging.Logger

class LoggerProvider {
    private fun dispatch(mask: Int, vararg args: Any?): Any? {
        return when (mask % (0x866613cd.toInt() xor SlotStore.current())) {
            1 -> {
                LoggerHolder.logger()
            }

            else -> null
        }
    }

    fun logger(): Logger = dispatch(79717) as Logger

    operator fun invoke(mask: Int, vararg args: Any?): Any? = dispatch(mask, *args)
}
