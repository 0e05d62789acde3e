/*
 * Sets the given store's event to Expr.Default through EventBinding; invoke forwards to handle
 * unchanged.
 */
package app.ui

object ActionHandler8 : (ValueStore) -> Unit {
  fun handle(event: ValueStore): Unit = EventBinding.setEvent(event, Expr.Default)

  override operator fun invoke(value: ValueStore): Unit = handle(value)
}
