/*
 * Keeps items in a HashSet, so duplicates added through addAll are dropped, and hands out
 * unmodifiable snapshot lists. Subclasses define how the set is copied.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SelectionSet<C> {
    public Set<C> items = new HashSet<>();

    public void addAll(List<C> list) {
        items.addAll(list);
    }

    public List<C> toList() {
        // A fresh copy, so later changes to items don't show in the list. The order follows
        // HashSet iteration and is not guaranteed.
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    public abstract SelectionSet<C> clone();
}
