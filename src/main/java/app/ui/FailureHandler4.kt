/*
 * A context element built from a tag whose failure hook swallows every Throwable it is given.
 */
package app.ui

internal class FailureHandler4(
    tagA: DefaultTag,
) : ContextElement4(tagA), CoroutineContextScope {

    // Failures are deliberately ignored.
    override fun handleFailure(ctx: KeyedContext, err: Throwable) {
    }
}
