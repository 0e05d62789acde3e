/*
 * Suspend block that collects the event flow with a single SuspendCall built from the target, key,
 * buffer, receiver, prompt and view state.
 */
package app.ui

class FlowCollectLambda2(
  private val source: EventFlow,
  private val target: EventTarget,
  private val key: Any?,
  private val buffer: EventBuffer<Any?>,
  private val receiver: EventReceiver,
  private val prompt: PromptState,
  private val state: ViewState,
) : SuspendLambda<Unit>(2), SuspendFunction1<Unit, Unit> {
  override suspend fun invoke(p1: Unit): Unit =
      source.collect(SuspendCall(target, key, buffer, receiver, prompt, state))
}
