package app.ui

import kotlinx.coroutines.CoroutineScope

// Collects the provider's value as a flow and hands each item to the runner.
suspend fun CoroutineScope.collectCardFlow(
    provider: ValueSource<Position>,
    runner: AnimatedValue<Position, Vector2>
) {
    val flow = observeAsFlow { provider.value }
    flow.collect(TargetCollector(runner, this))
}
