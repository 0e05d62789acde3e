/*
 * Holds four strings (key, host, type, token) behind the MenuEntryBuilder getters. equals accepts
 * any MenuEntryBuilder and compares the four values through its getters. hashCode mixes the same
 * four fields, so equal objects get the same hash. toString joins the fields with decoded label
 * text between them.
 */
package app.ui;

public final class QuadKey
extends MenuEntryBuilder {
    public final String key;
    public final String host;
    public final String type;
    public final String token;

    /**
     * Ignores the EmptyStub2 argument and delegates to the four-argument constructor.
     */
    public QuadKey(String key, String host, String type, String token, EmptyStub2 emptyStub2) {
        this(key, host, type, token);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MenuEntryBuilder)) return false;
        MenuEntryBuilder menuEntryBuilder = (MenuEntryBuilder)object;
        // Calls equals on this object's own fields, so a null field here throws
        // NullPointerException, while a null returned by the other object's getter just gives
        // false.
        if (!this.key.equals(menuEntryBuilder.getKey())) return false;
        if (!this.host.equals(menuEntryBuilder.getHost())) return false;
        if (!this.type.equals(menuEntryBuilder.getType())) return false;
        if (!this.token.equals(menuEntryBuilder.getToken())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash in turn: the running value is multiplied by 1000003 and then
        // XORed with the next hash. The key's hash is first XORed with 0xF4243, which is 1000003
        // in hexadecimal.
        return (((this.key.hashCode() ^ 0xF4243) * 1000003 ^ this.host.hashCode()) * 1000003 ^ this.type.hashCode()) * 1000003 ^ this.token.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(AppInitializer.decode("", (short)(Constants.value() ^ 0x5BE6), (short)(Constants.value() ^ 0x6951))).append(this.key);
        // Decode the text placed after the key
        short base = (short)(RandomSource2.value() ^ 0x7CCA);
        short offset = (short)(RandomSource2.value() ^ 0x22E1);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (base + length) + offset);
            length++;
        }
        // The output so far is: decoded lead text, key, decoded text, host, decoded text, type.
        StringBuilder withType = builder.append(new String(codePoints, 0, length)).append(this.host).append(StringHelper.decrypt("", (short)(SeedGenerator2.value() ^ 0x33DE))).append(this.type);
        // Decode the text placed after the type
        short mask = (short)(RandomSource2.value() ^ 0x472D);
        int[] suffixCodePoints = new int["".length()];
        CodePointReader suffixReader = new CodePointReader("");
        int suffixLength = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            suffixCodePoints[suffixLength] = mapper.fromValue((mask ^ suffixLength) + mapper.toValue(codePoint));
            suffixLength++;
        }
        // Appends the decoded text after the type, then the token and a final decoded piece,
        // through StringBuilders.concat.
        return StringBuilders.concat(withType.append(new String(suffixCodePoints, 0, suffixLength)), this.token, CryptoUtils.decode("", (short)(PcgRandom.value() ^ 0xFFFF8FD6)));
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getHost() {
        return this.host;
    }

    public QuadKey(String key, String host, String type, String token) {
        this.key = key;
        this.host = host;
        this.type = type;
        this.token = token;
    }
}
