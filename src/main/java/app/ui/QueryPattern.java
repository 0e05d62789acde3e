/*
 * Describes a pattern made of prefixes with optional values, a path pattern and a query pattern.
 * describe joins the prefixes and both patterns through TextDescriptor helpers. buildPattern
 * produces the longer form, with separator texts built at run time.
 */
package app.ui;

public final class QueryPattern extends TextDescriptor {
    public final String[] prefixes;
    public final String[] values;
    public final String pathPattern;
    public final String queryPattern;

    /**
     * A single prefix and value are wrapped in one-element arrays, so buildPattern handles both
     * constructors the same way.
     */
    public QueryPattern(String prefix, String value, String pathPattern, String queryPattern) {
        super(DescriptorKind.PATTERN);
        this.prefixes = new String[] {prefix};
        this.values = new String[] {value};
        this.pathPattern = pathPattern;
        this.queryPattern = queryPattern;
    }

    /**
     * The arrays are stored as given. Any later change to them by the caller shows up in the built
     * pattern.
     */
    public QueryPattern(String[] prefixes, String[] values, String pathPattern, String queryPattern) {
        super(DescriptorKind.PATTERN);
        this.prefixes = prefixes;
        this.values = values;
        this.pathPattern = pathPattern;
        this.queryPattern = queryPattern;
    }

    @Override public String describe() {
        StringBuilder stringBuilder = new StringBuilder(100);

        appendAll(prefixes, stringBuilder);
        appendOne(pathPattern, stringBuilder);
        appendOne(queryPattern, stringBuilder);

        return stringBuilder.toString();
    }

    public String[] getPrefixes() {
        return prefixes;
    }

    /**
     * This returns the stored array itself, not a copy.
     */
    public String[] getValues() {
        return values;
    }

    public String getPathPattern() {
        return pathPattern;
    }

    public String getQueryPattern() {
        return queryPattern;
    }

    public String buildPattern() {
        StringBuilder stringBuilder = new StringBuilder(StringCrypt.decode("",
            (short) (SeedGenerator2.nextValue() ^ 0x57C8)));

        // The comma goes before every prefix except the first. For example, three prefixes give
        // two commas.
        boolean prefixesOmitDelimiter = true;
        for (int i = 0; i < prefixes.length; ++i) {
            if (prefixesOmitDelimiter) {
                prefixesOmitDelimiter = false;
            } else {
                stringBuilder.append(',');
            }

            stringBuilder.append(prefixes[i]);
            // A value is appended after its prefix, with a separator text between them. If values
            // is not null, it must be at least as long as prefixes, or the index fails. A null
            // values array or a null entry leaves that prefix bare.
            if (values != null && values[i] != null) {
                short key = (short) (KeySeed.nextValue() ^ 0xffff9ce5);
                short step = (short) (KeySeed.nextValue() ^ 0xffff9797);
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codePoints[length] = codec.encode(codec.decode(codePoint) - (length * step ^ key));
                    length++;
                }
                stringBuilder.append(new String(codePoints, 0, length))
                    .append(values[i]);
            }
        }

        boolean hasQueryPatterns = queryPattern != null;
        boolean hasPathPatterns = pathPattern != null;

        // The '?' is written once, and only if at least one of the two patterns is present.
        if (hasQueryPatterns || hasPathPatterns) {
            stringBuilder.append('?');
        }

        // For example, prefixes {a, b} with values {x, null}, no query pattern and path pattern p
        // give the start text, a, the separator, x, then ",b", then '?', the path label and p.
        if (hasQueryPatterns) {
            short offset = (short) (MaskSeed.nextValue() ^ 0xffffe9b6);
            short shift = (short) (MaskSeed.nextValue() ^ 0xffff97aa);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.encode(codec.decode(codePoint) - (offset + length) + shift);
                length++;
            }
            stringBuilder.append(new String(codePoints, 0, length))
                .append(queryPattern);
        }

        if (hasPathPatterns) {
            // The '&' appears only when both patterns are present, with the query pattern before
            // the path pattern.
            if (hasQueryPatterns) {
                stringBuilder.append('&');
            }
            stringBuilder.append(StringCrypt.reveal("",
                (short) (KeySeed.nextValue() ^ 0xffffa7b1)))
                .append(pathPattern);
        }

        return stringBuilder.toString();
    }
}
