/*
 * Declares a factory creating a ValueSetter for a given FieldParent.
 */
package app.ui;

public interface ControllerFactory {
    ValueSetter create(FieldParent parent);
}
