/*
 * Tracks whether the last focus status was active in a mutable flag, and forwards flush and event
 * handling to a delegate built around itself and attached once at construction.
 */
package app.ui

open class ObservableFlag(onChange: () -> Unit) : BaseState(), Callbacks, FocusEventReceiver, NodeCapability {
  var flag: Boolean = false
  var provider: () -> Unit = onChange
  private val delegate = attachDelegate(create(FlowCollectTask(this)))

  override fun flush() = delegate.flush()
  override fun touchExtent(): Long = touchTargetSize().toPixels(requireDensity())
  fun resetDelegate() {
    delegate.lock()
  }
  override fun onEvent(event: Event2, pass: EventPass, bounds: Long) = delegate.onEvent(
    event, pass, bounds
  )
  override fun onEventPass(activation: FocusStatus) {
    flag = activation.isActive()
  }
}
