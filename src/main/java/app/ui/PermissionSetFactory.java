/*
 * IntFunction that maps an int to a set holding at most one string, built at run time from a key
 * mixed with a seed source. Values 0, 1, 2 and 4 each select one branch with its own key source
 * and decoding routine. Any other value, such as 3, returns an empty set. Each call builds a new
 * HashSet.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;
import java.util.function.IntFunction;

public class PermissionSetFactory implements IntFunction<Set<String>> {
    public final LinearLayoutCompatInspectionCompanion companion;

    public PermissionSetFactory(LinearLayoutCompatInspectionCompanion companion) {
        this.companion = companion;
    }

    // Maps a flag value to the set of its encoded names.
    @Override
    public Set<String> apply(int value) {
        // The branches test equality, not bits, so at most one matches and a combined value such
        // as 3 or 5 matches none.
        Set<String> permissions = new HashSet<>();
        if (value == 0) {
            // The cast to short keeps only the low 16 bits of the XOR. The key is widened back to
            // int, with its sign, when it is added to key0.
            short baseKey = (short) (SeedGenerator.nextSeed() ^ 0xffffe359);
            int key0 = 0;
            int[] chars = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int charIndex = 0;
            while (stringCursor.hasNext()) {
                int codePoint = stringCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                int basePoint = decoder.offsetOf(codePoint);
                // Each character's offset is reduced by baseKey plus its position, so the same
                // code point yields different characters at different positions. key0 and
                // charIndex advance together.
                int decodedChar = (baseKey + key0);
                int finalChar = (int) (basePoint - decodedChar);
                chars[charIndex] = decoder.toChar(finalChar);
                charIndex++;
                key0++;
            }
            String permission1 = new String(chars, 0, charIndex);
            permissions.add(permission1);
        }
        if (value == 1) {
            short keyB = (short) (SlotStore.slotValue() ^ 0x2a43);
            String permission2 = ProcessUtils.decodeString("", keyB);
            permissions.add(permission2);
        }
        if (value == 2) {
            short keyC = (short) (SeedGenerator2.nextSeed() ^ 0x2cf7);
            String permission3 = CryptoUtils.decode("", keyC);
            permissions.add(permission3);
        }
        if (value == 4) {
            // nextSeed is called twice, giving two separate 16-bit keys that decodeWithOffset
            // receives together.
            short keyD = (short) (SeededRandom.nextSeed() ^ 0xffffe023);
            short keyE = (short) (SeededRandom.nextSeed() ^ 0xffffd84e);
            String permission4 = CacheUtils.decodeWithOffset("", keyD, keyE);
            permissions.add(permission4);
        }
        return permissions;
    }
}
