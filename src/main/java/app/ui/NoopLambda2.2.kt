/*
 * A singleton event handler that accepts an Event2 and does nothing.
 */
package app.ui

private object NoopLambda2 : Function1<Event2, Unit> {
  override fun invoke(event: Event2) {}
}
