/*
 * Visitor with one callback per result shape (empty, entries or strings); newList gives a fresh
 * ArrayList.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public abstract class ResultVisitor<T> {
    public abstract T visitEmpty();

    public abstract T visitEntries(List<Entry3> list);

    public abstract T visitStrings(List<String> list);

    public List<Entry3> newList() {
        return new ArrayList<>();
    }
}
