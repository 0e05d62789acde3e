/*
 * A stateless supplier that always returns TimeValue.Default.
 */
package app.ui

object ElapsedTimeSupplier : Function0<TimeValue> {
  override fun invoke(): TimeValue = TimeValue.Default
}
