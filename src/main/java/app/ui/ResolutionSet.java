/*
 * Immutable SizeConfig holding seven values: a single preview, record and default Size, each
 * paired with a map from Integer to Size, plus a map of maximum sizes. The constructor rejects
 * each null argument in turn, so every field of a built instance is non-null and equals, hashCode
 * and toString can dereference them without checks. equals accepts any SizeConfig and compares
 * through its getters, while hashCode combines the same seven fields, so equal instances get equal
 * hashes.
 */
package app.ui;

import android.util.Size;

import java.util.Map;

public final class ResolutionSet extends SizeConfig {
    public final Map<Integer, Size> defaultSizes;
    public final Size defaultSize;
    public final Map<Integer, Size> maximumSizes;
    public final Map<Integer, Size> previewSizes;
    public final Size previewSize;
    public final Map<Integer, Size> recordSizes;
    public final Size recordSize;

    /**
     * Arguments are checked in parameter order, and each is assigned only after its check passes;
     * the first null throws a NullPointerException, so no partly filled instance escapes. The maps
     * are stored as passed, so later changes made through the caller's reference show through.
     */
    public ResolutionSet(Size preview, Map<Integer, Size> previews, Size record, Map<Integer, Size> records, Size fallback, Map<Integer, Size> fallbacks, Map<Integer, Size> maximums) {
        if (preview == null) {
            // The message text is built only when a check fails, so a non-null argument costs no
            // extra work.
            throw new NullPointerException(RuntimeChecks.decodeString("", (short) (RandomSource2.nextValue() ^ '\u434d'), (short) (RandomSource2.nextValue() ^ 27727)));
        }
        this.previewSize = preview;
        if (previews == null) {
            throw new NullPointerException(DigestHelper.decodePair("", (short) (SeedGenerator2.nextValue() ^ 5066), (short) (SeedGenerator2.nextValue() ^ 32136)));
        }
        this.previewSizes = previews;
        if (record == null) {
            throw new NullPointerException(RuntimeChecks.decodeSingle("", (short) (Seeds.nextValue() ^ -19759)));
        }
        this.recordSize = record;
        if (records == null) {
            // The message is decoded from an obfuscated string.
            short base = (short) (SeededRandom.nextValue() ^ 0xffffbf74);
            short step = (short) (SeededRandom.nextValue() ^ 0xffffd5ec);
            int[] chars = new int["".length()];
            CodeCursor cursor = new CodeCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                // Each character code is lowered by a table entry, picked by position modulo the
                // table length and XORed with position times step plus base; i counts the
                // characters written and bounds the resulting String.
                chars[i] = codec.fromCode(codec.toCode(c) - (KeyTable.keys[i % KeyTable.keys.length] ^ i * step + base));
                i++;
            }
            throw new NullPointerException(new String(chars, 0, i));
        }
        this.recordSizes = records;
        if (fallback == null) {
            short key = (short) (XorKeys.nextValue() ^ 0xffffc4a5);
            int[] chars = new int["".length()];
            CodeCursor cursor = new CodeCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                int code = codec.toCode(c);
                // Here the code is raised instead, by the table entry XORed with twice key plus
                // position.
                chars[i] = codec.fromCode((KeyTable.keys[i % KeyTable.keys.length] ^ key + key + i) + code);
                i++;
            }
            throw new NullPointerException(new String(chars, 0, i));
        }
        this.defaultSize = fallback;
        if (fallbacks == null) {
            throw new NullPointerException(StringDecoder4.decodeText("", (short) (Seeds.nextValue() ^ -31968), (short) (Seeds.nextValue() ^ -26916)));
        }
        this.defaultSizes = fallbacks;
        if (maximums == null) {
            throw new NullPointerException(CryptoUtils.decode("", (short) (SeededRandom.nextValue() ^ -24274)));
        }
        this.maximumSizes = maximums;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any SizeConfig, not only a ResolutionSet, can compare equal when its seven getters
        // return equal values; the comparison stops at the first mismatch.
        if (!(other instanceof SizeConfig)) {
            return false;
        }
        SizeConfig that = (SizeConfig) other;
        return this.previewSize.equals(that.getPreviewSize()) && this.previewSizes.equals(that.getPreviewSizes()) && this.recordSize.equals(that.getRecordSize()) && this.recordSizes.equals(that.getRecordSizes()) && this.defaultSize.equals(that.getDefaultSize()) && this.defaultSizes.equals(that.getDefaultSizes()) && this.maximumSizes.equals(that.getMaximumSizes());
    }

    @Override
    public int hashCode() {
        // Starts with previewSize's hash XORed with 1000003, then for each further field
        // multiplies by 1000003 and XORs in that field's hash, with int overflow wrapping.
        // Example: a previewSize hash of 0 gives 1000003, and multiplying by 1000003 gives
        // 1000006000009, which wraps to -721379959 before previewSizes is mixed in.
        return ((((((((((((this.previewSize.hashCode() ^ 1000003) * 1000003) ^ this.previewSizes.hashCode()) * 1000003) ^ this.recordSize.hashCode()) * 1000003) ^ this.recordSizes.hashCode()) * 1000003) ^ this.defaultSize.hashCode()) * 1000003) ^ this.defaultSizes.hashCode()) * 1000003) ^ this.maximumSizes.hashCode();
    }

    /**
     * Builds the text as a label before each of the seven fields in preview, previews, record,
     * records, default, defaults, maximums order, then a closing label; the labels come from the
     * character loops below or from helper calls.
     */
    @Override
    public String toString() {
        // Each label is decoded from an obfuscated string.
        short key = (short) (SeedSource.nextValue() ^ 0xfffff35c);
        int[] chars = new int["".length()];
        CodeCursor cursor = new CodeCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            // Each character code is raised by key plus its position.
            chars[i] = codec.fromCode(key + i + codec.toCode(c));
            i++;
        }
        StringBuilder builder = new StringBuilder(new String(chars, 0, i)).append(this.previewSize);

        short key2 = (short) (SeedGenerator.nextValue() ^ 0xffffe3d1);
        chars = new int["".length()];
        cursor = new CodeCursor("");
        i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            // Each code is lowered by three times key2 plus its position.
            chars[i] = codec.fromCode(codec.toCode(c) - (key2 + key2 + key2 + i));
            i++;
        }
        builder.append(new String(chars, 0, i)).append(this.previewSizes);

        short base3 = (short) (MaskSource.nextValue() ^ 0x2247);
        short step3 = (short) (MaskSource.nextValue() ^ 0x3537);
        chars = new int["".length()];
        cursor = new CodeCursor("");
        i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            // Each code is lowered by position times step3, XORed with base3.
            chars[i] = codec.fromCode(codec.toCode(c) - (i * step3 ^ base3));
            i++;
        }
        builder.append(new String(chars, 0, i)).append(this.recordSize)
                .append(DigestHelper.decodeSpan("", (short) (Seeds.nextValue() ^ 0xffffac82), (short) (Seeds.nextValue() ^ 0xffffa759))).append(this.recordSizes);

        short key4 = (short) (Seeds.nextValue() ^ 0xffff90a3);
        chars = new int["".length()];
        cursor = new CodeCursor("");
        i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            // Each code is lowered by key4 plus its position.
            chars[i] = codec.fromCode(codec.toCode(c) - (key4 + i));
            i++;
        }
        builder.append(new String(chars, 0, i)).append(this.defaultSize);

        short key5 = (short) (SeedGenerator.nextValue() ^ 0xffffccf7);
        chars = new int["".length()];
        cursor = new CodeCursor("");
        i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            // Each code is raised by key5 XORed with its position.
            chars[i] = codec.fromCode((key5 ^ i) + codec.toCode(c));
            i++;
        }
        builder.append(new String(chars, 0, i)).append(this.defaultSizes)
                .append(ZipEntryVerifier.decryptShort("", (short) (SeededRandom.nextValue() ^ 0xffffea66))).append(this.maximumSizes);

        short base6 = (short) (SeededRandom.nextValue() ^ 0xffffa52a);
        short offset6 = (short) (SeededRandom.nextValue() ^ 0xffffcd2c);
        chars = new int["".length()];
        cursor = new CodeCursor("");
        i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            // Each code is raised by base6 plus its position, minus offset6.
            chars[i] = codec.fromCode(base6 + i + codec.toCode(c) - offset6);
            i++;
        }
        return builder.append(new String(chars, 0, i)).toString();
    }

    /**
     * Getters return the stored objects, maps included, without copying.
     */
    @Override
    public Size getRecordSize() {
        return this.recordSize;
    }

    @Override
    public Map<Integer, Size> getRecordSizes() {
        return this.recordSizes;
    }

    @Override
    public Size getPreviewSize() {
        return this.previewSize;
    }

    @Override
    public Map<Integer, Size> getPreviewSizes() {
        return this.previewSizes;
    }

    @Override
    public Size getDefaultSize() {
        return this.defaultSize;
    }

    @Override
    public Map<Integer, Size> getDefaultSizes() {
        return this.defaultSizes;
    }

    @Override
    public Map<Integer, Size> getMaximumSizes() {
        return this.maximumSizes;
    }
}
