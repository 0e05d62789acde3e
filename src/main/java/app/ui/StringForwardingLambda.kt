/*
 * Ignores its IntAction argument and calls handler with the fixed eventType string.
 */
package app.ui

class StringForwardingLambda(private val handler: ImmutableValue1<in String, Unit>, private val eventType: String) : ArityFunction(1), ImmutableValue1<IntAction, Unit> {
   override fun invoke(p1: IntAction) {
      this.handler.invoke(this.eventType)
   }
}
