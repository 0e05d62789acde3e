/*
 * Stores values per NamedValue key, each key holding a small map from MetadataValue to value,
 * inside a TreeMap ordered by COMPARATOR. fromRequest copies every key and metadata pair out of a
 * CaptureRequest2, empty starts with no keys, and remove, put and putKeyed then change that map.
 * putKeyed throws IllegalArgumentException instead of storing when a value differs from the one
 * under the key's smallest metadata and CaptureRequest2.bothUnknown holds for that metadata and
 * the new one.
 */
package app.ui;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * A CaptureDefaults that also permits you to change the values contained within. Values set
 * without an explicit MetadataValue are stored under {@link #DEFAULT_KEY}.
 */
public final class KeyValueSet extends CaptureDefaults implements ValueMap {

    /**
     * Metadata that put uses when the caller gives none; it is the same object as
     * MetadataValue.DEFAULT_KEY.
     */
    public static final MetadataValue DEFAULT_KEY = MetadataValue.DEFAULT_KEY;

    public KeyValueSet(TreeMap<NamedValue<?>, Map<MetadataValue, Object>> values) {
        super(values);
    }

    /**
     * Returns a set holding every value of the request under the same key and MetadataValue.
     */
    public static KeyValueSet fromRequest(CaptureRequest2 request) {
        // Ordered by COMPARATOR, the same ordering empty uses.
        final TreeMap<NamedValue<?>, Map<MetadataValue, Object>> values =
                new TreeMap<>(COMPARATOR);

        for (NamedValue<?> key : request.keys()) {
            // Raw NamedValue casts let the wildcard key be passed to the request's generic
            // methods.
            final Set<MetadataValue> keys = request.valuesFor((NamedValue) key);
            // One entry for each MetadataValue the request reports under this key.
            final Map<MetadataValue, Object> assignments = new ArrayMap<>();
            for (MetadataValue md : keys) {
                assignments.put(md, request.get((NamedValue) key, md));
            }
            values.put(key, assignments);
        }

        return new KeyValueSet(values);
    }

    public static KeyValueSet empty() {
        return new KeyValueSet(new TreeMap<>(COMPARATOR));
    }

    /**
     * Removes everything stored under the key.
     *
     * @return what was stored under the key
     */
    @Override
    public <ValueT> ValueT remove(NamedValue<ValueT> key) {
        // The whole per-key metadata map is removed at once, and that map, or null if the key was
        // absent, is returned cast to ValueT.
        return (ValueT) values.remove(key);
    }

    @Override
    public <ValueT> void put(NamedValue<ValueT> key, ValueT value) {
        // Routed through putKeyed, so the same conflict check applies to default-keyed values.
        this.putKeyed(key, DEFAULT_KEY, value);
    }

    @Override
    public <ValueT> void putKeyed(NamedValue<ValueT> key, MetadataValue md, ValueT value) {
        final Map<MetadataValue, Object> entries = values.get(key);
        // The first value for a key creates its map and skips the conflict check.
        if (entries == null) {
            Map<MetadataValue, Object> newMap = new ArrayMap<>();
            values.put(key, newMap);
            newMap.put(md, value);
            return;
        }
        // Collections.min needs the set to be non-empty and takes the smallest metadata by natural
        // order as the main identity.
        final MetadataValue mainIdentity = Collections.min(entries.keySet());
        // Throws only if both tests hold. With a main value of 5, putting 5 stores it, putting 7
        // throws when both are unknown, and putting 7 otherwise stores it under md.
        if (!Objects.equals(entries.get(mainIdentity), value)
                && ((CaptureRequest2.bothUnknown(mainIdentity, md)))) {
            // The message starts with text from StringDecoder, followed by the key's label.
            StringBuilder message = new StringBuilder(
                    StringDecoder.decode("", (short) (Constants.nextValue() ^ 0x3196), (short) (Constants.nextValue() ^ 0x7f1)))
                    .append(key.label());
            // Builds the next part of the message from shifted code points
            short shift = (short) (KeySeed.value() ^ 0xffff9aff);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            // Each code point is re-encoded with the shift plus its position in the string.
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.encode(shift + count + codec.decode(codePoint));
                count++;
            }
            message.append(new String(codePoints, 0, count)).append(mainIdentity);
            String separator = ShortKeyDecoder.decode("", (short) (KeyProvider2.nextState() ^ 0x617d));
            // Nothing is stored. The message lists the main identity and its value, then the new
            // metadata and value, joined by the separator.
            throw new IllegalArgumentException(message
                    .append(separator)
                    .append(entries.get(mainIdentity))
                    .append(StringDecoder3.decode("", (short) (Constants.nextValue() ^ 0x5bf), (short) (Constants.nextValue() ^ 0xed3)))
                    .append(md)
                    .append(separator)
                    .append(value)
                    .toString()
            );
        } else {
            // Replaces any value already held under the same metadata.
            entries.put(md, value);
        }
    }

}
