/*
 * Holds a chart's bounds, value range, timing, item collections, scale, flags and visibility.
 * setGeometry fills these in one step, and most accessors read them back through a single private
 * dispatch method. Each accessor passes a fixed integer and its arguments to dispatch, which picks
 * a branch from that integer modulo a key obtained at runtime, so this class alone does not fix
 * which branch an accessor reaches. getGroup, getLayers and getItems skip dispatch and return
 * fields directly. setGeometry should run before anything reads the collections or the range,
 * since until then those fields are null or zero.
 */
package app.ui;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ChartState {

    public Rect bounds;

    /**
     * Lower end of the value range; branches 5, 8 and 17 combine it with maxValue to measure,
     * interpolate or normalize values.
     */
    public float minValue;

    public float maxValue;

    /**
     * Divisor in branch 4's elapsed-time ratio; float division by zero yields infinity or NaN
     * rather than throwing.
     */
    public float duration;

    public List<Item2> items;

    /**
     * Items keyed by a long; branch 26 looks them up here.
     */
    public LongSparseMap<Item2> index;

    public Map<String, List<Item2>> groups;

    public Map<String, ThumbnailInfo> seriesMap;

    /**
     * Current scale; branch 10 replaces it and rescales seriesMap by the ratio of the old scale to
     * the new one.
     */
    public float scale;

    public IntSparseArray<TextToken2> dataStore;

    public Map<String, ActionData> styleMap;

    public List<Layer2> layers;

    public int count;

    public int rowCount;

    /**
     * Created with the object and never reassigned; branch 28 forwards a visibility flag to it and
     * branch 15 returns it.
     */
    public final FrameMetrics tracker = new FrameMetrics();

    /**
     * Bit flags, zero until branch 24 adds a value to them.
     */
    public int flags = 0;

    public boolean visible;

    /**
     * Collects the keys passed to branch 1; a repeated key is stored once because this is a set.
     */
    public final HashSet<String> nameSet = new HashSet<>();

    /**
     * Public entry to the same dispatch the typed accessors use, for callers that already hold a
     * raw seed.
     */
    public Object dispatchRaw(int seed, Object... args) {
        return dispatch(seed, args);
    }

    /**
     * Each branch returns a field, a value derived from fields, or null, and any unmatched
     * remainder returns null. Branches that cast args[0] need the matching boxed type and throw
     * ClassCastException otherwise.
     */
    private Object dispatch(int seed, Object... args) {
        // the operation is chosen by the seed modulo a key supplied at runtime
        switch (seed % (0x866613cd ^ SlotStore.nextSlot())) {
            case 1:
                // Logs the key before recording it, so the log sees every call even when the set
                // already holds that key.
                String key = (String) args[0];
                LoggerHelper.log(key);
                this.nameSet.add(key);
                return null;
            case 2:
                return this.bounds;
            case 3:
                return this.dataStore;
            case 4:
                // Elapsed time as thousandths of duration, cut to a whole number by the long cast:
                // elapsed 2.5 over duration 10 gives 250.0. getElapsed itself goes back through
                // dispatch.
                return Float.valueOf(
                        ((float) ((long) ((getElapsed() / this.duration) * 1000))));
            case 5:
                // Width of the value range: min 10 and max 30 give 20.
                return Float.valueOf(this.maxValue - this.minValue);
            case 6:
                return this.maxValue;
            case 7:
                return this.styleMap;
            case 8:
                // Blends the two range ends by the fraction in args[0]; the blending itself is
                // ColorMath.lerp's.
                return ColorMath.lerp(this.minValue, this.maxValue,
                        ((Float) args[0]).floatValue());
            case 9:
                return this.duration;
            case 10:
                // Reads a new scale and, only when it differs, rescales each thumbnail's width by
                // old/new: moving from 2 to 4 passes 0.5. Putting new values under existing keys
                // leaves the key set unchanged while iterating.
                float nv = PathHelper.nextValue();
                if (nv != this.scale) {
                    for (Map.Entry<String, ThumbnailInfo> e : this.seriesMap.entrySet()) {
                        this.seriesMap.put(e.getKey(),
                                e.getValue().scaleWidth(this.scale / nv));
                    }
                }
                // Stored even when unchanged, so the next call compares against this value.
                this.scale = nv;
                return this.seriesMap;
            case 12:
                String name = (String) args[0];
                int size = this.layers.size();
                // Linear scan in list order; the first layer whose matchesName accepts the name is
                // returned, and null means none matched.
                for (int i = 0; i < size; i++) {
                    Layer2 layer = this.layers.get(i);
                    if (layer.matchesName(name)) {
                        return layer;
                    }
                }
                return null;
            case 14:
                return Integer.valueOf(this.flags);
            case 15:
                return this.tracker;
            case 17:
                float val = ((Float) args[0]).floatValue();
                float min = this.minValue;
                return Float.valueOf((val - min) / (this.maxValue - min));
            case 18:
                return this.minValue;
            case 19:
                return Integer.valueOf(this.rowCount);
            case 20:
                return Integer.valueOf(this.count);
            case 22:
                return this.visible;
            case 23:
                boolean em = this.seriesMap.isEmpty();
                // The expression reduces to !em, so it is true exactly when seriesMap has at least
                // one entry.
                return Boolean.valueOf((em || !em) && (!em || false));
            case 24:
                int mask2 = ((Integer) args[0]).intValue();
                // Because (a & b) + (a | b) equals a + b, this adds the mask arithmetically: flags
                // 5 and mask 3 give 1 + 7 = 8.
                this.flags = (this.flags & mask2) + (this.flags | mask2);
                return null;
            case 26:
                long lowBits = ((Long) args[0]).longValue();
                // What an absent key returns is up to LongSparseMap.get.
                return this.index.get(lowBits);
            case 27:
                // Sets only this object's field; branch 28 updates the tracker instead.
                this.visible = ((Boolean) args[0]).booleanValue();
                return null;
            case 28:
                boolean vis = ((Boolean) args[0]).booleanValue();
                this.tracker.setVisibleFlag(vis);
                return null;
            case 2353:
                // Builds the text from a header decoded at runtime, followed by each item's toText
                // output in list order.
                StringBuilder sb = new StringBuilder(
                        AppInitializer.decodeString("",
                                (short) (SeedGenerator.nextSeed() ^ 0xffffcee3),
                                (short) (SeedGenerator.nextSeed() ^ 0xffffffdc)));
                for (Item2 item : this.items) {
                    // Each item's toText argument is rebuilt for that item from fresh seeds, by
                    // shifting each source code point through CharWidthHelper.
                    short base = (short) (SeededRandom.nextSeed() ^ 0xffffc0f1);
                    short shift = (short) (SeededRandom.nextSeed() ^ 0xffff9df3);
                    int[] data = new int[" ".length()];
                    StringCursor cursor = new StringCursor(" ");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int cp = cursor.nextCodePoint();
                        CharWidthHelper eng = CharWidthHelper.create(cp);
                        int physical = eng.offset(cp) - (base + length);
                        data[length] = eng.getChar(physical + shift);
                        length++;
                    }
                    sb.append(item.toText(new String(data, 0, length)));
                }
                return sb.toString();
            default:
                return null;
        }
    }

    public void setVisible(boolean visible) {
        dispatch(644399, Boolean.valueOf(visible));
    }

    public Item2 findItem(long key) {
        return (Item2) dispatch(126243, Long.valueOf(key));
    }

    public int getCount() {
        // Unboxes the result of dispatch, so a null result raises NullPointerException here; the
        // other unboxing accessors behave the same way.
        return ((Integer) dispatch(305598, new Object[0])).intValue();
    }

    public Rect getBounds() {
        return (Rect) dispatch(478298, new Object[0]);
    }

    public List<Item2> getGroup(String key) {
        // Reads the groups map directly; an unknown key gives null, as Map.get does.
        return this.groups.get(key);
    }

    public IntSparseArray<TextToken2> getDataStore() {
        return (IntSparseArray) dispatch(372011, new Object[0]);
    }

    public float getExtent() {
        return ((Float) dispatch(166081, new Object[0])).floatValue();
    }

    public void setEnabled(boolean enabled) {
        dispatch(558039, Boolean.valueOf(enabled));
    }

    public int getFlags() {
        return ((Integer) dispatch(531459, new Object[0])).intValue();
    }

    public float scaleValue(float value) {
        return ((Float) dispatch(624459, Float.valueOf(value))).floatValue();
    }

    public int getRowCount() {
        return ((Integer) dispatch(66444, new Object[0])).intValue();
    }

    public Map<String, ActionData> getStyles() {
        return (Map) dispatch(152796, new Object[0]);
    }

    public ArrayList<String> getNames() {
        // Returns a fresh list copied from the set, so changing it leaves nameSet untouched;
        // element order follows HashSet iteration.
        return new ArrayList<>(
                Arrays.asList(this.nameSet.toArray(new String[this.nameSet.size()])));
    }

    public float getScaleFactor() {
        return ((Float) dispatch(511529, new Object[0])).floatValue();
    }

    public float getOffset() {
        return ((Float) dispatch(86363, new Object[0])).floatValue();
    }

    public void setGeometry(Rect rect, float minValue, float maxValue, float duration,
                            List<Item2> items, LongSparseMap<Item2> index,
                            Map<String, List<Item2>> groups,
                            Map<String, ThumbnailInfo> seriesMap, float scale,
                            IntSparseArray<TextToken2> dataStore,
                            Map<String, ActionData> styleMap, List<Layer2> layers, int count,
                            int rowCount) {
        // Stores each reference as given, so the caller's collections stay shared with this object
        // and later changes to them show through.
        this.bounds = rect;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.duration = duration;
        this.items = items;
        this.index = index;
        this.groups = groups;
        this.seriesMap = seriesMap;
        this.scale = scale;
        this.dataStore = dataStore;
        this.styleMap = styleMap;
        this.layers = layers;
        this.count = count;
        this.rowCount = rowCount;
    }

    public boolean isVisibleFlag() {
        return ((Boolean) dispatch(259099, new Object[0])).booleanValue();
    }

    public boolean isEnabled() {
        return ((Boolean) dispatch(358745, new Object[0])).booleanValue();
    }

    public void setName(String name) {
        dispatch(219220, name);
    }

    public List<Layer2> getLayers() {
        // Returns the live list, so changes made by the caller affect this state.
        return this.layers;
    }

    public Layer2 findLayer(String name) {
        return (Layer2) dispatch(571310, name);
    }

    public List<Item2> getItems() {
        return this.items;
    }

    public String toString() {
        return ((String) dispatch(15639, new Object[0]));
    }

    /**
     * Branch 4 calls this method, so that branch depends on whatever branch this seed reaches.
     */
    public float getElapsed() {
        return ((Float) dispatch(378656, new Object[0])).floatValue();
    }

    public void setFlagsRaw(int flags) {
        dispatch(146170, Integer.valueOf(flags));
    }

    public float scaleRaw(float value) {
        return ((Float) dispatch(172726, Float.valueOf(value))).floatValue();
    }

    public FrameMetrics getTracker() {
        return (FrameMetrics) dispatch(611171, new Object[0]);
    }

    public Map<String, ThumbnailInfo> getSeriesMap() {
        return (Map) dispatch(544736, new Object[0]);
    }

    public float getDuration() {
        return ((Float) dispatch(199299, new Object[0])).floatValue();
    }
}
