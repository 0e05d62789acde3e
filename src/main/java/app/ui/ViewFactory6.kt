/*
 * Ignores the event and returns a new HandleAdapter over the shared context.
 */
package app.ui

class ViewFactory6 (
  @JvmField val context: RefCountedEntry
) : (Event) -> Callback9 {
  override operator fun invoke(it: Event): Callback9 {
    return HandleAdapter(context)
  }
}
