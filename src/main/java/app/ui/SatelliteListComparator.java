/*
 * Orders ByteStrings by comparing ByteString.toKey of each byte in turn, with the first differing
 * byte deciding the result.
 */
package app.ui;

import java.util.Comparator;

public class SatelliteListComparator implements Comparator<ByteString> {
    @Override
    public int compare(ByteString a, ByteString b) {
        ByteIterator2 ai = a.iterator();
        ByteIterator2 bi = b.iterator();
        while (ai.hasNext() && bi.hasNext()) {
            int d = Integer.valueOf(ByteString.toKey(ai.nextInt())).compareTo(Integer.valueOf(ByteString.toKey(bi.nextInt())));
            if (d != 0)
                return d;
        }
        // Reached only when one string is a prefix of the other, so the shorter sorts first; two
        // equal strings give 0.
        return Integer.valueOf(a.size()).compareTo(Integer.valueOf(b.size()));
    }
}
