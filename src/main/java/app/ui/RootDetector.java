/*
 * Decides whether the device looks rooted by reading a file line by line. isRooted decodes a class
 * name and a static field name from keyed character streams, reads that field reflectively as a
 * lock object, and calls scanMountsFile inside a synchronized block on it. Any throwable from the
 * scan becomes false. scanMountsFile decodes a file path, an access mode, a line prefix, a split
 * delimiter and an expected token. For lines with that prefix it compares the second field against
 * the expected token, and a mismatch means true. Every decode key is a value from a Seeds,
 * SlotStore or KeyCounter next() call, XORed with a mask.
 */
package app.ui;

import java.io.RandomAccessFile;
import java.lang.reflect.Field;

public class RootDetector extends ReflectionInjector {
    public static boolean isRooted() {
        int seed = Seeds.next();
        int classMask = (0x7031436a | 0x984bd296) & (~1882276714 | ~-1739861354);
        // The form ~a & b | ~b & a is a XOR b, so classKeyBase is seed XOR classMask.
        int classKeyBase = ~classMask & seed | ~seed & classMask;
        int classStepMask = ~1443081449 & 0x560382f2 | ~1443070706 & 0x5603ace9;
        int slot = SlotStore.next();
        short classKey = (short) (~classKeyBase & slot | ~slot & classKeyBase);
        int slot2 = SlotStore.next();
        // The form (a | b) & (~a | ~b) is also XOR, here slot2 XOR classStepMask.
        short classStep = (short) ((slot2 | classStepMask) & (~slot2 | ~classStepMask));
        // decode the name of the class that holds the lock object
        int[] classChars = new int["".length()];
        StringCursor classCursor = new StringCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int codePoint = classCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint);
            // Each output char is the input code value minus (index * classStep XOR classKey);
            // with index 2, step 3 and key 5, 6 XOR 5 = 3, so 3 is subtracted.
            classChars[classLength] = decoder.encode(decoder.decodeValue(codePoint) - (classLength * classStep ^ classKey));
            // (x & 1) + (x | 1) equals x + 1, so this advances the index by one; for 2 it gives 0
            // + 3 = 3.
            classLength = (classLength & 1) + (classLength | 1);
        }
        // Only the first classLength slots hold decoded chars.
        String className = new String(classChars, 0, classLength);
        int fieldKeyMask = 0x60ee7e22 ^ 0x9f11af7c;
        int fieldStepBase = (0x1bc37081 | 0x19e22b8d) & (~465793153 | ~434252685);
        int fieldStepMask = ~-35740236 & fieldStepBase | ~fieldStepBase & 0xfddea5b4;
        int counter = KeyCounter.next();
        // fieldKey is the counter value XOR fieldKeyMask, truncated to a short.
        short fieldKey = (short) ((counter | fieldKeyMask) & (~counter | ~fieldKeyMask));
        int counter2 = KeyCounter.next();
        short fieldStep = (short) (~fieldStepMask & counter2 | ~counter2 & fieldStepMask);
        // decode the name of the static field that holds the lock object
        int[] fieldChars = new int["".length()];
        StringCursor fieldCursor = new StringCursor("");
        int fieldLength = 0;
        while (fieldCursor.hasNext()) {
            int codePoint = fieldCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint);
            int codeValue = decoder.decodeValue(codePoint);
            int offset = fieldKey;
            int carry = fieldLength;
            // adds fieldLength to offset with bitwise carries
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            int shifted = codeValue - offset;
            // (a & b) + (a | b) equals a + b, so each char is codeValue - (fieldKey + index) +
            // fieldStep.
            fieldChars[fieldLength] = decoder.encode((shifted & fieldStep) + (shifted | fieldStep));
            fieldLength = (fieldLength & 1) + (fieldLength | 1);
        }
        String fieldName = new String(fieldChars, 0, fieldLength);
        Object lock = null;
        try {
            Class<?> holderClass = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = holderClass.getField(fieldName);
            } else {
                // getDeclaredField finds fields declared by the class itself whatever their
                // access; setAccessible below lets a non-public one be read.
                field = holderClass.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            // A null receiver works only because the field is read as static.
            lock = field.get(null);
        } catch (Throwable e) {
            // a failed lookup leaves the lock null
        }
        synchronized (lock) {
            boolean isRooted = false;
            try {
                isRooted = scanMountsFile() || 0 != 0;
            } catch (Throwable e) {
                // any failure counts as not rooted
            }
            return isRooted;
        }
    }

    public static boolean scanMountsFile() {
        int keyMask = ~2135497166 & 0x2458bba3 | ~609794979 & 0x7f4919ce;
        int pathMask = ~1527881113 & keyMask | ~keyMask & 0x5b119d99;
        int slot = SlotStore.next();
        short pathKey = (short) ((slot | pathMask) & (~slot | ~pathMask));
        int[] pathChars = new int["".length()];
        StringCursor pathCursor = new StringCursor("");
        int pathLength = 0;
        while (pathCursor.hasNext()) {
            int codePoint = pathCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint);
            // Each char is shifted down by pathKey plus its index.
            pathChars[pathLength] = decoder.encode(decoder.decodeValue(codePoint) - (pathKey + pathLength));
            pathLength = (pathLength & 1) + (pathLength | 1);
        }
        String filePath = new String(pathChars, 0, pathLength);
        int modeMask = (0x15258ce0 | 0x1525ca20) & (~354782432 | ~354798112);
        int slot2 = SlotStore.next();
        short modeKey = (short) ((slot2 | modeMask) & (~slot2 | ~modeMask));
        int[] modeChars = new int["".length()];
        StringCursor modeCursor = new StringCursor("");
        int modeLength = 0;
        while (modeCursor.hasNext()) {
            int codePoint = modeCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint);
            int codeValue = decoder.decodeValue(codePoint);
            // The start is modeKey XOR index; the carry loop then adds codeValue, giving codeValue
            // + (modeKey XOR index).
            int sum = (modeKey | modeLength) & (~modeKey | ~modeLength);
            // adds codeValue to sum with bitwise carries
            while (codeValue != 0) {
                int partial = sum ^ codeValue;
                codeValue = (sum & codeValue) << 1;
                sum = partial;
            }
            modeChars[modeLength] = decoder.encode(sum);
            // Adding 1 by carries increments modeLength before the next code point.
            int carry = 1;
            while (carry != 0) {
                int next = modeLength ^ carry;
                carry = (modeLength & carry) << 1;
                modeLength = next;
            }
        }
        String mode = new String(modeChars, 0, modeLength);

        // try-with-resources closes the file on every exit, including the early returns inside the
        // loop. readLine turns each byte into one char, so multi-byte text is not decoded.
        try (RandomAccessFile reader = new RandomAccessFile(filePath, mode)) {
            String line;
            while ((line = reader.readLine()) != null) {
                int prefixMask = ~-112518260 & 0x6b4cfd4 | ~112512980 & 0xf94b1b8c;
                int seed = Seeds.next();
                // The prefix is decoded again for every line and uses a fresh Seeds.next() value
                // each time.
                String prefix = StringCodec.decode("", (short) ((seed | prefixMask) & (~seed | ~prefixMask)));
                if (line.startsWith(prefix)) {
                    int delimiterMask = (0xde6de81 | 0x1cef21bc) & (~233234049 | ~485433788) ^ 0xeef601fc;
                    short delimiterKey = (short) (KeyCounter.next() ^ (0x3a277ff5 ^ 0xc5d8e47d));
                    int counter = KeyCounter.next();
                    String delimiter = TextCodec.decodePair("", delimiterKey,
                            (short) ((counter | delimiterMask) & (~counter | ~delimiterMask)));
                    // String.split treats the delimiter as a regular expression and drops trailing
                    // empty strings.
                    String[] tokens = line.split(delimiter);
                    // The first prefixed line with the wrong token count ends the whole scan with
                    // false, even if later lines would match.
                    if (tokens.length != ((0x659e67c2 | 0x75252f88) & (~1704880066 | ~1965371272) ^ 0x10bb4848)) {
                        return false;
                    }
                    // The second field is the one compared.
                    String token = tokens[1];
                    int expectedMask = (0x124f553f | 0x73eb40a8) & (~307189055 | ~1944797352) ^ 0x9e5b9c22;
                    int expectedStepMask = (0x354ed560 | 0xcab130e5) & (~894358880 | ~-894357275);
                    int counter2 = KeyCounter.next();
                    short expectedKey = (short) (~expectedMask & counter2 | ~counter2 & expectedMask);
                    int counter3 = KeyCounter.next();
                    short expectedStep = (short) (~expectedStepMask & counter3 | ~counter3 & expectedStepMask);
                    int[] expectedChars = new int["".length()];
                    StringCursor expectedCursor = new StringCursor("");
                    int expectedLength = 0;
                    while (expectedCursor.hasNext()) {
                        int codePoint = expectedCursor.nextCodePoint();
                        CharDecoder decoder = CharDecoder.lookup(codePoint);
                        int codeValue = decoder.decodeValue(codePoint);
                        // Table keys cycle by index; with four KEYS, index 5 uses KEYS[1].
                        short tableKey = KeyedCodec.KEYS[expectedLength % KeyedCodec.KEYS.length];
                        // (k & k) + (k | k) is 2k, so offset is 2 * expectedKey + index *
                        // expectedStep; with key 3, index 2 and step 4 that is 6 + 8 = 14.
                        int offset = (expectedKey & expectedKey) + (expectedKey | expectedKey) + expectedLength * expectedStep;
                        // This is offset XOR tableKey; the loop below adds codeValue to it.
                        int sum = ~offset & tableKey | ~tableKey & offset;
                        // adds codeValue to sum with bitwise carries
                        while (codeValue != 0) {
                            int partial = sum ^ codeValue;
                            codeValue = (sum & codeValue) << 1;
                            sum = partial;
                        }
                        expectedChars[expectedLength] = decoder.encode(sum);
                        expectedLength = (expectedLength & 1) + (expectedLength | 1);
                    }
                    String expectedPath = new String(expectedChars, 0, expectedLength);
                    // A matching token does not stop the scan; the next prefixed line is checked.
                    if (!token.equals(expectedPath)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // read or close failures count as not found
        }
        // Reached when the file ends with no mismatch or when opening or reading failed.
        return false;
    }
}
