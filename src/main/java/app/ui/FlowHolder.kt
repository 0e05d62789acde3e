/*
 * value is built once, when the object initializes, by wrapping a KeyEventMapper over
 * ContextPredicate.INSTANCE in a DelegatingPropertyReference.
 */
package app.ui

object FlowHolder {
	val value: PropertyReference = DelegatingPropertyReference(createFlow(ContextPredicate.INSTANCE))
	
	fun createFlow(
		theme: Function1<Context2, Boolean>,
	): PropertyReference = KeyEventMapper(theme)
}
