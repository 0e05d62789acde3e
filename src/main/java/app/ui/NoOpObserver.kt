/*
 * EventSink2 that ignores every write and close notification it receives.
 */
package app.ui

object NoOpObserver : EventSink2 {
  override fun onWrite(id: Int, counter: BoundedLongCounter, n: Long) {
    // Do nothing.
  }

  override fun onClose(counter: BoundedLongCounter) {
    // Do nothing.
  }
}
