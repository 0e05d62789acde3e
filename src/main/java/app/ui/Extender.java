/*
 * Holds a flag bitmask and three text values for a notification action, and writes or reads them
 * through a nested Bundle. apply copies non-default flags and each non-null text into a fresh
 * Bundle under keys computed at call time, then stores that Bundle in the builder's extras under
 * another computed key. The BundleSource constructor reverses this and falls back to flags 1 when
 * no flag entry exists. clone copies all four fields. The static block fills the public KEY_
 * constants, which neither apply nor the constructor reads; both compute their own keys locally.
 */
package app.ui;

import android.os.Bundle;

public final class Extender implements Transformer5 {
    /**
     * Single-bit values combined in flags; each setter turns one bit on or off through setFlag.
     */
    public static final int FLAG_ONGOING = 1;
    public static final int FLAG_LOCAL_ONLY = 1 << 1;
    public static final int FLAG_GROUP_SUMMARY = 1 << 2;
    /**
     * Equals FLAG_ONGOING, matching the starting value of flags and the fallback used by the
     * reading constructor.
     */
    public static final int DEFAULT_FLAGS = 1;
    public static final String KEY_BASE;
    public static final String KEY_FLAGS;
    public static final String KEY_TITLE;
    public static final String KEY_SUBTITLE;
    public static final String KEY_SUMMARY;
    /**
     * Starts at 1, meaning ongoing; apply leaves it out of the Bundle while it still equals 1.
     */
    public int flags = 1;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence summary;

    // Decodes the public key strings.
    static {
        int baseMask = (0x624a6e70 | 0x9db5a812) & (~1649045104 | ~-1649039342);
        int baseSeed = RandomSource2.next();
        int baseSalt = SeedSource.next();
        // The first key is baseSalt XOR baseMask, written as ~a & b | ~b & a.
        KEY_BASE = RuntimeChecks.decodeString("", (short) (~baseMask & baseSalt | ~baseSalt & baseMask),
                (short) (SeedSource.next() ^ (~1565912883 & baseSeed | ~baseSeed & 0x5d55ef33)));
        int flagsMask = 0x7a78c5b6 ^ 0x7a7896fc;
        int flagsSeed = RandomSource2.next();
        // Written-out XOR of the RandomSource2 value and flagsMask.
        short flagsKey = (short) ((flagsSeed | flagsMask) & (~flagsSeed | ~flagsMask));
        int[] flagsChars = new int["".length()];
        StringCursor flagsCursor = new StringCursor("");
        int flagsLength = 0;
        while (flagsCursor.hasNext()) {
            int codePoint = flagsCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int offset = decoder.offset(codePoint);
            // shift is flagsKey + flagsLength, and the next line adds it to offset with the same
            // identity; for example, key 10 at position 3 adds 13.
            int shift = (flagsKey & flagsLength) + (flagsKey | flagsLength);
            flagsChars[flagsLength] = decoder.toChar((shift & offset) + (shift | offset));
            // Carry loop that adds 1 to flagsLength.
            int carry = 1;
            while (carry != 0) {
                int sum = flagsLength ^ carry;
                carry = (flagsLength & carry) << 1;
                flagsLength = sum;
            }
        }
        KEY_FLAGS = new String(flagsChars, 0, flagsLength);
        short titleKey = (short) (SlotStore.next() ^ (0x52c234c2 | 0x52c26936) & (~1388459202 | ~1388472630));
        int[] titleChars = new int["".length()];
        StringCursor titleCursor = new StringCursor("");
        int titleLength = 0;
        while (titleCursor.hasNext()) {
            int codePoint = titleCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int offset = decoder.offset(codePoint);
            // doubled is 2 * titleKey, so the next line subtracts 3 * titleKey plus the position;
            // for example, key 2 at position 1 subtracts 7.
            int doubled = (titleKey & titleKey) + (titleKey | titleKey);
            titleChars[titleLength] = decoder.toChar(offset - ((doubled & titleKey) + (doubled | titleKey) + titleLength));
            titleLength = (titleLength & 1) + (titleLength | 1);
        }
        KEY_TITLE = new String(titleChars, 0, titleLength);
        int subtitleBase = (0x333eb44d | 0x2d465022) & (~859747405 | ~759582754);
        int subtitleMask = ~-511243456 & subtitleBase | ~subtitleBase & 0xe1870b40;
        int subtitleSeed = SeedGenerator.next();
        int subtitleFactorMask = ~374453017 & 0x1d4be76 | ~30719606 & 0x1651b319;
        int subtitleFactorBase = ~subtitleFactorMask & subtitleSeed | ~subtitleSeed & subtitleFactorMask;
        int subtitleXorSeed = SeedGenerator.next();
        // Both subtitleXor and subtitleFactor are a SeedGenerator value XOR a constant-derived
        // mask, written out bitwise.
        short subtitleXor = (short) (~subtitleMask & subtitleXorSeed | ~subtitleXorSeed & subtitleMask);
        int subtitleFactorSeed = SeedGenerator.next();
        short subtitleFactor = (short) ((subtitleFactorSeed | subtitleFactorBase) & (~subtitleFactorSeed | ~subtitleFactorBase));
        int[] subtitleChars = new int["".length()];
        StringCursor subtitleCursor = new StringCursor("");
        int subtitleLength = 0;
        while (subtitleCursor.hasNext()) {
            int codePoint = subtitleCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int offset = decoder.offset(codePoint);
            // The shift per position is (position * subtitleFactor) XOR subtitleXor, subtracted
            // from the code point's offset.
            int product = subtitleLength * subtitleFactor;
            subtitleChars[subtitleLength] = decoder.toChar(offset - ((product | subtitleXor) & (~product | ~subtitleXor)));
            subtitleLength = (subtitleLength & 1) + (subtitleLength | 1);
        }
        KEY_SUBTITLE = new String(subtitleChars, 0, subtitleLength);
        int summaryBase = ~1726479785 & 0x74bea285 | ~1958650501 & 0x66e7fda9;
        int summaryMask = ~-307841828 & summaryBase | ~summaryBase & 0xeda6b4dc;
        int summaryShiftMask = (0x53658533 | 0xac9a2466) & (~1399162163 | ~-1399184282);
        int summarySeed = SeedGenerator.next();
        // Both summaryKey and summaryShift are seed XOR mask in the ~a & b | ~b & a form.
        short summaryKey = (short) (~summaryMask & summarySeed | ~summarySeed & summaryMask);
        int summaryShiftSeed = SeedGenerator.next();
        short summaryShift = (short) (~summaryShiftMask & summaryShiftSeed | ~summaryShiftSeed & summaryShiftMask);
        int[] summaryChars = new int["".length()];
        StringCursor summaryCursor = new StringCursor("");
        int summaryLength = 0;
        while (summaryCursor.hasNext()) {
            int codePoint = summaryCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // The shift is summaryShift minus (summaryKey + position); for example, key 4, shift 1
            // and position 2 give -5.
            summaryChars[summaryLength] = decoder.toChar(decoder.offset(codePoint) - (summaryKey + summaryLength) + summaryShift);
            summaryLength = (summaryLength & 1) + (summaryLength | 1);
        }
        KEY_SUMMARY = new String(summaryChars, 0, summaryLength);
    }

    public Extender() {

    }

    /**
     * Sets or clears the {@link #FLAG_LOCAL_ONLY} flag.
     */
    public Extender setLocalOnly(boolean localOnly) {
        // Returning this lets setters chain, as in new
        // Extender().setOngoing(false).setLocalOnly(true).
        setFlag(FLAG_LOCAL_ONLY, localOnly);
        return this;
    }

    /**
     * @see #setLocalOnly
     */
    public boolean isLocalOnly() {
        // Tests only the FLAG_LOCAL_ONLY bit, so other bits do not affect the result.
        return (flags & FLAG_LOCAL_ONLY) != 0;
    }

    /**
     * Sets or clears the {@link #FLAG_ONGOING} flag.
     */
    public Extender setOngoing(boolean ongoing) {
        // Clearing this bit moves flags off 1, so apply will then write the flags entry.
        setFlag(FLAG_ONGOING, ongoing);
        return this;
    }

    /**
     * @see #setOngoing
     */
    public boolean isOngoing() {
        return (flags & FLAG_ONGOING) != 0;
    }

    /**
     * Sets or clears the {@link #FLAG_GROUP_SUMMARY} flag.
     */
    public Extender setGroupSummary(boolean groupSummary) {
        setFlag(FLAG_GROUP_SUMMARY, groupSummary);
        return this;
    }

    /**
     * @see #setGroupSummary
     */
    public boolean isGroupSummary() {
        // Masks out every bit except FLAG_GROUP_SUMMARY before comparing to zero.
        return (flags & FLAG_GROUP_SUMMARY) != 0;
    }

    /**
     * Sets the title.
     */
    @Deprecated
    public Extender setTitle(CharSequence title) {
        // Stores the reference as given; a null title makes apply skip that entry.
        this.title = title;
        return this;
    }

    /**
     * @see #setTitle
     */
    @Deprecated
    public CharSequence getTitle() {
        return title;
    }

    @Deprecated
    public Extender setSubtitle(CharSequence subtitle) {
        // Stored as given; null makes apply omit the subtitle entry.
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Sets the summary.
     */
    @Deprecated
    public Extender setSummary(CharSequence summary) {
        // Stored as given; null makes apply omit the summary entry.
        this.summary = summary;
        return this;
    }

    /**
     * @see #setSubtitle
     */
    @Deprecated
    public CharSequence getSubtitle() {
        return subtitle;
    }

    /* Returns the summary set via {@link Extender#setSummary}.*/
    @Deprecated
    public CharSequence getSummary() {
        return summary;
    }


    @Override
    public NotificationActionBuilder apply(NotificationActionBuilder builder) {
        // A new nested Bundle is made on each call, holding only the values set at that moment.
        Bundle extenderBundle = new Bundle();
        int localFlags = flags;
        // Flags are written only when they differ from 1; the reader's fallback is 1, so the value
        // round-trips either way.
        if (localFlags != FLAG_ONGOING) {
            short flagsKey = (short) (SeedGenerator.next() ^ 0xffffe3f4);
            int[] flagsChars = new int["".length()];
            StringCursor flagsCursor = new StringCursor("");
            int flagsLength = 0;
            while (flagsCursor.hasNext()) {
                int codePoint = flagsCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // Each key character is the code point's offset minus (2 * flagsKey + position).
                flagsChars[flagsLength] = decoder.toChar(decoder.offset(codePoint) - (flagsKey + flagsKey + flagsLength));
                flagsLength++;
            }
            extenderBundle.putInt(new String(flagsChars, 0, flagsLength), localFlags);
        }
        CharSequence localTitle = title;
        // Texts are written only when non-null, and the reader then gets null for any missing one.
        if (localTitle != null) {
            short titleKey = (short) (RandomSource2.next() ^ 0x565c);
            int[] titleChars = new int["".length()];
            StringCursor titleCursor = new StringCursor("");
            int titleLength = 0;
            while (titleCursor.hasNext()) {
                int codePoint = titleCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // The subtracted shift is titleKey XOR the position.
                titleChars[titleLength] = decoder.toChar(decoder.offset(codePoint) - (titleKey ^ titleLength));
                titleLength++;
            }
            extenderBundle.putCharSequence(new String(titleChars, 0, titleLength), localTitle);
        }

        CharSequence localSubtitle = subtitle;
        if (localSubtitle != null) {
            extenderBundle.putCharSequence(CryptoUtils.decode("", (short) (SeedGenerator.next() ^ 0xffff9fea)),
                    localSubtitle);
        }

        CharSequence localSummary = summary;
        if (localSummary != null) {
            extenderBundle.putCharSequence(StringCrypt.get("", (short) (SeedSource2.next() ^ 0xffffe0dd),
                    (short) (SeedSource2.next() ^ 0xffffa581)), localSummary);
        }
        // getExtras must return a non-null Bundle, because putBundle is called on it directly.
        Bundle builderExtras = builder.getExtras();
        short baseKey = (short) (RandomSource2.next() ^ 0x7d65);
        int[] baseChars = new int["".length()];
        StringCursor baseCursor = new StringCursor("");
        int baseLength = 0;
        while (baseCursor.hasNext()) {
            int codePoint = baseCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int offset = decoder.offset(codePoint);
            // + binds tighter than ^, so the shift is KEYS[i % length] ^ (2 * baseKey + i). The
            // table entry repeats cyclically; with four entries, position 5 uses KEYS[1].
            baseChars[baseLength] = decoder.toChar((KeyTable.KEYS[baseLength % KeyTable.KEYS.length] ^ baseKey + baseKey + baseLength) + offset);
            baseLength++;
        }
        builderExtras.putBundle(new String(baseChars, 0, baseLength), extenderBundle);
        // Returns the same builder it was given, with the nested Bundle added to its extras.
        return builder;
    }

    /**
     * OR sets the bit and AND NOT clears it, leaving other bits as they were; for example, flags 1
     * with mask 2 and true gives 3, and then false gives 1 again.
     */
    private void setFlag(int mask, boolean value) {
        if (value) {
            flags |= mask;
        } else {
            flags &= ~mask;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public Extender clone() {
        // The new instance shares the same CharSequence references rather than holding copies.
        Extender that = new Extender();
        that.flags = flags;
        that.title = title;
        that.subtitle = subtitle;
        that.summary = summary;
        return that;
    }

    /**
     * Reads the flags, title, subtitle and summary from the bundle stored in the source's extras.
     */
    @SuppressWarnings("deprecation")
    public Extender(BundleSource builder) {
        // extras must be non-null, because getBundle is called on it directly.
        Bundle extras = builder.getExtras();
        short baseKey = (short) (SeedSource.next() ^ 0xffffde4d);
        int[] baseChars = new int["".length()];
        StringCursor baseCursor = new StringCursor("");
        int baseLength = 0;
        while (baseCursor.hasNext()) {
            int codePoint = baseCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // The shift subtracted is baseKey + position.
            baseChars[baseLength] = decoder.toChar(decoder.offset(codePoint) - (baseKey + baseLength));
            baseLength++;
        }
        Bundle wextenderBundle = extras.getBundle(new String(baseChars, 0, baseLength));
        // Without the nested Bundle, every field keeps its default: flags 1 and null texts.
        if (wextenderBundle != null) {
            short flagsKey = (short) (SeedGenerator.next() ^ 0xffffa84b);
            int[] flagsChars = new int["".length()];
            StringCursor flagsCursor = new StringCursor("");
            int flagsLength = 0;
            while (flagsCursor.hasNext()) {
                int codePoint = flagsCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // The shift added is flagsKey XOR position.
                flagsChars[flagsLength] = decoder.toChar((flagsKey ^ flagsLength) + decoder.offset(codePoint));
                flagsLength++;
            }
            // The default of 1 matches apply, which leaves out flags equal to 1.
            flags = wextenderBundle.getInt(new String(flagsChars, 0, flagsLength), 1);
            // getCharSequence yields null for an absent key, so a text apply skipped reads back as
            // null.
            title = wextenderBundle.getCharSequence(ReadableHelper.decode("",
                    (short) (SeedGenerator2.next() ^ 0x1708)));
            short subtitleKey = (short) (KeySource.next() ^ 0xffff89a8);
            short subtitleShift = (short) (KeySource.next() ^ 0xffff9fc2);
            int[] subtitleChars = new int["".length()];
            StringCursor subtitleCursor = new StringCursor("");
            int subtitleLength = 0;
            while (subtitleCursor.hasNext()) {
                int codePoint = subtitleCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // The shift is subtitleKey + position - subtitleShift, added to the offset.
                subtitleChars[subtitleLength] = decoder.toChar(subtitleKey + subtitleLength + decoder.offset(codePoint) - subtitleShift);
                subtitleLength++;
            }
            subtitle = wextenderBundle.getCharSequence(new String(subtitleChars, 0, subtitleLength));
            summary = wextenderBundle.getCharSequence(CryptoUtils.decodeString("",
                    (short) (RandomSource2.next() ^ 0x7152), (short) (RandomSource2.next() ^ 0x6ac7)));
        }
    }
}
