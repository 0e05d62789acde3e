/*
 * Provides a register hook that accepts an ExtensionRegistry and adds nothing to it.
 */
package app.ui;

public final class NoOpHelper2 {
  public static void register(final ExtensionRegistry registry) {}
}
