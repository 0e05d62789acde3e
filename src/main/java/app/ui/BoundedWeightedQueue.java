package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.PriorityQueue;

public class BoundedWeightedQueue<T> {
    public final PriorityQueue entries;
    public final long maxAgeMillis;
    public final int capacity;

    public BoundedWeightedQueue(int capacity, long maxAgeMillis) {
        this.capacity = capacity;
        this.maxAgeMillis = maxAgeMillis;
        if (maxAgeMillis > 0) {
            entries = new PriorityQueue<>(capacity, new FrameTimestampComparator(this, null));
        } else {
            entries = new PriorityQueue<>(capacity, new ValueComparator2(this, null));
        }
    }

    public synchronized void add(T item, float weight, String label) {
        if (weight == 0f) {
            return;
        }

        entries.add(new TimestampedItem(item, weight, System.currentTimeMillis(), label));
        if (entries.size() > capacity) {
            try {
                TimestampedItem lowest = (TimestampedItem) Collections.min(entries);
                entries.remove(lowest);
            } catch (Exception e) {
                entries.poll();
            }
        }

        prune();
    }

    public synchronized void add(T item, float weight) {
        add(item, weight, null);
    }

    public void clear() {
        entries.clear();
    }

    public synchronized float average() {
        float total = 0f;
        if (entries.size() < capacity) {
            return total;
        }

        for (TimestampedItem entry : (PriorityQueue<TimestampedItem>) entries) {
            total += entry.value;
        }

        total /= entries.size();
        entries.clear();
        return total;
    }

    public synchronized int size() {
        return entries.size();
    }

    public synchronized T peekLast() {
        prune();

        try {
            if (entries.size() > 0) {
                TimestampedItem latest = (TimestampedItem) Collections.max(entries, new FrameTimestampComparator(this, null));
                return (T) latest.item;
            }
        } catch (Exception e) {
            //Do nothing
        }
        return null;
    }

    public synchronized T pollMax(boolean clearAfter) {
        prune();

        try {
            if (entries.size() > 0) {
                TimestampedItem highest = (TimestampedItem) Collections.max(entries);
                if (clearAfter) {
                    entries.clear();
                }
                return (T) highest.item;
            }
        } catch (Exception e) {
            //Do nothing
        }
        return null;
    }

    /**
     * Returns the highest entry and empties the queue.
     */
    public synchronized T takeMax() {
        return pollMax(true);
    }

    /**
     * Runs the operation selected by {@code id} with the given arguments.
     */
    public Object invoke(int id, Object... args) {
        switch (id % (0x866613cd ^ RuntimeSeed.value())) {
            case 1:
                add((T) args[0], (Float) args[1]);
                return null;
            case 2:
                add((T) args[0], (Float) args[1], (String) args[2]);
                return null;
            case 3:
                clear();
                return null;
            case 4:
                return average();
            case 5:
                return takeMax();
            case 6:
                return pollMax((Boolean) args[0]);
            case 7:
                return peekLast();
            case 8:
                return size();
            case 10:
                prune();
                return null;
            default:
                return null;
        }
    }

    private void prune() {
        if (maxAgeMillis <= 0) {
            return;
        }

        ArrayList<TimestampedItem> expired = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (TimestampedItem entry : (PriorityQueue<TimestampedItem>) entries) {
            if (now - entry.timestamp >= maxAgeMillis) {
                expired.add(entry);
            }
        }
        entries.removeAll(expired);
    }
}
