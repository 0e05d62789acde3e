/*
 * Zero-argument callback that, on each run, reads the event source and overwrites holder.value
 * with the result.
 */
package app.ui

internal class ValueAssigner(
  private val holder: Holder2<EventListener>,
  private val source: EventSource
) : LambdaBase(0), Function0<Unit> {
  override fun invoke(): Unit {
    this.assign()
    return Unit
  }

  fun assign() {
    this.holder.value = this.source.read()
  }
}
