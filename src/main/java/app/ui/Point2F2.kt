/*
 * Holds an x and y Float pair as value-compared BaseAttributes.
 */
package app.ui

public data class Point2F2(
  public val x: Float,
  public val y: Float,
) : BaseAttributes()
