/*
 * Splits a path that starts with either accepted prefix into a type segment and the text after the
 * colon. It returns null when neither prefix matches or no colon follows.
 */
package app.ui;

public final class PrefixedNameParser extends UrlParser {
    @Override
    public SchemeAndPath parse(Result5 parseResult) {
        String path = UrlParser.pathOf(parseResult);
        if (!path.startsWith(DigestHelper.decode("", (short) (SeededRandom.next() ^ 0xffffef21), (short) (SeededRandom.next() ^ 0xffffe03b)))) {
            // Decodes the alternative prefix character by character
            short seed = (short) (Seeds.next() ^ 0xffffb624);
            int[] decoded = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextCodePoint();
                CharMapper mapper = CharMapper.of(c);
                decoded[i] = mapper.toChar(mapper.toIndex(c) - (seed + i));
                i++;
            }
            String prefix = new String(decoded, 0, i);
            if (!path.startsWith(prefix)) {
                return null;
            }
        }
        // The search for ':' starts at index 6. For a colon at index 9, the type is characters 6
        // to 8 and the path is what follows; a colon at 6 gives a null type.
        int endPos = path.indexOf(58, 6);
        if (endPos < 0) {
            return null;
        }
        String type = endPos > 6 ? path.substring(6, endPos) : null;
        return new SchemeAndPath(path.substring(endPos + 1), type);
    }
}
