/*
 * Keeps LayoutDensity's layout, density and fontScale abstract, so concrete subclasses must supply
 * all three.
 */
package app.ui

public abstract class DensityScope : LayoutDensity {
  public abstract override fun layout(
    position: Long,
    spec: LayoutSpec,
    extent: Long,
  ): Event2

  public abstract override fun density(): Float
  public abstract override fun fontScale(): Float
}
