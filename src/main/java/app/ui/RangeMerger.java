package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Merges a list of DynamicRange values by folding them pairwise from the first, using combineFirst
 * and combineSecond on their two components. A value of 0 means the component is not specified. A
 * conflict in either component makes the whole merge return null. mergeAll collects the ranges of
 * a set of options and merges them the same way.
 */
public class RangeMerger {
    // 0 means unspecified; returns null when the two values conflict.
    public static Integer combineFirst(Integer first, Integer second) {
        // A 0 on the left adopts the right value.
        if (first.equals(0)) {
            return second;
        }
        if (!second.equals(0)) {
            // A left value of 2 yields to any specified right value except 1. For example, (2, 3)
            // gives 3, while (2, 1) falls through and gives null.
            if (first.equals(2) && !second.equals(1)) {
                return second;
            }
            // Unequal values conflict unless the right value is 2 and the left is not 1. So (3, 2)
            // keeps 3, but (1, 2) and (3, 4) both give null.
            if ((!second.equals(2) || first.equals(1)) && !first.equals(second)) {
                return null;
            }
        }
        return first;
    }

    public static Integer combineSecond(Integer first, Integer second) {
        if (first.equals(0)) {
            return second;
        }
        // The second component allows no such wildcard: 0 on either side defers to the other side,
        // and any other values must be equal or the result is null.
        if (second.equals(0) || first.equals(second)) {
            return first;
        }
        return null;
    }

    public static DynamicRange merge(List<DynamicRange> ranges) {
        // An empty list gives null, the same as a conflict, so callers cannot tell the two cases
        // apart.
        if (ranges.isEmpty()) {
            return null;
        }
        DynamicRange head = ranges.get(0);
        Integer first = head.first();
        Integer second = head.second();
        // The merged pair so far is carried through the loop. For example, (0,0), (2,5), (3,0)
        // merges to (2,5) and then to (3,5).
        for (int i = 1; i < ranges.size(); i++) {
            DynamicRange range = ranges.get(i);
            Integer mergedFirst = combineFirst(first, range.first());
            Integer mergedSecond = combineSecond(second, range.second());
            if (mergedFirst == null) {
                return null;
            }
            if (mergedSecond == null) {
                return null;
            }
            first = mergedFirst;
            second = mergedSecond;
        }
        return new DynamicRange(first, second);
    }

    public static DynamicRange mergeAll(Set<Option<?>> options) {
        ArrayList<DynamicRange> ranges = new ArrayList<>();
        for (Option<?> option : options) {
            ranges.add(option.getRange());
        }
        return merge(ranges);
    }
}
