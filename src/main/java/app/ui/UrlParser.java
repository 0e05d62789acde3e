/*
 * Turns a Result5 into a TextDescriptor by trying each parser in a fixed static list, in order. It
 * returns the first non-null result, or a NamedValue5 of the raw path when none matches. The
 * static helpers split query strings into URL-decoded name/value pairs, extract and unescape
 * values that lie between a marker and an unescaped end character, and test substrings against
 * keyPattern. The parser list and all patterns are built once in the static initializer.
 */
package app.ui;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class UrlParser {
    public static final String decoded;
    public static final UrlParser[] parsers;
    public static final Pattern keyPattern;
    public static final Pattern splitPattern;
    public static final Pattern pairPattern;
    public static final String[] emptyStrings;

    public abstract TextDescriptor tryParse(Result5 result);

    static {
        // decode the obfuscated literal code point by code point
        short base = (short) (SeedGenerator.next() ^ 0xffffbe13);
        short step = (short) (SeedGenerator.next() ^ 0xffff9d89);
        int[] codePoints = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int count = 0;
        while (it.hasNext()) {
            int cp = it.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(cp);
            codePoints[count] = decoder.fromRaw(decoder.rawValue(cp) - (count * step ^ base));
            count++;
        }
        decoded = new String(codePoints, 0, count);
        // Order matters: parse returns the first match, so an earlier parser wins over any later
        // one that would also accept the same input.
        parsers = new UrlParser[]{
                new ResolveRequestResolver(),
                new PortParser(),
                new ResultParser2(),
                new CameraParser(),
                new NamedValueParser(),
                new RequestParser(),
                new ResolveParser(),
                new Result5Parser(),
                new NameParser(),
                new PrefixParser(),
                new DataUriParser(),
                new ParserB(),
                new ParserC(),
                new Named4Parser(),
                new PrefixedNameParser(),
                new UriParser2(),
                new TokenValidator(),
                new HostParser(),
                new PropertyParser(),
                new IdCardParser(),
        };
        // keyPattern backs matchesRange and matchesWhole, splitPattern separates query pairs and
        // pairPattern splits one pair into name and value.
        keyPattern = Pattern.compile(DigestHelper.decodeWithOffset("", (short) (RandomSource2.next() ^ 0x9c9),
                (short) (RandomSource2.next() ^ 0x2588)));
        short offset = (short) (SeedGenerator2.next() ^ 0x398);
        int[] splitCodePoints = new int["".length()];
        CodePointIterator splitIt = new CodePointIterator("");
        int splitCount = 0;
        while (splitIt.hasNext()) {
            int cp = splitIt.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(cp);
            // Each code point is shifted back by offset plus its index.
            splitCodePoints[splitCount] = decoder.fromRaw(decoder.rawValue(cp) - (offset + splitCount));
            splitCount++;
        }
        splitPattern = Pattern.compile(new String(splitCodePoints, 0, splitCount));
        pairPattern = Pattern.compile(StringDecoder.decode("", (short) (RandomSource2.next() ^ 0x4dcb)));
        // Zero-length array given to toArray so the result is typed String[].
        emptyStrings = new String[0];
    }

    /**
     * Every line is preceded by a newline, so non-empty output starts with '\n'; a null array
     * leaves sb untouched.
     */
    public static void appendLines(String[] lines, StringBuilder sb) {
        if (lines != null) {
            for (String line : lines) {
                sb.append('\n').append(line);
            }
        }
    }

    public static void appendLine(String line, StringBuilder sb) {
        if (line != null) {
            sb.append('\n').append(line);
        }
    }

    public static String pathOf(Result5 text) {
        String path = text.rawPath();
        // When the path starts with the decoded prefix, only its first character is removed.
        return path.startsWith(CryptoUtils.decode("", (short) (SeedGenerator2.next() ^ 0x6332))) ? path.substring(1) : path;
    }

    public static boolean matchesRange(CharSequence value, int start, int length) {
        // Tests the window from start to start+length. Null, a non-positive length or a window
        // running past the end yield false instead of throwing. Example: for "abcdef", start 2 and
        // length 3 test "cde", while length 5 fails because 6 < 7.
        return value != null && length > 0 && value.length() >= length + start && keyPattern.matcher(value.subSequence(start, start + length)).matches();
    }

    public static boolean matchesWhole(CharSequence value, int length) {
        // Length must equal the whole value's length, and then the entire value must match.
        return value != null && length > 0 && length == value.length() && keyPattern.matcher(value).matches();
    }

    public static Map<String, String> parseQuery(String rest) {
        // Only the text after the first '?' is read. No '?' gives null, whereas a bare trailing
        // '?' gives an empty map because the single empty piece has no separator.
        int end = rest.indexOf('?');
        if (end < 0) {
            return null;
        }
        Map<String, String> result = new HashMap<>(3);
        String[] pairs = splitPattern.split(rest.substring(end + 1));
        // A repeated name keeps its last value because put overwrites.
        for (String pair : pairs) {
            parsePair(pair, result);
        }
        return result;
    }

    public static TextDescriptor parse(Result5 text) {
        for (UrlParser parser : parsers) {
            TextDescriptor value = parser.tryParse(text);
            if (value != null) {
                return value;
            }
        }
        // Fallback when no parser accepts the input.
        return new NamedValue5(text.rawPath(), null);
    }

    /**
     * Returns only the first extracted value, or null when none was found.
     */
    public static String firstValue(String param, String body, char escapeChar, boolean trim) {
        String[] values = splitValues(param, body, escapeChar, trim);
        return values == null ? null : values[0];
    }

    /**
     * For each occurrence of param, takes the text after it up to the next escapeChar not preceded
     * by an odd run of backslashes. Example: param N:, end char ';' and body N:a\;b;N:; give "a;b"
     * after unescaping; the second value is empty and skipped, so the result is ["a;b"].
     */
    public static String[] splitValues(String param,
                                       String body,
                                       char escapeChar,
                                       boolean trim) {

        List<String> result = null;
        int searchFrom = 0;
        int length = body.length();

        OUTER:
        while (searchFrom < length) {
            int start = body.indexOf(param, searchFrom);
            if (start < 0) {
                break;
            }
            int end = start + param.length();
            searchFrom = end;

            do {
                int escIx = body.indexOf(escapeChar, searchFrom);
                // With no end marker left, the open value is discarded and the whole search stops.
                if (escIx < 0) {
                    searchFrom = body.length();
                    continue OUTER;
                }
                int escCount = countBackslashes(body, escIx);
                // An odd run means the marker itself is escaped; an even run means the backslashes
                // only escape each other.
                if (escCount % 2 != 0) {
                    // escaped end marker, keep searching
                    searchFrom = escIx + 1;
                    continue;
                }
                if (result == null) {
                    result = new ArrayList<>(3);
                }
                String escapedValue = body.substring(end, escIx);
                String unescapedValue = unescape(escapedValue);
                String trimmedValue = trim ? unescapedValue.trim() : unescapedValue;
                if (!trimmedValue.isEmpty()) {
                    //skip empty values
                    result.add(trimmedValue);
                }
                //continue searching after the end marker
                searchFrom = escIx + 1;
                break;
            } while (true);
        }
        // Returns null rather than an empty array when nothing non-empty was found.
        return result == null || result.isEmpty() ? null : result.toArray(emptyStrings);
    }

    public static void parsePair(CharSequence pair, Map<String, String> result) {
        // Limit 2 splits at the first separator only, so the value may itself contain the
        // separator.
        String[] nameValue = pairPattern.split(pair, 2);
        if (nameValue.length == 2) {
            String key = nameValue[0];
            String value = nameValue[1];
            try {
                // URLDecoder throws IllegalArgumentException on malformed percent escapes, and
                // such a pair is left out of the map.
                result.put(key, decodeUrl(value));
            } catch (IllegalArgumentException ignored) {}
        }
    }

    /**
     * Null stays null instead of becoming a one-element array that holds null.
     */
    public static String[] wrapArray(String value) {
        return value == null ? null : new String[]{value};
    }

    /**
     * Counts consecutive backslashes directly before index before, scanning leftwards. Example:
     * body a\\; with before 3 gives 2, stopping at 'a'.
     */
    public static int countBackslashes(CharSequence body, int before) {
        int result = 0;
        for (int position = before - 1; position >= 0; position--) {
            if (body.charAt(position) == '\\') {
                result++;
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Returns 0 to 15 for a hex digit of either case and -1 otherwise; for example, 'c' gives 12.
     */
    public static int hexValue(char hexDigit) {
        if (hexDigit >= '0' && hexDigit <= '9') {
            return hexDigit - '0';
        }
        if (hexDigit >= 'a' && hexDigit <= 'f') {
            return hexDigit - 'a' + 10;
        }
        if (hexDigit >= 'A' && hexDigit <= 'F') {
            return hexDigit - 'A' + 10;
        }
        return -1;
    }

    public static String decodeUrl(String data) {
        // The charset name is computed on every call; URLDecoder also turns '+' into a space.
        String charset = TextDecoder.decode("", (short) (RandomSource2.next() ^ 0x1424),
                (short) (RandomSource2.next() ^ 0x1dc5));
        try {
            return URLDecoder.decode(data, charset);
        } catch (UnsupportedEncodingException e) {
            // Rethrown as IllegalStateException, which parsePair's IllegalArgumentException catch
            // does not swallow.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drops each unescaped backslash and keeps the next character literally. So x\;y becomes x;y,
     * two backslashes become one, and a lone trailing backslash is dropped.
     */
    public static String unescape(String body) {
        int start = body.indexOf('\\');
        if (start < 0) {
            return body;
        }
        int length = body.length();
        // Capacity is length-1 because at least one backslash is removed.
        StringBuilder sb = new StringBuilder(length - 1);
        // Copies everything before the first backslash in one step.
        sb.append(body.toCharArray(), 0, start);
        boolean escaped = false;
        for (int i = start; i < length; i++) {
            char c = body.charAt(i);
            if (!escaped && c == '\\') {
                escaped = true;
                continue;
            }
            sb.append(c);
            escaped = false;
        }
        return sb.toString();
    }
}
