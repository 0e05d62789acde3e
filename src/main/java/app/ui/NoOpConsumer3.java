package app.ui;

public final class NoOpConsumer3 {

    // intentionally does nothing
    public static void consume(ExtensionRegistry registry) {
    }
}
