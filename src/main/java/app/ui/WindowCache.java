/*
 * Keeps a window of T items around the positions a RangeLoader reports, serves reads from a
 * SparseCache and records positions that missed. updateWindow asks the loader for the current
 * range, works out the scroll direction from the previous range and lets the loader widen it. It
 * then bounds the result to the item list and hands both ranges to the range updater. A generation
 * counter, bumped by reset, makes the cache stale while it differs from initialGeneration; while
 * stale, misses are not recorded and refreshIfStale does nothing.
 */
package app.ui;

import android.util.SparseIntArray;

public class WindowCache<T> {
    public static final boolean DEBUG = false;
    public static final String EMPTY;
    /**
     * Output buffer for clampRange, afterwards bounded so it covers currentRange and stays within
     * 0 and itemCount - 1.
     */
    public final int[] clamped;
    /**
     * Reused two-slot buffer, first and last position, that computeRange fills on every
     * updateWindow call.
     */
    public final int[] currentRange;
    public int direction;
    public final PositionListener<T> entryUpdater;
    public int generation;
    public int initialGeneration;
    public int itemCount;
    /**
     * Stays false until the first refresh completes; until then the direction is always 0 because
     * no previous range is meaningful.
     */
    public boolean loaded;
    public final int maxSize;

    public final Class<T> itemClass;

    public final RangeLoader rangeLoader;

    public final RangeUpdater<T> rangeUpdater;
    /**
     * Positions asked for through getItem that had no cached value, each stored with value 0;
     * cleared by reset.
     */
    public final SparseIntArray pendingMisses;
    /**
     * Range from the last valid updateWindow call, used only to derive the direction.
     */
    public final int[] previousRange;

    public final RangeUpdater<T> rangeUpdaterProxy;

    public final BatchingCallback<T> batchingCallback;

    public final PositionListener<T> positionListener;

    public final SparseCache<T> cache;

    private boolean isStale() {
        return this.generation != this.initialGeneration;
    }

    // Decodes the obfuscated string constant at class load.
    static {
        int seed = SeedGenerator2.nextSeed() ^ (-1895183141);
        int currentSeed = Seeds.currentSeed();
        short s = (short) ((seed | currentSeed) & ((~seed) | (~currentSeed)));
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
            int next = stringCursor.next();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(next);
            int shift = forCodePoint.getShift(next);
            short[] sArr = StringCrypt.table;
            short s2 = sArr[i % sArr.length];
            int i2 = s + i;
            iArr[i] = forCodePoint.toChar(shift - ((s2 | i2) & ((~s2) | (~i2))));
            i++;
        }
        EMPTY = new String(iArr, 0, i);
    }

    public WindowCache(Class<T> cls, int i, BatchingCallback<T> batchingCallback, RangeLoader rangeLoader) {
        this.currentRange = new int[2];
        this.previousRange = new int[2];
        this.clamped = new int[2];
        this.direction = 0;
        this.itemCount = 0;
        this.initialGeneration = 0;
        this.generation = 0;
        this.pendingMisses = new SparseIntArray();
        this.positionListener = new CachePositionListener(this);
        this.rangeUpdater = new CacheRangeUpdater(this);
        this.itemClass = cls;
        this.maxSize = i;
        this.batchingCallback = batchingCallback;
        this.rangeLoader = rangeLoader;
        // maxSize is passed on as the capacity of the SparseCache.
        this.cache = new SparseCache<>(i);
        ListenerFactory listenerFactory = new WrappingTransformer<>();
        // Listener and updater calls go through the wrappers built here rather than straight to
        // the two listeners.
        this.entryUpdater = listenerFactory.createEntryListener(this.positionListener);
        this.rangeUpdaterProxy = listenerFactory.createRangeListener(this.rangeUpdater);
        // reset bumps generation from 0 to 1, so a new cache starts out stale relative to
        // initialGeneration 0.
        reset();
    }

    public void reset() {
        this.pendingMisses.clear();
        // Pending misses from the old generation are dropped first, and because of the
        // pre-increment the updater receives the new generation number.
        this.rangeUpdaterProxy.advanceGeneration(++this.generation);
    }

    public T getItem(int i) {
        if (i >= 0 && i < this.itemCount) {
            T value = this.cache.getValue(i);
            // Misses are recorded only while the generation is current, so requests made against a
            // stale window are not queued.
            if (value == null && !isStale()) {
                this.pendingMisses.put(i, 0);
            }
            return value;
        }
        throw new IndexOutOfBoundsException(i + StringDecoderC.decode("", (short) (SeedGenerator2.nextSeed() ^ 5143), (short) (SeedGenerator2.nextSeed() ^ 18070)) + this.itemCount);
    }

    public void debugLog(String str, Object... objArr) {
        String.format(str, objArr);
    }

    public void refreshIfStale() {
        if (isStale()) {
            return;
        }
        // The loaded flag is set only after updateWindow, so this first call still treats the
        // direction as 0.
        updateWindow();
        this.loaded = true;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public void updateWindow() {
        this.rangeLoader.computeRange(this.currentRange);
        int[] iArr = this.currentRange;
        int i = iArr[0];
        int i2 = iArr[1];
        // An inverted, negative or out-of-count range is ignored with no state change; with
        // itemCount 0 every range fails here.
        if (i <= i2 && i >= 0 && i2 < this.itemCount) {
            int i3 = 0;
            // Direction: 0 = unknown or jump, 1 = moved toward start, 2 = moved toward end
            if (!this.loaded) {
                this.direction = 0;
            } else {
                int[] iArr2 = this.previousRange;
                // Ranges that do not overlap count as a jump (0); otherwise the start decides.
                // Example: previous 5..15 and new 10..20 gives 2, new 2..12 gives 1, and an
                // unchanged start keeps the old direction.
                if (i > iArr2[1] || (i3 = iArr2[0]) > i2) {
                    this.direction = 0;
                } else if (i < i3) {
                    this.direction = 1;
                } else if (i > i3) {
                    this.direction = 2;
                }
            }
            int[] iArr3 = this.previousRange;
            iArr3[0] = i;
            iArr3[1] = i2;
            // The loader gets the current range and the direction and writes its proposed wider
            // range into clamped.
            this.rangeLoader.clampRange(iArr, this.clamped, this.direction);
            int[] iArr4 = this.clamped;
            // These bounds keep clamped covering currentRange and inside the list: current 10..20,
            // itemCount 25 and loader output -5..40 give 0..24.
            iArr4[0] = Math.min(this.currentRange[0], Math.max(iArr4[0], 0));
            int[] iArr5 = this.clamped;
            iArr5[1] = Math.max(this.currentRange[1], Math.min(iArr5[1], this.itemCount - 1));
            RangeUpdater<T> rangeUpdater = this.rangeUpdaterProxy;
            int[] iArr6 = this.currentRange;
            int i4 = iArr6[0];
            int i5 = iArr6[1];
            int[] iArr7 = this.clamped;
            // The visible range, the bounded range and the direction all go to the updater through
            // the wrapping proxy.
            rangeUpdater.updateRange(i4, i5, iArr7[0], iArr7[1], this.direction);
        }
    }
}
