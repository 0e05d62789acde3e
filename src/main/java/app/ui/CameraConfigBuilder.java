/*
 * Mutable builder that gathers a size, a dynamic range format, an integer range, a property merger
 * and an enabled flag, and produces a Defaults30. The setters for size, format and range reject
 * null with a NullPointerException. build collects a label for each required value that is still
 * unset (size, format, range, enabled), creates a ConfigImpl when none is missing, and otherwise
 * throws an IllegalStateException listing them. The copy constructor seeds every field from an
 * existing config so a caller can change a few values and rebuild.
 */
package app.ui;

import android.util.Range;
import android.util.Size;

public final class CameraConfigBuilder extends ConfigBuilder {
    /**
     * Boxed so that null means unset; build requires it.
     */
    public Boolean enabled;
    public DynamicRange format;
    /**
     * Holds the PropertyMerger; build does not check it, so it may reach ConfigImpl as null.
     */
    public PropertyMerger dynamicRange;
    public Range<Integer> range;
    public Size size;

    @Override
    public ConfigBuilder withAlgorithm(DynamicRange dynamicRange) {
        if (dynamicRange != null) {
            this.format = dynamicRange;
            return this;
        }
        throw new NullPointerException(CryptoUtils.decode("", (short) (Seeds.next() ^ 0xffffae91)));
    }

    @Override
    public ConfigBuilder withRange(Range<Integer> r) {
        if (r != null) {
            this.range = r;
            return this;
        }
        // The message is built at run time: each character goes through its CharCodec with an
        // offset made from two values taken from KeySource plus the character index.
        short salt = (short) (KeySource.next() ^ 0x52d2);
        short shift = (short) (KeySource.next() ^ 0x743b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec codec = CharCodec.forChar(ch);
            codes[i] = codec.fromCode(salt + i + codec.toCode(ch) - shift);
            i++;
        }
        throw new NullPointerException(new String(codes, 0, i));
    }

    @Override
    public Defaults30 build() {
        // Collects a label for each missing required value, appended in the order size, format,
        // range, enabled.
        String missing = "";
        if (this.size == null) {
            short key = (short) (Seeds.next() ^ 0xfffffd11);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                codes[i] = codec.fromCode(codec.toCode(ch) - (key + key + key + i));
                i++;
            }
            missing = new String(codes, 0, i);
        }
        if (this.format == null) {
            short key = (short) (Seeds.next() ^ 0xffff95c2);
            short step = (short) (Seeds.next() ^ 0xffffe6f1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                codes[i] = codec.fromCode(codec.toCode(ch) - (i * step ^ key));
                i++;
            }
            missing = StringHelper.concatTwo(missing, new String(codes, 0, i));
        }
        if (this.range == null) {
            short key = (short) (SaltSource.next() ^ 0x4b0);
            short shift = (short) (SaltSource.next() ^ 0x3d33);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forChar(ch);
                codes[i] = codec.fromCode(codec.toCode(ch) - (key + i) + shift);
                i++;
            }
            missing = StringHelper.concatTwo(missing, new String(codes, 0, i));
        }
        if (this.enabled == null) {
            missing = StringHelper.concatTwo(missing,
                    StringDecoder.decode("", (short) (KeySource.next() ^ 0x3f09)));
        }
        // Succeeds only when nothing was appended to missing; the property merger is passed
        // through whether or not it is set.
        if (missing.isEmpty()) {
            return new ConfigImpl(this.size, this.format, this.range, this.dynamicRange, this.enabled, null);
        }
        short key = (short) (MaskSource.next() ^ 0xffffcf5a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec codec = CharCodec.forChar(ch);
            codes[i] = codec.fromCode((key ^ i) + codec.toCode(ch));
            i++;
        }
        // The exception message is the text built at run time followed by the accumulated labels
        // of the missing values.
        throw new IllegalStateException(new String(codes, 0, i).concat(missing));
    }

    @Override
    public ConfigBuilder withSize(Size size2) {
        if (size2 != null) {
            this.size = size2;
            return this;
        }
        throw new NullPointerException(StringCrypt.decrypt("", (short) (MaskSource.next() ^ 0xffff8558),
                (short) (MaskSource.next() ^ 0xfffffa90)));
    }

    public CameraConfigBuilder() {
    }

    /**
     * The marker argument is ignored; it only selects this overload.
     */
    public CameraConfigBuilder(Defaults30 config, AccessMarker marker) {
        this(config);
    }

    /**
     * Copies the values without null checks, so unset values carry over and are caught later by
     * build.
     */
    public CameraConfigBuilder(Defaults30 config) {
        this.size = config.getSize();
        this.format = config.getFormat();
        this.range = config.getRange();
        this.dynamicRange = config.getDynamicRange();
        this.enabled = config.getEnabled();
    }

    @Override
    public ConfigBuilder withPropertyMerger(PropertyMerger propertyMerger) {
        this.dynamicRange = propertyMerger;
        return this;
    }

    @Override
    public ConfigBuilder withEnabled(boolean enabled2) {
        // Autoboxed, so after any call the enabled check in build passes.
        this.enabled = enabled2;
        return this;
    }
}
