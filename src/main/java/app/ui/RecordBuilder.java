/*
 * Each setter stores one value and returns the builder for chaining; the resolver, uri and values
 * setters reject null at once with a NullPointerException whose message is rebuilt by transforming
 * a constant's code points with runtime keys. build() adds a label for each missing required field
 * and throws IllegalStateException with a prefix plus those labels; otherwise it passes every
 * field, including the optional location, to the Record2 constructor with null as the last
 * argument.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.location.Location;
import android.net.Uri;

/**
 * Fluent builder for {@link Record2} instances.
 *
 * <p>Collects the pieces needed to construct a record one by one via the
 * {@code set*} methods.  {@link #build()} validates that all required fields
 * have been supplied and, if not, throws an {@link IllegalStateException} that
 * lists which fields are missing.</p>
 */
public final class RecordBuilder extends RecordBuilderBase {

    /**
     * Boxed so that null can mean not yet set; build() checks this.
     */
    public Long primaryId;

    public Long secondaryId;

    /**
     * Not checked by build(), so it may remain null.
     */
    public Location location;

    public ContentResolver resolver;

    public Uri uri;

    public ContentValues values;

    /**
     * Autoboxes the argument; any long, including 0, counts as set.
     */
    @Override
    public RecordBuilderBase setPrimaryId(long primaryId) {
        this.primaryId = primaryId;
        return this;
    }

    @Override
    public RecordBuilderBase setSecondaryId(long secondaryId) {
        this.secondaryId = secondaryId;
        return this;
    }

    /**
     * Accepts null, unlike the three setters that follow.
     */
    @Override
    public RecordBuilderBase setLocation(Location location) {
        this.location = location;
        return this;
    }

    @Override
    public RecordBuilderBase setResolver(ContentResolver resolver) {
        if (resolver == null) {
            // Two next() calls run in order, so key and offset take successive values from
            // SlotStore.
            short key = (short) (SlotStore.next() ^ 0x7cba);
            short offset = (short) (SlotStore.next() ^ 0x4dfe);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Each output code point is the input's mapped value minus (key + index) and minus
                // offset, so the same character shifts differently at each position.
                codePoints[index] = mapper.toCodePoint(mapper.valueOf(codePoint) - (key + index) - offset);
                index++;
            }
            throw new NullPointerException(new String(codePoints, 0, index));
        }
        this.resolver = resolver;
        return this;
    }

    @Override
    public RecordBuilderBase setUri(Uri uri) {
        if (uri == null) {
            short key = (short) (KeySeed.next() ^ 0xffffcb78);
            short factor = (short) (KeySeed.next() ^ 0xffffbc4e);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // This variant brings in the position by multiplying the index by factor and
                // XORing with key before adding the character's value.
                codePoints[index] = mapper.toCodePoint((index * factor ^ key) + mapper.valueOf(codePoint));
                index++;
            }
            throw new NullPointerException(new String(codePoints, 0, index));
        }
        this.uri = uri;
        return this;
    }

    @Override
    public RecordBuilderBase setValues(ContentValues values) {
        if (values == null) {
            short key = (short) (KeySeed.next() ^ 0xffffc472);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[index] = mapper.toCodePoint(key + index + mapper.valueOf(codePoint));
                index++;
            }
            throw new NullPointerException(new String(codePoints, 0, index));
        }
        this.values = values;
        return this;
    }

    @Override
    public ContentOperation2 build() {
        String missing;
        // Labels are appended in the order primaryId, secondaryId, resolver, uri, values.
        if (primaryId == null) {
            missing = TextDecoder.decode("", (short) (SeedSourceB.next()
                    ^ 0x417a));
        } else {
            missing = "";
        }
        if (secondaryId == null) {
            // The same per-character decode as in the setters, here with the key added twice.
            short key = (short) (SeedStore.next() ^ 0x2892);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[index] = mapper.toCodePoint(key + key + index + mapper.valueOf(codePoint));
                index++;
            }
            missing = TextUtil.concat(missing, new String(codePoints, 0, index));
        }
        if (resolver == null) {
            short key = (short) (SeedSourceB.next() ^ 0x4d8b);
            short offset = (short) (SeedSourceB.next() ^ 0xc9d);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[index] = mapper.toCodePoint(key + index + mapper.valueOf(codePoint) + offset);
                index++;
            }
            missing = TextUtil.concat(missing, new String(codePoints, 0, index));
        }
        if (uri == null) {
            // The uri and values labels come from helper decoders rather than inline loops, each
            // seeded by one or two next() calls.
            missing = TextUtil.concat(missing, CryptoUtils.decodeString("", (short) (SeedSourceA.next()
                    ^ 0xffff9665)));
        }
        if (values == null) {
            missing = TextUtil.concat(missing, ZipEntryMetadata.decodeString("", (short) (SeedStore.next()
                    ^ 0x3ab0), (short) (SeedStore.next() ^ 0x31c)));
        }
        // Fails when the accumulated label text is non-empty; the message is a decoded prefix
        // followed by that text.
        if (!missing.isEmpty()) {
            short key = (short) (SeedSourceA.next() ^ 0xffffc205);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[index] = mapper.toCodePoint(key + key + key + index + mapper.valueOf(codePoint));
                index++;
            }
            throw new IllegalStateException(new String(codePoints, 0, index).concat(missing));
        }

        // Passes the fields in declaration order; location may still be null, and the seventh
        // argument is fixed at null.
        Record2 record = new Record2(
                primaryId,
                secondaryId,
                location,
                resolver,
                uri,
                values,
                null
        );

        return record;
    }
}
