/*
 * Context element whose handleException ignores the throwable it receives.
 */
package app.ui

class ExceptionHandlerImpl(
    coroutineContextScope: DefaultTag,
) : ContextElement4(coroutineContextScope), CoroutineContextScope {

    override fun handleException(context: KeyedContext, e: Throwable) {}
}
