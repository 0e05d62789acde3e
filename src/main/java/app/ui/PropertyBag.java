package app.ui;

import android.util.ArrayMap;
import android.util.Pair;

import java.util.Map;
import java.util.Set;

public class PropertyBag {

    public static final String KEY_PRIMARY = CryptoUtils.decodeString("",
            (short) (SeededRandom.getValue() ^ 0xffffa962), (short) (SeededRandom.getValue() ^ 0xffff8f77));

    public static final String KEY_SECONDARY = StringCodec.decode("",
            (short) (SeedSource.getValue() ^ 0xffffd0c5), (short) (SeedSource.getValue() ^ 0xfffff8a8));

    public static final PropertyBag EMPTY;

    public final Map<String, Object> values;

    public PropertyBag(final Map<String, Object> map) {
        values = map;
    }

    public static PropertyBag of(final Pair<String, Object> pair) {
        final ArrayMap<String, Object> o = new ArrayMap<String, Object>();
        o.put(pair.first, pair.second);
        return new PropertyBag(o);
    }

    public static PropertyBag empty() {
        return PropertyBag.EMPTY;
    }

    public static PropertyBag copyOf(final PropertyBag propertyBag) {
        final ArrayMap<String, Object> o = new ArrayMap<String, Object>();
        for (final String s : propertyBag.keys()) {
            o.put(s, propertyBag.get(s));
        }
        return new PropertyBag(o);
    }

    @Override
    public final String toString() {
        // Decodes the obfuscated description text.
        short key = (short) (PcgRandom.getValue() ^ 0xffff9a50);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharAlphabet alphabet = CharAlphabet.forChar(codePoint);
            decoded[length] = alphabet.charAt(alphabet.indexOf(codePoint) - (key + length));
            length++;
        }
        return new String(decoded, 0, length);
    }

    public Set<String> keys() {
        return this.values.keySet();
    }

    public Object get(final String s) {
        return this.values.get(s);
    }

    static {
        EMPTY = new PropertyBag(new ArrayMap<String, Object>());
    }
}
