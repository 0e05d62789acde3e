/*
 * Supplies library version strings through dispatchLocal. One case builds a string by decoding
 * code points against a mask and KeyTable.KEYS, and the other returns getVersion. Which case each
 * getter reaches depends on DispatchKey.
 */
package com.weltatro.cava;

import app.ui.DispatchKey;
import vh.CharCodec;
import app.ui.CodePointIterator;
import app.ui.KeyTable;
import app.ui.StringKeySeed;

public class BisaVersionInfo {

    private Object dispatchLocal(int operation, Object... args) {
        String version;
        switch (operation % (0xe15c9796 ^ DispatchKey.current())) {
            case 1: {
                int seed = StringKeySeed.value();
                // (seed | 0x45d4) & (~seed | ~17876) is seed XOR 17876, because 0x45d4 is 17876.
                short mask = (short) ((seed | 0x45d4) & (~seed | ~17876));
                // Decodes the version string.
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // Keys repeat in a cycle over the table as index grows.
                    short key = keys[index % keys.length];
                    int offset = mask + index;
                    // The subtracted amount is offset XOR key; for example offset 6 and key 3 give
                    // 5.
                    codePoints[index] = codec.fromValue(value - (~offset & key | ~key & offset));
                    // The carry loop adds one to index, which also counts the decoded code points.
                    int carry = 1;
                    while (carry != 0) {
                        int partial = index ^ carry;
                        carry = (index & carry) << 1;
                        index = partial;
                    }
                }
                version = new String(codePoints, 0, index);
                break;
            }
            case 2:
                // Calls getVersion, which re-enters dispatchLocal with getVersion's code.
                version = getVersion();
                break;
            default:
                return null;
        }
        return version;
    }

    /**
     * Returns library version information.
     * @return Version number.
     */
    public String getVersion() {
        return (String) dispatchLocal(165164);
    }

    /**
     * Returns library version information without build number.
     * @return Version number.
     */
    public String getVersionWithoutBuild() {
        return (String) dispatchLocal(380261);
    }

    public Object dispatch(int operation, Object... args) {
        return dispatchLocal(operation, args);
    }

}
