package app.ui;

/**
 * An object that throws {@link UnsupportedOperationException} on any call.
 */
public class UnsupportedStub implements Callbacks2 {
    @Override
    public void onUnsupported() {
        // Every call throws, so callers must never rely on this implementation.
        throw new UnsupportedOperationException();
    }
}
