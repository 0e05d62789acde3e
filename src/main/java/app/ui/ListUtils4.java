/*
 * Helpers for lists that are created only when needed: add makes the list if it is null and skips
 * duplicates, and remove returns null once the list is empty. Callers must keep the returned
 * reference.
 */
package app.ui;

import java.util.ArrayList;

public class ListUtils4 {
    public static <T> ArrayList<T> add(ArrayList<T> list, T item) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(item)) {
            list.add(item);
        }
        return list;
    }

    public static <T> ArrayList<T> remove(ArrayList<T> list, T item) {
        if (list != null) {
            list.remove(item);
            // Returning null for an empty list keeps null as the only form of the empty case.
            if (list.isEmpty()) {
                list = null;
            }
        }
        return list;
    }
}
