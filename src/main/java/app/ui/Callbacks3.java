/*
 * Offers a static consume method that accepts an ExtensionTable and returns without acting on it.
 */
package app.ui;

public final class Callbacks3 {

    public static void consume(ExtensionTable registry) {
    }
}
