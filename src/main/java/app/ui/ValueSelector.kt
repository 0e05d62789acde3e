/*
 * A singleton function that ignores the matcher and returns the context's scope.
 */
package app.ui

public object ValueSelector : (Matcher2, ScopeContext) -> Scope {
    override fun invoke(matcher: Matcher2, context: ScopeContext): Scope {
        return context.getScope()
    }
}
