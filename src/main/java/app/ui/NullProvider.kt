/*
 * A callable singleton that takes no arguments and always returns null.
 */
package app.ui

object NullProvider : Function0<Nothing?> {
  override fun invoke(): Nothing? {
    return null
  }
}
