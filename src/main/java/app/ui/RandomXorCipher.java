/*
 * Wraps another Codec2 and keeps a private byte buffer, whose length is set at construction from
 * the Integer that a no-argument method on the delegate returns. The classes and methods it drives
 * are found at run time by name, and each name is rebuilt character by character with short keys
 * mixed from next() results and fixed constants. reset XORs the buffer with bytes written by a
 * SecureRandom instance, then calls a no-argument method on the delegate. transform and
 * transformInto each get a length through reflection, pass buffers to a static five-argument
 * method and to a four-argument method of the delegate, and copy with System.arraycopy. The buffer
 * is shared state mutated by all three, so the order of calls changes what each one sees.
 */
package app.ui;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Every operation on the delegate goes through reflection. Any exception from the invoked code
 * comes out unwrapped, including checked ones that the throws clauses do not list.
 */
public class RandomXorCipher implements Codec2 {
    /**
     * Receives every reflective delegate call in reset, transform and transformInto.
     */
    public final Codec2 delegate;
    /**
     * The final modifier fixes only the reference. reset XORs the contents in place, transform
     * fills and reprocesses them, and transformInto overwrites their first bytes from src.
     */
    public final byte[] data;

    /**
     * Declares Throwable because the unwrapped cause of a reflective failure is rethrown as is.
     */
    public RandomXorCipher(byte[] data, Codec2 delegate) throws Throwable {
        this.delegate = delegate;
        int goog_hash1 = (~404355103 & 0x72a53673 | ~1923430003 & 0x1819f81f) ^ 0x95432be1;
        int goog_hash2 = (0x5d74f8d0 | 0xa28b42f6) & (~1567946960 | ~-1567931658);
        int randomIntA = Seeds.next();
        // The short cast keeps only the low 16 bits, so 0x12345678 becomes 0x5678. In the
        // arithmetic below the short is widened back to int with sign extension.
        short keyL0 = (short) (randomIntA ^ goog_hash1);
        int randomIntB = Seeds.next();
        short keyL1 = (short) (randomIntB ^ goog_hash2);

        // decode the name of the delegate's type
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int resultNum = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder charDecoder = CharDecoder.forChar(codePoint);
            int r = charDecoder.codeOf(codePoint);
            // The index wraps with the table length, so with eight entries character 9 uses entry
            // 1.
            short randomShortA = KeyTable.KEYS[resultNum % KeyTable.KEYS.length];
            // Example: keyL0 2, keyL1 3, index 1 and table entry 4 give (2+2+3)=7, then 7^4=3,
            // which is added to the character's code.
            int result = ((keyL0 + keyL0 + resultNum * keyL1) ^ randomShortA) + r;
            codePoints[resultNum] = charDecoder.charOf(result);
            resultNum++;
        }
        // Only the resultNum decoded entries are used, because the array was sized before
        // decoding.
        Class<?> delegateType = Class.forName(new String(codePoints, 0, resultNum));
        Class<?>[] parameterTypes = new Class[0];
        Object[] arguments = new Object[0];
        int lengthNameKey = (0x77a1d86a | 0x885e3bbf) & (~2007095402 | ~-2007090241);
        int lengthNameSeed = RandomSeed.next();
        // getMethod finds only public methods, inherited ones included, that take no parameters.
        Method lengthMethod = delegateType.getMethod(KeyTable.decode("", (short) (lengthNameKey ^ lengthNameSeed)),
                parameterTypes);
        Object length;
        // setAccessible lets the call go through when reflection access checks would block it.
        try {
            lengthMethod.setAccessible(true);
            length = lengthMethod.invoke(delegate, arguments);
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps whatever the invoked method threw. Throwing its
            // cause lets callers see the real exception type.
            throw e.getCause();
        }
        // Arrays.copyOf returns a new array, so the caller's array is never touched later. It pads
        // with zeros when the length is larger and truncates when it is smaller. A negative length
        // throws NegativeArraySizeException, and a non-Integer result throws ClassCastException.
        this.data = Arrays.copyOf(data, ((Integer) length).intValue());
    }

    /**
     * The steps must run in this order: make the generator, fill the random bytes, XOR them into
     * the buffer, then notify the delegate.
     */
    @Override
    public void reset() throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            NoSuchMethodException {
        try {
            int goog_hash1 = PcgRandom.next() ^ 0xb7872ff4;
            int randomIntA = RandomSource.next();
            short key = (short) (randomIntA ^ goog_hash1);

            // decode the name of the random generator type
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int resultNum = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.forChar(codePoint);
                // Each character's code is shifted down by key plus its index. With key 3 the
                // third character (index 2) loses 5.
                codePoints[resultNum] = charDecoder.charOf(charDecoder.codeOf(codePoint) - (key + resultNum));
                resultNum++;
            }
            Class<?> randomType = Class.forName(new String(codePoints, 0, resultNum));
            Class<?>[] constructorTypes = new Class[0];
            Object[] constructorArguments = new Object[0];
            // The decoded type needs a public no-argument constructor, otherwise
            // NoSuchMethodException is thrown.
            Constructor<?> constructor = randomType.getConstructor(constructorTypes);
            Object instance;
            try {
                constructor.setAccessible(true);
                instance = constructor.newInstance(constructorArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The cast throws ClassCastException unless the decoded type is SecureRandom or a
            // subclass of it.
            SecureRandom random = (SecureRandom) instance;
            // Sized to the buffer, so every buffer byte gets a partner in the XOR loop below.
            byte[] randomData = new byte[data.length];

            int classNameKey0 = ~1643798850 & 0x69666ff | ~110520063 & 0x61fa6142;
            int classNameKey1 = (classNameKey0 | 0x676c20db) & (~classNameKey0 | ~1735139547);
            int classNameSeed = SeedGenerator2.next();
            Class<?> randomClass = Class.forName(ProcessUtils.decrypt("", (short) (classNameKey1 ^ classNameSeed)));
            Class<?>[] parameterTypes = new Class[] { byte[].class };
            Object[] arguments = new Object[] { randomData };
            // The method is found by name with a single byte[] parameter and is invoked on the
            // generator with randomData. If it writes nothing, the zeros leave the buffer
            // unchanged.
            Method fillMethod = randomClass.getMethod(CryptoUtils.decode("",
                    (short) (RandomSource2.next() ^ (0x782f63c2 ^ 0x782f2f48))), parameterTypes);
            try {
                fillMethod.setAccessible(true);
                fillMethod.invoke(random, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            for (int i = 0; i < data.length; i++) {
                // XOR with the matching byte, for example 0x0F ^ 0x3C = 0x33. Applying the same
                // bytes twice would restore the original contents.
                data[i] ^= randomData[i];
            }

            Codec2 codec = delegate;
            int var_goog_hash0 = ~1228837289 & 0x7904f763 | ~2030368611 & 0x493e91a9;
            int var_goog_hash1 = ~809124087 & var_goog_hash0 | ~var_goog_hash0 & 0x303a40f7;
            int var_goog_hash2 = (0x1e429d09 | 0x442465c9) & (~507682057 | ~1143236041);
            int var_goog_hash3 = ~1516690930 & var_goog_hash2 | ~var_goog_hash2 & 0x5a66ddf2;
            int randomIntC = SeedGenerator2.next();
            short keyC = (short) (randomIntC ^ var_goog_hash1);
            int randomIntD = SeedGenerator2.next();
            short keyD = (short) (var_goog_hash3 ^ randomIntD);

            // decode the name of the delegate's type
            int[] codePoints2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int resultBitLengthB = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.forChar(codePoint);
                // Example: keyC 10, index 2, code 100 and keyD 7 give 10+2+100-7 = 105.
                int result = keyC + resultBitLengthB + charDecoder.codeOf(codePoint) - keyD;
                codePoints2[resultBitLengthB] = charDecoder.charOf(result);
                resultBitLengthB++;
            }
            Class<?> targetClass = Class.forName(new String(codePoints2, 0, resultBitLengthB));
            Class<?>[] parameterTypes_0 = new Class[0];
            Object[] arguments_1 = new Object[0];
            int methodNameKey = 0x78e53b19 ^ 0x78e53e31;
            int methodNameSeed = SeedGenerator.next();
            Method delegateMethod = targetClass.getMethod(CharCodec.decode("", (short) (methodNameKey ^ methodNameSeed),
                    (short) (SeedGenerator.next() ^ (0x76ec94b8 ^ 0x76ec8c9a))), parameterTypes_0);
            try {
                delegateMethod.setAccessible(true);
                // The delegate is told only after the buffer has been changed, so it sees the new
                // contents.
                delegateMethod.invoke(codec, arguments_1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Writing throw here tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the length produced by a reflective no-argument call on this object. That many bytes
     * of the buffer are written to dst starting at dstoff.
     */
    @Override
    public int transform(byte[] src, int srcoff, byte[] dst, int dstoff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        try {
            short keyA = (short) (SeedGenerator2.next()
                    ^ ((0x688d403e | 0x15847eb7) & (~1754087486 | ~361004727) ^ 0x7d093412));
            short keyB = (short) (SeedGenerator2.next() ^ (0x107114e0 ^ 0x10717c8a));

            // decode the name of this cipher's type
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int resultNum = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.forChar(codePoint);
                int r = charDecoder.codeOf(codePoint);
                // Index 0 uses keyA itself. With keyB 5, keyA 1 and index 2 the mask is (2*5)^1 =
                // 11, added to the code.
                int mask = (resultNum * keyB) ^ keyA;
                codePoints[resultNum] = charDecoder.charOf(mask + r);
                resultNum++;
            }
            Class<?> targetClass = Class.forName(new String(codePoints, 0, resultNum));
            Class<?>[] parameterTypes_0 = new Class[0];
            Object[] arguments_1 = new Object[0];
            int lengthSeedA = Seeds.next();
            int lengthKeyA = ~1747717052 & lengthSeedA | ~lengthSeedA & 0x682c0bbc;
            int lengthKeyB = RandomSeed.next() ^ 0x34f85edf;
            int lengthSeedB = RandomSeed.next();
            Method lengthMethod = targetClass.getMethod(RuntimeChecks.decodeString("",
                    (short) (lengthKeyA ^ lengthSeedB), (short) (RandomSeed.next() ^ lengthKeyB)), parameterTypes_0);
            Object lengthResult;
            try {
                lengthMethod.setAccessible(true);
                // Invoked on this rather than on the delegate. The Integer result sets how many
                // bytes every later step handles.
                lengthResult = lengthMethod.invoke(this, arguments_1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int resultBitLength = (Integer) lengthResult;

            byte[] array20_key = data;
            int copyClassKey = (0x740e0757 | 0x8bf192c7) & (~1947076439 | ~-1947102521);
            int copyClassSeed = RandomSeed.next();
            // The class comes from a decoding helper, and its method is looked up further down by
            // a separately decoded name.
            Class<?> copyClass = Class.forName(CharCodec.decodeName("", (short) (copyClassKey ^ copyClassSeed)));
            Class<?>[] parameterTypesC = new Class[] {
                byte[].class, int.class, byte[].class, int.class, int.class
            };
            // Arguments follow the parameter types above: buffer, offset 0, src, srcoff, length.
            // The int values are autoboxed for invoke.
            Object[] argumentsC = new Object[] {
                array20_key, 0, src, srcoff, resultBitLength
            };
            int copyNameKey = (0x51fd5f54 | 0xae02a519) & (~1375559508 | ~-1375558375);
            int copyNameSeed = RandomSource.next();
            short keyC = (short) (copyNameSeed ^ copyNameKey);

            // decode the name of the static copy method
            int[] codePoints2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int resultBitLengthD = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.forChar(codePoint);
                int r = charDecoder.codeOf(codePoint);
                // The mask is three times keyC plus the index. Example: keyC 4 and index 1
                // subtract 13.
                int mask = keyC + keyC + keyC + resultBitLengthD;
                codePoints2[resultBitLengthD] = charDecoder.charOf(r - mask);
                resultBitLengthD++;
            }
            // getDeclaredMethod finds methods of that class itself, non-public ones included, but
            // not inherited ones.
            Method copyMethod = copyClass.getDeclaredMethod(new String(codePoints2, 0, resultBitLengthD),
                    parameterTypesC);
            try {
                copyMethod.setAccessible(true);
                // A null receiver works only for a static method. An instance method would make
                // invoke throw NullPointerException.
                copyMethod.invoke(null, argumentsC);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Codec2 codec = delegate;
            // Input and output are the same array at offset 0, so the delegate's four-argument
            // method works on the buffer in place.
            byte[] input = data;
            byte[] output = data;
            int nameKeyD = ~927003593 & 0x3740dd43 | ~926997827 & 0x3740f3c9;
            short keyE = (short) (SeedGenerator.next()
                    ^ ((0x723d44c2 | 0x413a69) & (~1916617922 | ~4274793) ^ 0x727c7bc6));
            int nameSeedD = SeedGenerator.next();
            short keyD = (short) (nameSeedD ^ nameKeyD);

            // decode the name of the delegate's type
            int[] codePoints3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int resultBitLengthE = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.forChar(codePoint);
                int r = charDecoder.codeOf(codePoint);
                // The mask is the index times keyD XORed with keyE. With keyD 2, keyE 1 and index
                // 3 it is 6^1 = 7, subtracted from the code.
                int mask = (resultBitLengthE * keyD) ^ keyE;
                codePoints3[resultBitLengthE] = charDecoder.charOf(r - mask);
                resultBitLengthE++;
            }
            Class<?> codecType = Class.forName(new String(codePoints3, 0, resultBitLengthE));
            Class<?>[] parameterTypes_1 = new Class[] {
                byte[].class, int.class, byte[].class, int.class
            };
            Object[] arguments_2 = new Object[] {
                input, 0, output, 0
            };
            int methodKeyA = (0x2a4ac842 | 0xd5b5563c) & (~709544002 | ~-709536196);
            int methodKeyB = (0x7c082579 | 0x289de36f) & (~2080908665 | ~681436015) ^ 0xab6a0918;
            int methodSeedA = Seeds.next();
            int methodSeedB = Seeds.next();
            Method methodE = codecType.getMethod(NameCodec.decode("", (short) (methodKeyA ^ methodSeedA),
                    (short) (methodKeyB ^ methodSeedB)), parameterTypes_1);
            try {
                methodE.setAccessible(true);
                // The result of this call is discarded. The method's effect is expected to show in
                // the buffer, which is then copied out.
                methodE.invoke(codec, arguments_2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Throws IndexOutOfBoundsException if the length exceeds the buffer or does not fit in
            // dst after dstoff. In that case nothing is copied.
            System.arraycopy(data, 0, dst, dstoff, resultBitLength);
            return resultBitLength;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike transform, the delegate reads src and writes dst directly. The buffer is only updated
     * afterwards.
     */
    @Override
    public int transformInto(byte[] src, int srcoff, byte[] dst, int dstoff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        try {
            int randomIntA = Seeds.next();
            int goog_hash1 = ~591924958 & 0x4b643c8b | ~1264860299 & 0x23480ede;
            int goog_hash2 = randomIntA ^ goog_hash1;
            int randomIntB = SeedSource.next();
            short key1 = (short) (randomIntB ^ goog_hash2);

            // decode the name of this cipher's type
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int resultNumF = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.forChar(codePoint);
                // Subtracts key1 XOR index. Example: key1 6 at index 3 subtracts 5.
                codePoints[resultNumF] = charDecoder.charOf(charDecoder.codeOf(codePoint) - (key1 ^ resultNumF));
                resultNumF++;
            }
            Class<?> inClass = Class.forName(new String(codePoints, 0, resultNumF));
            Class<?>[] parameterTypes_2 = new Class[0];
            Object[] arguments_3 = new Object[0];
            int nameKeyA = SeedGenerator.next() ^ 0x5d55ad02;
            int nameSeedA = RandomSeed.next();
            short key2 = (short) (nameSeedA ^ nameKeyA);

            // decode the name of the length method
            int[] codePoints2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int resultNumG = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.forChar(codePoint);
                int r = charDecoder.codeOf(codePoint);
                // Adds twice key2 plus the index. With key2 4 at index 1 the code rises by 9.
                int result = key2 + key2 + resultNumG + r;
                codePoints2[resultNumG] = charDecoder.charOf(result);
                resultNumG++;
            }
            Method methodCallA = inClass.getMethod(new String(codePoints2, 0, resultNumG), parameterTypes_2);
            Object lengthResult;
            try {
                methodCallA.setAccessible(true);
                // The length again comes from a no-argument method invoked on this object.
                lengthResult = methodCallA.invoke(this, arguments_3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int resultBitLengthB_ = (Integer) lengthResult;

            Codec2 codec = delegate;
            int goog_hash3 = ~488128677 & 0x67fc7dcb | ~1744600523 & 0x1d1840a5;
            int goog_hash4 = (goog_hash3 | 0x851bdf39) & (~goog_hash3 | ~-2061770951);
            int goog_hash5 = 0x66091da3 ^ 0x4916e128;
            int methodBHandleS = RandomSource.next();
            short keyS = (short) (goog_hash4 ^ methodBHandleS);
            short keyT = (short) (RandomSource.next() ^ (~-790597475 & goog_hash5 | ~goog_hash5 & 0xd0e0709d));

            // decode the name of the delegate's type
            int[] codePoints3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int resultNumH = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.forChar(codePoint);
                int r = charDecoder.codeOf(codePoint);
                int result = keyS + resultNumH + r;
                // Example: keyS 5, index 0, code 70 and keyT 2 give 77.
                codePoints3[resultNumH] = charDecoder.charOf(result + keyT);
                resultNumH++;
            }
            Class<?> outClass = Class.forName(new String(codePoints3, 0, resultNumH));
            Class<?>[] parameterTypes2 = new Class[] {
                byte[].class, int.class, byte[].class, int.class
            };
            Object[] arguments2 = new Object[] {
                src, srcoff, dst, dstoff
            };
            int goog_hash6 = (0x6c46554 | 0x6c44b93) & (~113534292 | ~113527699);
            int methodBHandleD = SeedGenerator.next();
            short keyU = (short) (goog_hash6 ^ methodBHandleD);

            // decode the name of the delegate's method
            int[] codePoints4 = new int["".length()];
            StringCursor cursor4 = new StringCursor("");
            int resultNumI = 0;
            while (cursor4.hasNext()) {
                int codePoint = cursor4.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.forChar(codePoint);
                int r = charDecoder.codeOf(codePoint);
                short tableKey = KeyTable.KEYS[resultNumI % KeyTable.KEYS.length];
                // The mask is (2*keyU + index) XOR a table entry, with the table index wrapping as
                // in the constructor. Example: keyU 3, index 1 and entry 2 give 7^2 = 5.
                int mask = (keyU + keyU + resultNumI) ^ tableKey;
                codePoints4[resultNumI] = charDecoder.charOf(mask + r);
                resultNumI++;
            }
            Method methodHandle2 = outClass.getMethod(new String(codePoints4, 0, resultNumI), parameterTypes2);
            try {
                methodHandle2.setAccessible(true);
                // The delegate gets the caller's own arrays and offsets, so dst is written before
                // the buffer is touched.
                methodHandle2.invoke(codec, arguments2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            byte[] buffer = data;
            int methodBHandleX = (0x34bf8f8 | 0x3ea01c24) & (~55310584 | ~1050680356);
            int methodBHandleY = ~-1038855390 & methodBHandleX | ~methodBHandleX & 0xc2145322;
            int methodBHandleZ = 0x7fa21797 ^ 0x805dfc04;
            int classSeedA = Seeds.next();
            int classSeedB = Seeds.next();
            Class<?> copyClass = Class.forName(CryptoUtils.decodePair("",
                    (short) (classSeedA ^ methodBHandleY), (short) (classSeedB ^ methodBHandleZ)));
            Class<?>[] parameterTypesC = new Class[] {
                byte[].class, int.class, byte[].class, int.class, int.class
            };
            // Arguments are dst, dstoff, the buffer, 0 and the length, matching the five parameter
            // types above.
            Object[] argumentsC = new Object[] {
                dst, dstoff, buffer, 0, resultBitLengthB_
            };
            int copyNameKey = (0x61252f90 | 0x59adcb25) & (~1629826960 | ~1504561957);
            Method copyMethod = copyClass.getDeclaredMethod(RuntimeChecks.decode("",
                    (short) (SeedGenerator.next() ^ (copyNameKey | 0x3888fbb2) & (~copyNameKey | ~948501426))),
                    parameterTypesC);
            try {
                copyMethod.setAccessible(true);
                copyMethod.invoke(null, argumentsC);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Runs after both reflective calls and copies the input into the buffer's start. The
            // next reset or transform therefore works on these bytes.
            System.arraycopy(src, srcoff, this.data, 0, resultBitLengthB_);
            return resultBitLengthB_;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set once in the constructor and never changed, since the buffer reference is final.
     */
    @Override
    public int size() {
        return data.length;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing. At each call site T is inferred as
        // RuntimeException, which lets checked exceptions pass out undeclared. The declared return
        // type exists only so callers can write throw.
        throw (T) thrown;
    }
}
