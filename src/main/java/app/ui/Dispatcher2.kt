package app.ui

interface Dispatcher2 {
  fun reset()

  /**
   * Runs the member selected by [address] with [values].
   */
  fun dispatch(address: Int, vararg values: Any?): Any?
}
