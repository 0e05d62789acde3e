/*
 * Builds a new ListItemAdapter on each invoke from the lazily provided recorder and a ContentSlot
 * bound to the host's page scope.
 */
package app.ui

class LazyInitializer(
  private val recorderLazy: ValueProvider3<ContentRecorder>,
  private val pageHost: PageHost
) : LambdaBase<ListItemAdapter>(0), ValueProducer<ListItemAdapter> {
  override fun invoke(): ListItemAdapter {
    val recorder = recorderLazy.getValue()
    val scope = pageHost.pageScope()
    val slot = ContentSlot(scope, recorder)
    return ListItemAdapter(pageHost, recorder, slot)
  }
}
