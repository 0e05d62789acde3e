/*
 * Converts value() once, then calls withFrame with a ProgressSetter repeatedly while isActive
 * holds.
 */
package app.ui

internal suspend fun Request2.floatLoop(owner: Owner) {
  val start = FloatConverter.convert(value())
  while (isActive()) {
    withFrame(ProgressSetter(owner, start))
  }
}
