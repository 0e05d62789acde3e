/*
 * Abstract holder of one value; wrap builds its only shown subtype.
 */
package app.ui;

public abstract class ObjectWrapper {
    public abstract Object getValue();

    public static ObjectWrapper wrap(Object value) {
        return new WrappedValue(value);
    }
}
