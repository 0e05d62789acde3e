/*
 * Describes a scheme and path pair; the scheme is trimmed and, when it lacks a colon or
 * hasAuthority matches the text after it, prefixed before storage.
 */
package app.ui;

public final class SchemeAndPath extends TextDescriptor {
    public final String scheme;

    public final String path;

    public SchemeAndPath(String scheme, String str) {
        super(DescriptorKind.SCHEME);
        this.scheme = normalize(scheme);
        this.path = str;
    }

    /**
     * Text with a colon is returned trimmed unless hasAuthority matches what follows the colon;
     * otherwise a prefix built by the loop below is put in front.
     */
    public static String normalize(String s) {
        String trim = s.trim();
        int indexOf = trim.indexOf(58);
        if (indexOf >= 0 && !hasAuthority(trim, indexOf)) {
            return trim;
        }
        // Builds the default prefix from the encoded literal
        short key = (short) (ShortKeySource.getKey() ^ 0xffff97e6);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharCodec codec = CharCodec.forCodePoint(c);
            int decoded = codec.decode(c);
            codePoints[i] = codec.encode((CipherTable.key[i % CipherTable.key.length] ^ key + key + i) + decoded);
            i++;
        }
        return new String(codePoints, 0, i).concat(trim);
    }

    /**
     * Checks the span between the colon and the next slash, or the string end; for "host:8080/x"
     * the colon is at 4, so UrlParser.matchesRange sees offset 5 and length 4, the "8080".
     */
    public static boolean hasAuthority(String s, int start) {
        int offset = start + 1;
        int delim = s.indexOf(47, offset);
        return UrlParser.matchesRange(s, offset, (delim < 0 ? s.length() : delim) - offset);
    }

    @Override
    public String describe() {
        // The path goes first, then the scheme.
        StringBuilder builder = new StringBuilder(30);
        appendLine(this.path, builder);
        appendLine(this.scheme, builder);
        return builder.toString();
    }

    @Deprecated
    public boolean isSecure() {
        return UriParser2.isSecureScheme(this.scheme);
    }

    public String getScheme() {
        return this.scheme;
    }

    public String getPath() {
        return this.path;
    }
}
