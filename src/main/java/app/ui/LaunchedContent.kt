/*
 * On construction, delegates first to the node from dragSourceModifier and then to a registered
 * ContentTask that holds this object and that node. startTime starts at the current nanosecond
 * clock and is overwritten by each remeasure.
 */
package app.ui

internal class LaunchedContent(
  var block: SingleArgFunction<ContentPosition, Unit>,
  var action: BinaryFunction2<ContentTransferable, Continuation2<Unit>, Any?>
) : BaseState(), DelegatedOwner {
  var startTime: Long = Position.nowNanos()

  init {
    val sourceNode = delegateMethod(dragSourceModifier())
    delegateMethod(ContentRegistry.create(ContentTask(this, sourceNode)))
  }

  override fun onRemeasured(size: Long) {
    startTime = size
  }
}
