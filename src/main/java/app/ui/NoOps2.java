package app.ui;

/**
 * Utility class for providing no-op {@link ExtensionRegistry} methods.
 */
public final class NoOps2 {

    public static void noOp(ExtensionRegistry reg) {
        // Do nothing
    }
}
