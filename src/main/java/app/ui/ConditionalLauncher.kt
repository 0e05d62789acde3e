/*
 * If the enabled flag is set, launches a feature refresh and, once that job completes, passes the
 * action to finishRefresh; otherwise it does nothing.
 */
package app.ui

public class ConditionalLauncher(
  private val scope: FeatureHost,
  private val coroutineScope: CoroutineScope3,
  private val action: ValueProducer<Unit>,
) : ValueProducer<Unit> {

  override fun invoke() {
    if (scope.getFeatures().getFlagProvider().invoke(FeatureFlags.ENABLED)) {
      val job = coroutineScope.launch { scope.refreshFeatures() }
      job.invokeOnCompletion { scope.finishRefresh(action) }
    }
  }
}
