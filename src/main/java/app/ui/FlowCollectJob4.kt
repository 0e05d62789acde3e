package app.ui

// Collects directly when no extra context is given, otherwise switches to that context first.
suspend fun flowCollectJob4(scope: KeyedContext, flow: ValueFlow<Any>, valueProvider: ValueProvider) {
    when {
        (scope == EmptyKeyedContext) -> flow.collect(ValueCollector(valueProvider))
        else -> CoroutineLauncher.run(scope, flowCollectJob3(flow, valueProvider))
    }
}
