/*
 * Holds scan settings as an immutable value whose fields all have defaults.
 */
package app.ui

data class ScanConfig(
  val label: String = "",
  val count: Int = 0,
  val active: Boolean = true,
  val verbose: Boolean = false,
  val event: ActivityRoute? = null,
)
