/*
 * Hands session creation to PageLoader, packing every argument into a PageLoadCoroutine2 whose
 * last argument is null.
 */
package app.ui

private suspend fun createSession(composition: Any?, session: Any?, material: OptionRegistry, parentCoroutineContext: Owner, recomposer: Float) {
    PageLoader.loadPage(PageLoadCoroutine2(composition, session, material, parentCoroutineContext, recomposer, null))
}
