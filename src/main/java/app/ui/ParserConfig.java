/*
 * Holds the settings a parser runs with: items, header callbacks, a PropertyMerger, a PropertyBag
 * of options, a frame-info source, a mode and two flags. Every field is final and set once by the
 * constructor. The count, limit and range getters ask the merger for a value and give a fallback,
 * while getIntOption reads the options bag directly. The static NamedValue keys pair a decoded
 * name with a value type and are built when the class loads.
 */
package app.ui;

import android.util.Range;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ParserConfig {
    public final List<Item> items;
    public final PropertyMerger merger;
    public final int mode;
    public final List<EventCallbacks> headers;
    public final boolean secure;
    public final PropertyBag options;
    public final FrameInfoSource frameInfo;
    public final boolean enabled;
    public static final String EMPTY_TAG = StringHelper.decode("", (short)(SeedGenerator2.value() ^ 0x3C20));
    public static final NamedValue<Integer> INT_OPTION;

    static {
        // Decode the option name
        short base = (short)(SeedGenerator2.value() ^ 0x6B81);
        short step = (short)(SeedGenerator2.value() ^ 0x1FB8);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (length * step ^ base));
            length++;
        }
        INT_OPTION = NamedValue.of(new String(codePoints, 0, length), int.class);
    }

    public static final NamedValue<Integer> INTEGER_OPTION = NamedValue.of(StringDecoder.decode("", (short)(RandomSource2.value() ^ 0x6A34), (short)(RandomSource2.value() ^ 0x4783)), Integer.class);
    public static final NamedValue<Range<Integer>> RANGE_OPTION = NamedValue.of(StringHelper.decrypt("", (short)(SeedGenerator.value() ^ 0xFFFFA66C)), Range.class);
    public static final int INVALID_INDEX = -1;
    public static final int INVALID_ID = -1;

    public ParserConfig(List<Item> items, PropertyMerger merger, int mode, boolean enabled, List<EventCallbacks> headers, boolean secure, PropertyBag options, FrameInfoSource frameInfo) {
        this.items = items;
        this.merger = merger;
        this.mode = mode;
        // Wraps headers in a read-only view so callers of getHeaders cannot change it; a null list
        // throws NullPointerException here.
        this.headers = Collections.unmodifiableList(headers);
        this.secure = secure;
        this.options = options;
        this.frameInfo = frameInfo;
        this.enabled = enabled;
    }

    /**
     * Returns a finished config made by a fresh QueryBuilder that has nothing set on it, not a
     * builder object.
     */
    public static ParserConfig builder() {
        return new QueryBuilder().build();
    }

    public static NamedValue getRangeOption() {
        return RANGE_OPTION;
    }

    public PropertyMerger getMerger() {
        return this.merger;
    }

    public int getMode() {
        return this.mode;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public int getIntOption() {
        // Returns -1 when the key is absent; a stored value that is not an Integer fails with
        // ClassCastException.
        Object object = this.options.get(ProcessUtils.run("", (short)(Constants.value() ^ 0xFC2)));
        if (object == null) {
            return -1;
        }
        return (Integer)object;
    }

    public Range<Integer> getRange() {
        // Falls back to Defaults30.DEFAULT_RANGE, and requireNonNull turns a null result into a
        // NullPointerException instead of returning null.
        Range range = (Range)this.merger.resolve(RANGE_OPTION, Defaults30.DEFAULT_RANGE);
        return Objects.requireNonNull(range);
    }

    public int getCount() {
        // Uses 0 as the fallback for Option.COUNT; getLimit follows the same pattern with
        // Option.LIMIT.
        Integer count = (Integer)this.merger.resolve(Option.COUNT, 0);
        return Objects.requireNonNull(count);
    }

    public List<Item> getItems() {
        // Builds a new read-only view on each call; unlike headers, the stored items list itself
        // is not wrapped.
        return Collections.unmodifiableList(this.items);
    }

    public PropertyBag getOptions() {
        return this.options;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getLimit() {
        Integer limit = (Integer)this.merger.resolve(Option.LIMIT, 0);
        return Objects.requireNonNull(limit);
    }

    public FrameInfoSource getFrameInfo() {
        return this.frameInfo;
    }

    public List<EventCallbacks> getHeaders() {
        return this.headers;
    }
}
