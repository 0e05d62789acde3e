/*
 * Collects in place when scope equals EmptyContext3; otherwise launches CollectContinuation3
 * through CoroutineLauncher.
 */
package app.ui

suspend fun CollectableFlow.flowCollectContinuation4(scope: KeyedContext, listener: ValueProvider) {
    if (scope == EmptyContext3) {
        collect(PreferenceCollector(listener))
    } else {
        CoroutineLauncher.launch(scope, CollectContinuation3(this, listener, null))
    }
}
