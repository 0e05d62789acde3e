/*
 * Adds nothing to RequestBase2; it only passes both constructor arguments upward.
 */
package app.ui;

public final class DefaultRegistry extends RequestBase2 {
    public DefaultRegistry(ContentOperationBase element, ViewModelBase item) {
        super(element, item);
    }
}
