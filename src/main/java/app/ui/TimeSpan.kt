/*
 * Holds a start, an end and an int unit, read-only and unchecked.
 */
package app.ui

public class TimeSpan(
  public val start: Long,
  public val end: Long,
  public val unit: Int
)
