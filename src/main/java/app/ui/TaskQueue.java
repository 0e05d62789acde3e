/*
 * A queue of path entries grouped by Entries, supporting polling, lookup, insertion, removal,
 * draining into another queue and clearing.
 */
package app.ui;

public interface TaskQueue {
    boolean isEmpty();

    void clear();

    void drainTo(TaskQueue version);

    void addEntries(Entries entries);

    PathEntry poll();

    PathEntry find(Entries entries, boolean[] key);

    void insert(Entries entries, PathEntry entry, boolean tagged);

    void remove(PathEntry entry);

    void offer(Entries entries, PathItem item, boolean tagged);
}
