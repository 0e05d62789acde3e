package app.ui

class UnitSuspendLambda2 {

    // Completes at once without doing any work.
    public suspend fun FlowSource.invokeSuspend(): Unit {
    }
}
