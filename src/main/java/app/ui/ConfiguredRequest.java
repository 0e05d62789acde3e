/*
 * A RequestBase2 subtype that only passes its operation and resolved options to the superclass.
 */
package app.ui;

public final class ConfiguredRequest extends RequestBase2 {
    public ConfiguredRequest(ContentOperationBase contentOperationBase, ViewModelBase resolvedOptions) {
        super(contentOperationBase, resolvedOptions);
    }

}
