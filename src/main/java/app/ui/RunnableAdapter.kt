/*
 * Running it disposes the wrapped scope; it keeps no state of its own.
 */
package app.ui

internal class RunnableAdapter(private val scope: DelegatingScope) : Callback9 {
    override fun run() {
        scope.dispose()
    }
}
