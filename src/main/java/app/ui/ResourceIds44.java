/*
 * Holds integer resource identifiers for renderer views as mutable static fields.
 */
package app.ui;

public final class ResourceIds44 {
  public static int rendererLayout = 2131362568;

  public static int rendererItem = 2131362293;

  public static int rendererText = 2131361932;

  public static int rendererIcon = 2131362283;
}
