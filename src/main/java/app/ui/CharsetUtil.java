/*
 * Detects the character set of a byte array and names it. Class loading resolves three optional
 * charsets by name, leaving each null if it is unsupported, and records whether the legacy or the
 * third one equals the platform default. guessCharset first honors a CHARACTER_SET hint, then a
 * UTF-16 byte order mark. It then scans the bytes once, tracking whether they can still be UTF-8,
 * ISO-8859-1 or the legacy double-byte encoding, and picks among the candidates that survive.
 * decodeText maps that choice to a label string.
 */
package app.ui;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;

public final class CharsetUtil {
    public static final String primaryName;
    public static final String secondaryName;
    public static final Charset defaultCharset;
    public static final Charset legacyCharset;
    public static final Charset altCharset;
    public static final Charset thirdCharset;
    public static final boolean legacyIsDefault;

    static {
        // Each charset name below is rebuilt from code points: a key and the position index are
        // added to every code point before it is mapped back, and here the key is added three
        // times.
        short primaryKey = (short) (SlotStore.value() ^ 0x4438);
        int[] primaryCodes = new int["".length()];
        CodePointReader primaryReader = new CodePointReader("");
        int primaryCount = 0;
        while (primaryReader.hasNext()) {
            int codePoint = primaryReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            primaryCodes[primaryCount] = mapper.fromCode(
                    primaryKey + primaryKey + primaryKey + primaryCount + mapper.toCode(codePoint));
            primaryCount++;
        }
        primaryName = new String(primaryCodes, 0, primaryCount);
        secondaryName = DigestHelper.transform("", (short) (SeedSource.value() ^ 0xffffc043),
                (short) (SeedSource.value() ^ 0xffffae0e));
        // Captured once at class load; guessCharset falls back to it when no candidate survives.
        defaultCharset = Charset.defaultCharset();

        short legacyKey = (short) (SeedSource.value() ^ 0xfffffa52);
        short legacyOffset = (short) (SeedSource.value() ^ 0xffffdf0b);
        int[] legacyCodes = new int["".length()];
        CodePointReader legacyReader = new CodePointReader("");
        int legacyCount = 0;
        while (legacyReader.hasNext()) {
            int codePoint = legacyReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            legacyCodes[legacyCount] = mapper.fromCode(
                    mapper.toCode(codePoint) - (legacyKey + legacyCount) - legacyOffset);
            legacyCount++;
        }
        String legacyName = new String(legacyCodes, 0, legacyCount);
        Charset legacy;
        // An unsupported name yields null instead of failing class loading, and guessCharset then
        // never considers the legacy encoding.
        try {
            legacy = Charset.forName(legacyName);
        } catch (UnsupportedCharsetException exc) {
            legacy = null;
        }
        legacyCharset = legacy;

        short altKey = (short) (SeedProvider.value() ^ 0xffffdaf0);
        int[] altCodes = new int["".length()];
        CodePointReader altReader = new CodePointReader("");
        int altCount = 0;
        while (altReader.hasNext()) {
            int codePoint = altReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            altCodes[altCount] = mapper.fromCode(altKey + altCount + mapper.toCode(codePoint));
            altCount++;
        }
        String altName = new String(altCodes, 0, altCount);
        Charset fallback;
        try {
            fallback = Charset.forName(altName);
        } catch (UnsupportedCharsetException exc) {
            fallback = null;
        }
        altCharset = fallback;

        Charset other = null;
        try {
            other = Charset.forName(StringCrypt.unmask("", (short) (0x46b4 ^ SlotStore.value())));
        } catch (UnsupportedCharsetException exc) {
            other = null;
        }
        thirdCharset = other;

        // Set when either the legacy or the third charset equals the platform default. Valid
        // legacy text is then accepted without needing a run of three legacy characters.
        Charset curLegacy = legacyCharset;
        boolean legacyIsDef = false;
        if (curLegacy != null) {
            Charset defaultCharset2 = Charset.defaultCharset();
            if (curLegacy.equals(defaultCharset2)) {
                legacyIsDef = true;
            }
        }
        if (thirdCharset != null) {
            Charset defaultCharset3 = Charset.defaultCharset();
            if (thirdCharset.equals(defaultCharset3)) {
                legacyIsDef = true;
            }
        }
        legacyIsDefault = legacyIsDef;
    }

    public static String decodeText(byte[] bytes, Map<DecodeHint, ?> hints) {
        // Only four outcomes are told apart; any other detected charset is labelled by its
        // canonical name.
        Charset charset = guessCharset(bytes, hints);
        if (charset.equals(legacyCharset)) {
            return AppInitializer.decrypt("",
                    (short) (0xffffc6fc ^ SeedSource.value()), (short) (SeedSource.value() ^ 0xffffac01));
        } else if (charset.equals(StandardCharsets.UTF_8)) {
            return DigestHelper.digest("", (short) (PcgRandom.value() ^ 0xffffafe0), (short) (0xffff8271 ^ PcgRandom.value()));
        } else if (charset.equals(StandardCharsets.ISO_8859_1)) {
            return StringCrypt.decode("", (short) (0xfffff885 ^ PcgRandom.value()));
        } else {
            return charset.name();
        }
    }

    public static Charset guessCharset(byte[] bytes, Map<DecodeHint, ?> hints) {
        if (hints != null) {
            DecodeHint decodeHint = DecodeHint.CHARACTER_SET;
            if (hints.containsKey(decodeHint)) {
                // A hint overrides detection entirely, and the hint value's toString must be a
                // name that Charset.forName accepts.
                return Charset.forName(hints.get(decodeHint).toString());
            }
        }
        boolean canBeIso88591 = true;
        // Bytes FE FF or FF FE at the start mark UTF-16; inputs of two bytes or fewer skip this
        // test.
        if (bytes.length > 2) {
            int first = bytes[0];
            if ((first == -2 && bytes[1] == -1) || (first == -1 && bytes[1] == -2)) {
                return StandardCharsets.UTF_16;
            }
        }
        int length = bytes.length;
        boolean canBeLegacy = legacyCharset != null;
        // EF BB BF at the start is the UTF-8 byte order mark; it counts only when at least one
        // more byte follows it.
        boolean utf8Bom = bytes.length > 3 && bytes[0] == -17 && bytes[1] == -69 && bytes[2] == -65;
        int utf8BytesLeft = 0;
        int utf2BytesChars = 0;
        int utf4BytesChars = 0;
        int utf3BytesChars = 0;
        int legacyBytesLeft = 0;
        int legacyMaxDoubleRun = 0;
        int legacyMaxSingleRun = 0;
        int legacySingleByteChars = 0;
        int legacyCurSingleRun = 0;
        int legacyCurDoubleRun = 0;
        int isoHighChars = 0;
        boolean canBeUtf8 = true;
        // The scan stops early once all three candidates have been ruled out.
        for (int index = 0; index < length && (canBeIso88591 || canBeLegacy || canBeUtf8); index++) {
            int value = bytes[index] & 255;
            if (canBeUtf8) {
                // Inside a multi-byte sequence, each following byte only needs its high bit set; a
                // byte below 128 rules out UTF-8.
                if (utf8BytesLeft > 0) {
                    if ((bytes[index] & 128) != 0) {
                        utf8BytesLeft--;
                    } else {
                        canBeUtf8 = false;
                    }
                } else if ((bytes[index] & 128) != 0) {
                    // A lead byte of the form 110xxxxx expects one continuation byte, 1110xxxx
                    // expects two and 11110xxx expects three. 11111xxx and a lone 10xxxxxx are
                    // rejected. For example, C3 A9 sets one pending byte and counts one two-byte
                    // character.
                    if ((bytes[index] & 64) != 0) {
                        int bytesLeftFor2 = utf8BytesLeft + 1;
                        if ((bytes[index] & 32) == 0) {
                            utf2BytesChars++;
                            utf8BytesLeft = bytesLeftFor2;
                        } else {
                            int bytesLeftFor3 = utf8BytesLeft + 2;
                            if ((bytes[index] & 16) != 0) {
                                utf8BytesLeft += 3;
                                if ((bytes[index] & 8) == 0) {
                                    utf4BytesChars++;
                                } else {
                                    canBeUtf8 = false;
                                }
                            } else {
                                utf3BytesChars++;
                                utf8BytesLeft = bytesLeftFor3;
                            }
                        }
                    } else {
                        canBeUtf8 = false;
                    }
                }
            }
            if (canBeIso88591) {
                // Bytes 128 to 159 are control codes in ISO-8859-1 and rule it out. Bytes 160 to
                // 191, 215 and 247 are counted as high characters for the final comparison.
                if (value > 127 && value < 160) {
                    canBeIso88591 = false;
                } else if (value > 159 && (value < 192 || value == 215 || value == 247)) {
                    isoHighChars++;
                }
            }
            if (canBeLegacy) {
                // A pending trail byte must lie in 64 to 252 and must not be 127.
                if (legacyBytesLeft > 0) {
                    if (value < 64 || value == 127 || value > 252) {
                        canBeLegacy = false;
                    } else {
                        legacyBytesLeft--;
                    }
                } else if (value != 128 && value != 160 && value <= 239) {
                    if (value <= 160 || value >= 224) {
                        if (value > 127) {
                            legacyBytesLeft++;
                            legacyCurDoubleRun++;
                            if (legacyCurDoubleRun > legacyMaxDoubleRun) {
                                legacyMaxDoubleRun = legacyCurDoubleRun;
                            }
                        } else {
                            legacyCurDoubleRun = 0;
                        }
                        legacyCurSingleRun = 0;
                    } else {
                        legacySingleByteChars++;
                        legacyCurSingleRun++;
                        if (legacyCurSingleRun > legacyMaxSingleRun) {
                            legacyMaxSingleRun = legacyCurSingleRun;
                        }
                        legacyCurDoubleRun = 0;
                    }
                } else {
                    canBeLegacy = false;
                }
            }
        }
        // A sequence still unfinished at the end of the input disqualifies that encoding.
        if (canBeUtf8 && utf8BytesLeft > 0) {
            canBeUtf8 = false;
        }
        if (canBeLegacy && legacyBytesLeft > 0) {
            canBeLegacy = false;
        }
        // Valid UTF-8 wins only with a byte order mark or at least one multi-byte character, so
        // plain ASCII falls through.
        if (canBeUtf8 && (utf8Bom || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
            return StandardCharsets.UTF_8;
        }
        // Legacy is returned outright when it is still valid and either legacyIsDefault is set or
        // a run of at least three single or double legacy characters was seen. Otherwise, if
        // ISO-8859-1 and legacy are not both possible, ISO-8859-1 is chosen if valid, then legacy,
        // then UTF-8, then the platform default. When both are possible, ISO-8859-1 wins unless
        // exactly two single-byte legacy characters appear and are adjacent, or high characters
        // reach a tenth of the length. For example, "abc" gives 0 * 10 < 3, so ISO-8859-1 is
        // chosen.
        if (!canBeLegacy || !(legacyIsDefault || legacyMaxSingleRun >= 3 || legacyMaxDoubleRun >= 3)) {
            return (!canBeIso88591 || !canBeLegacy) ? canBeIso88591 ? StandardCharsets.ISO_8859_1 : canBeLegacy ? legacyCharset : canBeUtf8 ? StandardCharsets.UTF_8 : defaultCharset : ((legacyMaxSingleRun != 2 || legacySingleByteChars != 2) && (isoHighChars * 10) < length) ? StandardCharsets.ISO_8859_1 : legacyCharset;
        }
        return legacyCharset;
    }
}
