/*
 * Validates and normalizes URL-like text taken from a query. Four regular expressions are compiled
 * once, when the class loads. parse takes the path from the decoder. If the path starts with
 * either of two prefixes, it returns the text after them. Otherwise it returns the trimmed text
 * only when looksLikeUrl passes and isBlocked does not.
 */
package app.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UriParser2 extends UrlParser {
    public static final Pattern ALLOWED_PATTERN;
    public static final Pattern BLOCKED_PATTERN;
    public static final Pattern START_PATTERN;
    public static final Pattern ALT_START_PATTERN;

    static {
        // Each pattern source is rebuilt from character codes mixed with KeyTable.keys and a
        // per-position step, then compiled. A malformed source would make Pattern.compile throw
        // and fail class initialization.
        short allowedBase = (short) (SlotStore.value() ^ 0x1657);
        short allowedStep = (short) (SlotStore.value() ^ 0x13c8);
        int[] allowedChars = new int["".length()];
        CharCursor allowedCursor = new CharCursor("");
        int allowedCount = 0;
        while (allowedCursor.hasNext()) {
            int ch = allowedCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            allowedChars[allowedCount] = codec.encode(codec.decode(ch)
                    - (KeyTable.keys[allowedCount % KeyTable.keys.length] ^ allowedCount * allowedStep + allowedBase));
            allowedCount++;
        }
        ALLOWED_PATTERN = Pattern.compile(new String(allowedChars, 0, allowedCount));
        BLOCKED_PATTERN = Pattern.compile(RuntimeChecks.decode("", (short) (SeededRandom.value() ^ 0xffffeaa9)));
        START_PATTERN = Pattern.compile(DigestHelper.decodePair("", (short) (SlotStore.value() ^ 0x45de), (short) (SlotStore.value() ^ 0x6393)));
        short altBase = (short) (SlotStore.value() ^ 0x5d2a);
        short altOffset = (short) (SlotStore.value() ^ 0x3c9e);
        int[] altChars = new int["".length()];
        CharCursor altCursor = new CharCursor("");
        int altCount = 0;
        while (altCursor.hasNext()) {
            int ch = altCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            altChars[altCount] = codec.encode(codec.decode(ch) - (altBase + altCount) - altOffset);
            altCount++;
        }
        ALT_START_PATTERN = Pattern.compile(new String(altChars, 0, altCount));
    }

    public static boolean isBlocked(String str) {
        // Text is blocked when it fails to match ALLOWED_PATTERN as a whole (matches needs a full
        // match) or when BLOCKED_PATTERN occurs anywhere in it (find).
        return !ALLOWED_PATTERN.matcher(str).matches() || BLOCKED_PATTERN.matcher(str).find();
    }

    public static boolean looksLikeUrl(String str) {
        short base = (short) (SeedProvider.value() ^ 0xffffb074);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            chars[count] = codec.encode(base + count + codec.decode(ch));
            count++;
        }
        // Text containing the string built above is rejected before any pattern runs.
        if (str.contains(new String(chars, 0, count))) {
            return false;
        }
        Matcher matcher = START_PATTERN.matcher(str);
        // Requires the first match to begin at index 0, so the pattern has to occur as a prefix; a
        // match later in the text doesn't count.
        if (matcher.find() && matcher.start() == 0) {
            return true;
        }
        // If the first pattern fails, the alternate pattern gets the same prefix test.
        Matcher matcher2 = ALT_START_PATTERN.matcher(str);
        return matcher2.find() && matcher2.start() == 0;
    }

    @Override // app.ui.UrlParser
    public SchemeAndPath parse(Result5 queryDecoder) {
        String pathOf = UrlParser.pathOf(queryDecoder);
        // Either prefix is removed by dropping exactly four characters. The remaining text is
        // trimmed and returned without the looksLikeUrl or isBlocked checks.
        if (pathOf.startsWith(KeyTable.decodeLegacy("", (short) (SeedGenerator.value() ^ 0xffff8c59))) || pathOf.startsWith(AppInitializer.decodeRange("", (short) (SeedGenerator.value() ^ 0xffffb37f), (short) (SeedGenerator.value() ^ 0xffffe401)))) {
            return new SchemeAndPath(pathOf.substring(4).trim(), null);
        }
        String trim = pathOf.trim();
        // Returning null tells the caller that the trimmed path is not an acceptable URL.
        if (!looksLikeUrl(trim) || isBlocked(trim)) {
            return null;
        }
        return new SchemeAndPath(trim, null);
    }
}
