/*
 * metricsSupplier has no backing field and calls LayoutMetrics.create on every read.
 */
package app.ui

internal class ProviderHolder7 {
  public  val metricsSupplier: Supplier2<LayoutMetrics>
    get() = LayoutMetrics.create(
  )
}
