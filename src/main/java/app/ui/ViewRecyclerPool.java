/*
 * Keeps reusable ViewHolder3 objects for each view type, each type in a lazily created
 * TransitionState that holds its list, a cap and two running-average timings. putRecycledView adds
 * holders up to the cap, and getRecycledView takes them back from the end. The timing helpers
 * compare the averaged start and end times against a limit. An attach count and an adapter set
 * decide when pooled views are cleaned.
 */
package app.ui;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

public class ViewRecyclerPool {

    public static final int DEFAULT_MAX_RECYCLED = 5;
    /**
     * Keyed by view type. Entries appear only through getOrCreateScrap and this class never
     * removes them, so per-type caps and timings outlive clear().
     */
    public SparseArray<TransitionState> scrap = new SparseArray<>();
    public int attachCount = 0;
    /**
     * The set is identity-based: adapters are matched by reference, so two adapters that are equal
     * under equals() are still tracked separately.
     */
    public Set<RecyclerAdapter<?>> adapters = Collections.newSetFromMap(
            new IdentityHashMap());

    public ViewRecyclerPool() {
    }

    /**
     * Creates and stores an entry on the first lookup, so even read-only calls such as
     * getScrapCount or startTimeWithin add an entry for an unseen view type.
     */
    private TransitionState getOrCreateScrap(int viewType) {
        TransitionState transitionState = (TransitionState) this.scrap.get(viewType);
        if (transitionState != null) {
            return transitionState;
        }
        TransitionState transitionState2 = new TransitionState();
        this.scrap.put(viewType, transitionState2);
        return transitionState2;
    }

    /**
     * Cleans every pooled view and empties each list, but keeps the per-type entries with their
     * caps and timings.
     */
    public void clear() {
        for (int i = 0; i < this.scrap.size(); i++) {
            TransitionState transitionState = (TransitionState) this.scrap.valueAt(i);
            Iterator iter = transitionState.listeners.iterator();
            while (iter.hasNext()) {
                ViewTagsKt2.cleanView(((ViewHolder3) iter.next()).itemView);
            }
            transitionState.listeners.clear();
        }
    }

    /**
     * Treats 0 as no sample yet and returns the new value. Otherwise the new value weighs 1/4 and
     * the old 3/4, with each divided first so the sum cannot overflow. For example, 100 and 200
     * give 50+75=125, and 3 and 5 truncate to 1+0=1.
     */
    public long runningAverage(long j, long j2) {
        if (j == 0) {
            return j2;
        }
        return (j2 / 4) + ((j / 4) * 3);
    }

    /**
     * The old adapter is counted out before the zero check and the new one is counted in after it.
     * Swapping adapters at a count of 1 therefore goes 1, 0, clear, 1, and passing z as true skips
     * the clear.
     */
    public void onAdapterChanged(RecyclerAdapter<?> recyclerAdapter,
                                 RecyclerAdapter<?> recyclerAdapter2, boolean z) {
        if (recyclerAdapter != null) {
            decrementAttachCount();
        }
        if (!z && this.attachCount == 0) {
            clear();
        }
        if (recyclerAdapter2 != null) {
            incrementAttachCount();
        }
    }

    public int getTotalSize() {
        int total = 0;
        for (int i = 0; i < this.scrap.size(); i++) {
            ArrayList<ViewHolder3> views =
                    ((TransitionState) this.scrap.valueAt(i)).listeners;
            if (views != null) {
                total += views.size();
            }
        }
        return total;
    }

    public void incrementAttachCount() {
        this.attachCount++;
    }

    /**
     * Returns true when no start time is recorded, or when defaultVal plus the average is strictly
     * below compareTo. With an average of 10 and defaultVal 100, a compareTo of 120 gives true and
     * 110 gives false.
     */
    public boolean startTimeWithin(int viewType, long defaultVal, long compareTo) {
        long startTime = getOrCreateScrap(viewType).startTime;
        return startTime == 0 || (defaultVal + startTime) < compareTo;
    }

    public int getScrapCount(int viewType) {
        return getOrCreateScrap(viewType).listeners.size();
    }

    public boolean endTimeWithin(int viewType, long defaultVal, long compareTo) {
        long endTime = getOrCreateScrap(viewType).endTime;
        return endTime == 0 || defaultVal + endTime < compareTo;
    }

    public void updateStartTime(int viewType, long newTime) {
        TransitionState scrap = getOrCreateScrap(viewType);
        scrap.startTime = runningAverage(scrap.startTime, newTime);
    }

    public void decrementAttachCount() {
        this.attachCount--;
    }

    public void addAdapter(RecyclerAdapter<?> adapter) {
        this.adapters.add(adapter);
    }

    /**
     * Reads the map directly, so no entry is created. It scans from the newest holder backward,
     * skips holders attached to a transition overlay, and returns null if none qualifies.
     */
    public ViewHolder3 getRecycledView(int viewType) {
        TransitionState scrap = this.scrap.get(viewType);
        if (scrap != null && !scrap.listeners.isEmpty()) {
            ArrayList<ViewHolder3> scrapHeap = scrap.listeners;
            for (int i = scrapHeap.size() - 1; i >= 0; i--) {
                if (!scrapHeap.get(i).isAttachedToTransitionOverlay()) {
                    return scrapHeap.remove(i);
                }
            }
        }
        return null;
    }

    public void putRecycledView(ViewHolder3 viewHolder) {
        int viewType = viewHolder.getItemViewType();
        ArrayList<ViewHolder3> scrapHeap = getOrCreateScrap(viewType).listeners;
        // At the cap, the holder is cleaned and dropped instead of pooled. This get cannot return
        // null, because the entry was just created if it was absent.
        if (this.scrap.get(viewType).maxRecycled <= scrapHeap.size()) {
            ViewTagsKt2.cleanView(viewHolder.itemView);
            return;
        }
        if (RecyclerView.sDebugAssertionsEnabled && scrapHeap.contains(viewHolder)) {
            // builds the exception message from its encoded form
            short seed = (short) (SeedSource.nextSeed() ^ 0xffffec03);
            int[] codePoints = new int["".length()];
            CharScanner scanner = new CharScanner("");
            int count = 0;
            while (scanner.hasNext()) {
                int codePoint = scanner.nextCodePoint();
                CharCodec codec = CharCodec.forChar(codePoint);
                int decoded = codec.decode(codePoint);
                codePoints[count] = codec.encode((StringCrypt.keys[count % StringCrypt.keys.length] ^ seed + seed + count) + decoded);
                count++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, count));
        }
        viewHolder.resetInternal();
        scrapHeap.add(viewHolder);
    }

    /**
     * Lowering the cap trims holders from the end of the list at once, and a max of 0 empties the
     * list.
     */
    public void setMaxRecycled(int viewType, int max) {
        TransitionState scrap = getOrCreateScrap(viewType);
        scrap.maxRecycled = max;
        ArrayList<ViewHolder3> scrapHeap = scrap.listeners;
        while (scrapHeap.size() > max) {
            scrapHeap.remove(scrapHeap.size() - 1);
        }
    }

    public void removeAdapter(RecyclerAdapter<?> recyclerAdapter, boolean z) {
        this.adapters.remove(recyclerAdapter);
        // Pooled views are cleaned only when the last adapter leaves and z is false; unlike
        // clear(), the lists keep their holders.
        if (this.adapters.size() == 0 && !z) {
            for (int i = 0; i < this.scrap.size(); i++) {
                ArrayList<ViewHolder3> arrayList =
                        ((TransitionState) this.scrap.get(this.scrap.keyAt(i))).listeners;
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    ViewTagsKt2.cleanView(arrayList.get(i2).itemView);
                }
            }
        }
    }

    public void updateEndTime(int viewType, long newTime) {
        TransitionState scrap = getOrCreateScrap(viewType);
        scrap.endTime = runningAverage(scrap.endTime, newTime);
    }
}
