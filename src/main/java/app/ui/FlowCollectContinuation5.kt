package app.ui

// Animates the value held by [scope] back to zero.
suspend fun Request2.runFlowCollection(scope: ScopeFactory, flow: ResultMapper<Float>) {
	ScopeFactory.create(scope).animate(0f, flow)
}
