/*
 * Abstract value type for a result set holding a total, a count, its entries and its enabled
 * indices; the of factory builds the concrete implementation.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ResultSnapshot implements StringDecoder {

    @Override
    public abstract List getEntries();

    public static ResultSnapshot of(
            int total,
            int count,
            List<ResultEntry> entries,
            List<ResultIndex> enabledIndices
            ) {
        // Each list is copied and wrapped read-only, so later changes to the caller's lists do not
        // reach the snapshot and its lists cannot be modified.
        return new ResultSnapshotImpl(total, count, Collections.unmodifiableList(new ArrayList<>(entries)), Collections.unmodifiableList(new ArrayList<>(enabledIndices)));
    }


    @Override
    public abstract int getTotalCount();

    @Override
    public abstract List getEnabledIndices();

    @Override
    public abstract int getCount();
}
