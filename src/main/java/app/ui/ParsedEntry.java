/*
 * Splits one delimited text record into timestamps, flag characters, a size, a name, a count and a
 * path, all fixed at construction. The delimiter is first rebuilt character by character, and then
 * the record is split on it with empty pieces dropped, so field positions count only non-empty
 * pieces. Several field positions, radixes and expected flag characters come from generator values
 * mixed with constants. The trailing path is rejoined with the delimiter so that its pieces
 * survive the split.
 */
package app.ui;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ParsedEntry {
    public final long count;
    public final long createdAt;
    public final boolean isEnabled;
    public final boolean isHidden;
    public final boolean isLocked;
    public final boolean isReadOnly;
    public final long modifiedAt;
    public final String name;
    public final String path;
    public final long sizeBytes;

    public ParsedEntry(String data) {
        int seed = PcgRandom.nextInt();
        int mask = (seed | 0x34f82ec1) & (~seed | ~888680129);
        int seed1 = PcgRandom.nextInt();
        short key = (short) (~mask & seed1 | ~seed1 & mask);
        // decodes the field delimiter
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        // For each character the carry loops add without using +: sum becomes 2*key, shift becomes
        // 3*key + length, and (shift & code) + (shift | code) equals shift + code; with key 2,
        // length 1 and code 5 that gives shift 7 and a result of 12.
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            int sum = key;
            int carry = key;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            int shift = sum + key;
            int carry1 = length;
            while (carry1 != 0) {
                int partial = shift ^ carry1;
                carry1 = (shift & carry1) << 1;
                shift = partial;
            }
            codes[length] = codec.fromCode((shift & code) + (shift | code));
            // This loop adds 1 to length, which is also the write index into codes.
            int carry2 = 1;
            while (carry2 != 0) {
                int partial = length ^ carry2;
                carry2 = (length & carry2) << 1;
                length = partial;
            }
        }
        String delimiter = new String(codes, 0, length);
        // String.split treats the delimiter as a regular expression, so regex metacharacters in it
        // are not matched literally.
        String[] split = data.split(delimiter);
        List<String> values = new ArrayList<>(Arrays.asList(split));
        // Removing empty pieces shifts later fields left when delimiters repeat; get(0) throws
        // IndexOutOfBoundsException if nothing remains.
        values.removeAll(Collections.singleton(""));
        String timestampField = values.get(0);
        int mixA = 0x7679f17c ^ 0x3f19c790;
        int mixB = 0x6fff3600 ^ 0x9000cc42;
        short splitKey = (short) (PcgRandom.nextInt() ^ (mixA | 0xb69f99b3) & (~mixA | ~-1231054413));
        int splitSeed = PcgRandom.nextInt();
        // The timestamp field must split into at least two pieces, or timestamps[1] throws.
        String[] timestamps = timestampField.split(DigestHelper.mask("\r", splitKey, (short) (~mixB & splitSeed | ~splitSeed & mixB)));
        int radixSeed = RadixSeed.nextInt();
        // longValue keeps only the low 64 bits, so a larger parsed value wraps silently.
        this.createdAt = new BigInteger(timestamps[0], (radixSeed | 0x97d38fbc) & (~radixSeed | ~-1747742788)).longValue();
        int radixSeed1 = SwitchKey.nextInt();
        this.modifiedAt = new BigInteger(timestamps[1], (radixSeed1 | 0x86660a2e) & (~radixSeed1 | ~-2040133074)).longValue();
        String flags = values.get(1);
        char enabledChar = flags.charAt(0);
        int enabledSeed = SeedSource.nextInt();
        int enabledMask = (0x47470b58 | 0xa5c29344) & (~1195838296 | ~-1513974972);
        this.isEnabled = enabledChar == ((enabledSeed | enabledMask) & (~enabledSeed | ~enabledMask));
        char lockedChar = flags.charAt(1);
        int lockedSeed = RadixSeed.nextInt();
        int lockedMask = 0x2814bb62 ^ 0xbfc734b9;
        this.isLocked = lockedChar == ((lockedSeed | lockedMask) & (~lockedSeed | ~lockedMask));
        int hiddenIndex = IndexSeed.nextInt() ^ 0x4878c751;
        // hiddenIndex selects both the flag character here and, below, the values entry parsed as
        // the size.
        this.isHidden = flags.charAt(hiddenIndex) == (~1355614174 & 0x50cd07a6 | ~1355614118 & 0x50cd07de);
        int indexSeed = IndexSeed.nextInt();
        int indexMask = 0x62f30ad6 ^ 0x2a8bcd86;
        int readOnlyIndex = (indexSeed | indexMask) & (~indexSeed | ~indexMask);
        // The test is inverted: read-only holds when the character differs from the expected one,
        // and readOnlyIndex also selects the name field.
        this.isReadOnly = flags.charAt(readOnlyIndex) != (~501698343 & 0x1de74f57 | ~501698391 & 0x1de74f27);
        // 0x405bbb9e ^ 0x405bbb8e is 16, so the size is parsed as hexadecimal.
        this.sizeBytes = new BigInteger(values.get(hiddenIndex), 0x405bbb9e ^ 0x405bbb8e).longValue();
        this.name = values.get(readOnlyIndex);
        int countSeed = CountSeed.nextInt();
        int countMask = 0xd237b9 ^ 0xe8a88990;
        // Long.parseLong throws NumberFormatException if the selected count piece is not a decimal
        // long.
        this.count = Long.parseLong(values.get(~countMask & countSeed | ~countSeed & countMask));
        int size = values.size();
        int pathMask = (0x4926a705 | 0x5ea28617) & (~1227269893 | ~1587709463);
        int pathIndex = (pathMask | 0x17842117) & (~pathMask | ~394535191);
        // A record too short to reach pathIndex gets an empty path rather than an exception.
        String pathValue = size > pathIndex ? values.get(pathIndex) : "";
        final StringBuilder sb = new StringBuilder(pathValue);
        if (values.size() > (SizeSeed.nextInt() ^ 0xa2aa162b)) {
            int loopSeed = LoopSeed.nextInt();
            int loopMask = ~1420908358 & 0x2447335c | ~608645980 & 0x54b15746;
            // Each later piece is appended back with the delimiter, restoring a path that itself
            // contained the delimiter, though empty pieces removed earlier are not restored.
            for (int index = (loopSeed | loopMask) & (~loopSeed | ~loopMask); index < values.size(); index++) {
                sb.append(delimiter).append(values.get(index));
            }
        }
        this.path = sb.toString();
    }
}
