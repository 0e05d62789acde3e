package app.ui

// Suspending block that waits for the held work when run in a scope.
class ScaleCollectAction(
    val con: WorkHandle,
) : suspend (Request2) -> Unit {

    override suspend fun invoke(scope: Request2) {
        con.awaitWork()
    }
}
