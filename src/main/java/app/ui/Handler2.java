/*
 * Declares a selector-based call plus observe and visit hooks for implementing classes.
 */
package app.ui;

import java.util.List;

public interface Handler2 {
    Object call(int selector, Object... args);

    <T> void observe(T t, ObservableValue<T> observableValue);

    void visit(ResourcePath resourcePath, int i, List<ResourcePath> list, ResourcePath resourcePath2);
}
