/*
 * Declares a search interface that finds a first, last, or any position using a ResultComparator.
 */
package app.ui;

import java.util.List;

public interface ItemFinder {
    void reset();

    void clear();

    int findFirst(SearchTarget target, ResultComparator comparator);

    int findAny(List<SearchTarget> targets, ResultComparator comparator);

    int findLast(SearchTarget target, ResultComparator comparator);
}
