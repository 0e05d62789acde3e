/*
 * Deprecated forwarder that passes the choice among three values to Supplier2.
 */
package app.ui

object ComposeUtils {
  @Deprecated("Use the Supplier2 member instead")
  fun <T> choose(supplier: Supplier2<T>, a: T, b: T, c: T): T {
    return supplier.choose(a, b, c)
  }
}
