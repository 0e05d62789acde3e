package app.ui

// Suspending block with an empty body.
internal fun ErrorThrowingSuspendLambda(): suspend (ScrollMetrics) -> Unit = {}
