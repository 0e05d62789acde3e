package app.ui;

public final class ListenerRegistry3 {
    public static void register(ExtensionHolder registry) {
        // nothing to register
    }
}
