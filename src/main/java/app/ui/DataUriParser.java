/*
 * Accepts text taken from a Result5 only when it starts with one of four accepted prefixes, and
 * turns it into a QueryPattern. parse tests the prefixes in turn and returns null when none
 * matches. It then reads two named parameters through parseQuery and splits everything after the
 * first four characters on commas. Each entry goes through addPair, so index i of the values list
 * matches index i of the extras list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class DataUriParser
extends UrlParser {
    /**
     * Splits one entry at its first semicolon (code 59). The part before it becomes the value. The
     * part after it becomes the extra only when it starts with the decoded marker, and then its
     * first four characters are dropped; otherwise the extra is null. Each call adds exactly one
     * element to each list, so the two lists stay parallel, and an entry with no semicolon adds
     * itself and null.
     */
    public static void addPair(Collection<String> values, Collection<String> extras, String entry) {
        int separator = entry.indexOf(59);
        if (separator < 0) {
            values.add(entry);
            extras.add(null);
            return;
        }
        values.add(entry.substring(0, separator));
        String rest = entry.substring(separator + 1);
        String extra = rest.startsWith(ReflectionUtils2.decode("", (short)(SeedGenerator2.value() ^ 0x5808), (short)(SeedGenerator2.value() ^ 0x22E4))) ? rest.substring(4) : null;
        extras.add(extra);
    }

    @Override
    public QueryPattern parse(Result5 result) {
        String text = DataUriParser.pathOf(result);
        boolean matched = text.startsWith(CacheUtils.decodeString("", (short)(SeededRandom.value() ^ 0xFFFFE87F)));
        String firstValue = null;
        if (!matched) {
            // Check the other accepted prefixes in turn
            short base = (short)(SeedGenerator.value() ^ 0xFFFFB5B6);
            short step = (short)(SeedGenerator.value() ^ 0xFFFFAC35);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (StringHelper.keyTable[length % StringHelper.keyTable.length] ^ length * step + base));
                length++;
            }
            // Each later check runs only when every earlier prefix failed; a match on any of them
            // goes straight on to the query parsing.
            if (!text.startsWith(new String(codePoints, 0, length))) {
                short shift = (short)(SeededRandom.value() ^ 0xFFFFE92D);
                int[] altCodePoints = new int["".length()];
                CodePointReader altReader = new CodePointReader("");
                int altLength = 0;
                while (altReader.hasNext()) {
                    int codePoint = altReader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    altCodePoints[altLength] = mapper.fromValue(shift + shift + shift + altLength + mapper.toValue(codePoint));
                    altLength++;
                }
                if (!text.startsWith(new String(altCodePoints, 0, altLength))) {
                    short lastBase = (short)(SeedSource.value() ^ 0xFFFF81E8);
                    short lastStep = (short)(SeedSource.value() ^ 0xFFFFFFBD);
                    int[] lastCodePoints = new int["".length()];
                    CodePointReader lastReader = new CodePointReader("");
                    int lastLength = 0;
                    while (lastReader.hasNext()) {
                        int codePoint = lastReader.nextCodePoint();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        lastCodePoints[lastLength] = mapper.fromValue((lastLength * lastStep ^ lastBase) + mapper.toValue(codePoint));
                        lastLength++;
                    }
                    if (!text.startsWith(new String(lastCodePoints, 0, lastLength))) {
                        // None of the four prefixes matched, so this parser does not handle the
                        // text.
                        return null;
                    }
                }
            }
        }
        Map<String, String> params = DataUriParser.parseQuery(text);
        boolean hasQuery;
        String secondValue;
        // Both parameter values stay null when parseQuery returns null or an empty map. hasQuery
        // records whether a query was found, which decides where the entries end below.
        if (params != null && !params.isEmpty()) {
            // Decode the name of the first looked-up parameter
            short base = (short)(RandomSource2.value() ^ 0x659F);
            short offset = (short)(RandomSource2.value() ^ 0x2383);
            int[] keyCodePoints = new int["".length()];
            CodePointReader keyReader = new CodePointReader("");
            int keyLength = 0;
            while (keyReader.hasNext()) {
                int codePoint = keyReader.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                keyCodePoints[keyLength] = mapper.fromValue(mapper.toValue(codePoint) - (base + keyLength) - offset);
                keyLength++;
            }
            firstValue = params.get(new String(keyCodePoints, 0, keyLength));
            secondValue = params.get(TextDecoder.decode("", (short)(SeedGenerator2.value() ^ 0x6B4E)));
            hasQuery = true;
        } else {
            hasQuery = false;
            secondValue = null;
        }
        // Searches for a question mark (code 63) from index 4, skipping the prefix. The entries
        // stop there only when a non-empty query was parsed; otherwise the rest of the text,
        // including any question mark, counts as entries.
        int queryStart = text.indexOf(63, 4);
        String entries;
        if (queryStart >= 0 && hasQuery) {
            entries = text.substring(4, queryStart);
        } else {
            entries = text.substring(4);
        }
        ArrayList<String> values = new ArrayList<String>(1);
        ArrayList<String> extras = new ArrayList<String>(1);
        // last holds the index of the previous comma and starts at -1, so the first segment begins
        // at index 0.
        int last = -1;
        int start;
        // Split the entries on commas
        while (true) {
            start = last + 1;
            int comma = entries.indexOf(44, start);
            // indexOf from last + 1 returns either -1 or a position after last, so the loop ends
            // only when no comma remains.
            if (comma <= last) {
                break;
            }
            DataUriParser.addPair(values, extras, entries.substring(start, comma));
            last = comma;
        }
        // The text after the last comma, or the whole string when it has no comma, is always
        // added. An empty entries string therefore still yields one value, and "a,b" adds "a" in
        // the loop and "b" here.
        DataUriParser.addPair(values, extras, entries.substring(start));
        return new QueryPattern(values.toArray(EMPTY_ARRAY), extras.toArray(EMPTY_ARRAY), firstValue, secondValue);
    }
}
