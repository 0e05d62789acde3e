package app.ui

import java.util.concurrent.Executor

/**
 * Hands each command to [dispatcher] when it needs dispatching, otherwise
 * runs it on the calling thread.
 */
internal class SerialExecutor2(val dispatcher: TaskDispatcher) : Executor {
    override fun execute(command: Runnable) {
        when {
            // Always queries and dispatches with EmptyContext3; otherwise the command finishes
            // before execute returns.
            dispatcher.isDispatchNeeded(EmptyContext3) -> dispatcher.resumeDirect(EmptyContext3, command)
            else                               -> command.run()
        }
    }

    override fun toString(): String = dispatcher.toString()
}
