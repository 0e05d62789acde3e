/*
 * Pairs an integer code with a label, which defaults to empty, as a Tagged value.
 */
package app.ui

public data class IndexedLabel(
  public val code: Int,
  public val label: String = "",
) : Tagged
