/*
 * Maps any Event to a RunnableAdapter that wraps the held DelegatingScope.
 */
package app.ui

class DelegatingScopeFactory2(private val scope: DelegatingScope) :
    LambdaBase<Callback9>(1), Function1<Event, Callback9> {
    public override operator fun invoke(arg0: Event): Callback9 {
        return RunnableAdapter(scope)
    }
}
