/*
 * Exposes a shade that is built fresh as Shade.zero() on each read.
 */
package app.ui

public class IconDefaults3 {
  public val shade: Shade
    get() = Shade.zero()
}
