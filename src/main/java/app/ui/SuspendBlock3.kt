package app.ui

class SuspendBlock3 : suspend (CoroutineScope3, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope3, value: Float) {}
}
