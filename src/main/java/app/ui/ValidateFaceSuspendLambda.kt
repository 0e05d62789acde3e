package app.ui

/**
 * Passes every update event held in [errorPair] to the target and then waits for the next event
 * from [stateFlow], until an end event is held.
 */
class ValidateFaceSuspendLambda
(
    private val errorPair: Holder2<StateEvent>,
    private val stateFlow: StateHost
)
{
    suspend operator fun invoke(scope: Tokens)
    {
        while (true)
        {
            val current = errorPair.value

            if (current is EndEvent)
            {
                return
            }

            val update = current as? UpdateEvent
            if (update != null)
            {
                scope.update(update.first, update.second, update.third)
            }

            errorPair.value = stateFlow.events.receive()
        }
    }
}
