/*
 * Forwards a sign request to the collector with the access key from signData and the action and
 * parameters from authData.
 */
package app.ui

internal suspend fun signRequestCoroutine(
    collector: Arity4,
    signData: SignRequestData,
    authData: PageData
) {
    // The cast throws ClassCastException if the page action is not a RequestAction.
    val action = authData.getAction() as RequestAction
    val params = authData.getParams0()

    collector.collect(SignRequestData.accessKey(signData), action, params)
}
