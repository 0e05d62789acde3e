/*
 * Each invocation ignores the event and returns a new CallbackAdapter4 over the builder.
 */
package app.ui

internal class ContentFactory(private val builder: Builder3) : Function1<Event, Callback9> {
	override fun invoke(event: Event): Callback9 = CallbackAdapter4(builder)
}
