/*
 * Wraps a non-null Uri as a UriSource. A null argument makes the constructor throw
 * NullPointerException with a message built from code points at run time. equals compares the
 * wrapped Uri with any UriSource's getUri, and toString places the Uri between a prefix and a
 * suffix built the same way.
 */
package app.ui;

import android.net.Uri;

public final class UriHolder extends UriSource {
    public final Uri uri;

    public UriHolder(Uri uri) {
        if (uri != null) {
            this.uri = uri;
            return;
        }
        // Both the seed and the shift are truncated to 16 bits.
        short seed = (short) (PcgRandom.value() ^ 0xffffe16c);
        short shift = (short) (PcgRandom.value() ^ 0xffff9995);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(c);
            // Offset is seed plus position plus shift, subtracted from each code point.
            codes[n] = mapper.charFor(mapper.codeOf(c) - (seed + n) - shift);
            n++;
        }
        throw new NullPointerException(new String(codes, 0, n));
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any UriSource qualifies, not only UriHolder, so a holder equals any source whose getUri
        // returns an equal Uri.
        if (o instanceof UriSource) {
            return this.uri.equals(((UriSource) o).getUri());
        }
        return false;
    }

    public int hashCode() {
        // The XOR with a constant keeps equal Uris at equal hashes, matching equals between
        // holders.
        return this.uri.hashCode() ^ 0xf4243;
    }

    public String toString() {
        short seed = (short) (SeedGenerator.value() ^ 0xffffa76a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(c);
            // The prefix adds its offset (seed plus position) rather than subtracting it.
            codes[n] = mapper.charFor(seed + n + mapper.codeOf(c));
            n++;
        }
        StringBuilder sb = new StringBuilder(new String(codes, 0, n));
        sb.append(this.uri);
        short suffixSeed = (short) (SeedSource.value() ^ 0xffff9b14);
        int[] suffixCodes = new int["".length()];
        CodePointReader suffixReader = new CodePointReader("");
        int m = 0;
        while (suffixReader.hasNext()) {
            int c = suffixReader.next();
            CharMapper mapper = CharMapper.forCodePoint(c);
            // Suffix offset is three times the seed plus the position.
            suffixCodes[m] = mapper.charFor(mapper.codeOf(c) - (suffixSeed + suffixSeed + suffixSeed + m));
            m++;
        }
        sb.append(new String(suffixCodes, 0, m));
        return sb.toString();
    }
}
