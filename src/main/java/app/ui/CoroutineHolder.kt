/*
 * Exposes the current DispatcherSource, fetched anew on each property read; init does nothing.
 */
package app.ui

public class CoroutineHolder() {
  public constructor(marker: EmptyHolder32?) : this()

  public val dispatchers: DispatcherSource
    get() = DispatcherSource.current()

  public companion object {
    @JvmStatic
    public fun init() {
    }
  }
}
