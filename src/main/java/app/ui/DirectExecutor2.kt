/*
 * An Executor whose execute passes the command to dispatchImpl, which runs it on the calling
 * thread only when the reduced selector is 660; any other remainder returns null without running
 * it.
 */
package app.ui

import java.util.concurrent.Executor

object DirectExecutor2 : Executor {
    override fun execute(command: Runnable) {
        dispatchImpl(399240, command)
    }

    private fun dispatchImpl(selector: Int, vararg args: Any?): Any? {
        // Selectors are reduced by a runtime key before matching.
        when (selector % (0x866613cd.toInt() xor DispatchSeed.next())) {
            660 -> {
                invoke(args)
                return null
            }
            else -> return null
        }
    }

    private fun invoke(args: Array<out Any?>) = (args[0] as Runnable).run()

    fun dispatch(selector: Int, vararg args: Any?): Any? = dispatchImpl(selector, *args)
}
