/*
 * Pairs a callback taking a Long with a Long delay.
 */
package app.ui

public data class TimedEntry3(
  public val entries: (Long) -> Unit,
  public val delay: Long,
)
