/*
 * Used as an event callback, it records each event with the default value kind.
 */
package app.ui

private object LifecycleRegistrar : (Event3) -> Unit {
  override fun invoke(event: Event3) {
    register(event)
  }

  fun register(event: Event3) {
    ComposeDsl.record(event, ValueKind2.defaultKind())
  }
}
