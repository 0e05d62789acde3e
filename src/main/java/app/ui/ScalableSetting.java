/*
 * Abstract Registry3 setting that holds an int, a float and a range minimum. Each starts at a
 * sentinel (Integer.MIN_VALUE or NaN) meaning unset. Each setter stores its value in the field and
 * also records it as a string in the inherited entries map, under a key computed at call time from
 * a seed source. The getters read only the fields, never the map.
 */
package app.ui;

import java.util.Map;

public abstract class ScalableSetting extends Registry3 {
    public int rangeMin = Integer.MIN_VALUE;
    public int valueInt = Integer.MIN_VALUE;
    public float valueFloat = Float.NaN;

    public ScalableSetting(String initialLabel) {
        // Every instance gets a RegistryKey built from an empty string.
        super(initialLabel, new RegistryKey(""));
    }

    public void setValueInt(int valueInt) {
        this.valueInt = valueInt;
        // The key depends on SeedGenerator.next(), which advances on every call.
        entries.put(CryptoUtils.decode("", (short) (SeedGenerator.next() ^ 0xfffff60e)), String.valueOf(valueInt));
    }

    public void setValueFloat(float value) {
        this.valueFloat = value;
        Map<String, String> map = entries;
        // decode the obfuscated key code point by code point
        short base = (short) (SeedCounter.next() ^ 0xffffdd78);
        short shift = (short) (SeedCounter.next() ^ 0xffffd4a2);
        // The array is sized by the source's char count, which is an upper bound on its code point
        // count.
        int[] codePoints = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int count = 0;
        while (it.hasNext()) {
            int cp = it.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(cp);
            // Each raw value is shifted by base plus its index minus shift, so equal input
            // characters at different positions map to different outputs.
            codePoints[count] = decoder.fromRaw(base + count + decoder.rawValue(cp) - shift);
            count++;
        }
        // Only the first count slots are used, since surrogate pairs yield fewer code points than
        // chars.
        map.put(new String(codePoints, 0, count), String.valueOf(value));
    }

    public void setRangeMin(int rangeMin) {
        this.rangeMin = rangeMin;
        // Two successive SeededRandom values feed the key, so the call order of that source
        // matters.
        entries.put(ZipEntryVerifier.decode("", (short) (SeededRandom.next() ^ 0xffff8939),
                (short) (SeededRandom.next() ^ 0xffff830c)), String.valueOf(rangeMin));
    }

    public int getRangeMin() {
        return rangeMin;
    }

    public int getValueInt() {
        return valueInt;
    }

    public float getValueFloat() {
        return valueFloat;
    }
}
