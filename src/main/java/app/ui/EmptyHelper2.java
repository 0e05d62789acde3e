/*
 * Offers a notification hook that ignores the given registry and returns immediately.
 */
package app.ui;

public final class EmptyHelper2 {
    public static void notifyHelper(ExtensionRegistry extensionRegistry) {
    }
}
