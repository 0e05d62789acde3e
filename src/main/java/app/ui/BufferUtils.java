package app.ui;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

/**
 * Shared utility class for common buffer operations.
 */
public final class BufferUtils {

    /** Default chunk size for iterating over large buffers (4KB). */
    public static final int DEFAULT_CHUNK_SIZE = 4096;

    public static final Charset CHARSET_PRIMARY = Charset.forName(
            KeyTable.decode("", (short) (PcgRandom.nextSeed() ^ 0xffff8624)));

    public static final Charset CHARSET_DECODE;

    public static final Charset CHARSET_SECONDARY;
    public static final byte[] EMPTY_BYTES;
    public static final ByteBuffer EMPTY_BUFFER;
    public static final ByteStringCodedInput EMPTY_INPUT;

    static {
        short decodeKey = (short) (SeedGenerator.seedA() ^ 0xfffff7b0);
        int[] decodeChars = new int["".length()];
        CodePointReader decodeReader = new CodePointReader("");
        int decodeLength = 0;
        while (decodeReader.hasNext()) {
            int codePoint = decodeReader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            decodeChars[decodeLength] = shifter.fromIndex(shifter.toIndex(codePoint) - (decodeKey ^ decodeLength));
            decodeLength++;
        }
        CHARSET_DECODE = Charset.forName(new String(decodeChars, 0, decodeLength));
        short secondaryKey = (short) (SeedGenerator2.nextValue() ^ 0x1a);
        int[] secondaryChars = new int["".length()];
        CodePointReader secondaryReader = new CodePointReader("");
        int secondaryLength = 0;
        while (secondaryReader.hasNext()) {
            int codePoint = secondaryReader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            secondaryChars[secondaryLength] = shifter.fromIndex(secondaryKey + secondaryKey + secondaryLength + shifter.toIndex(codePoint));
            secondaryLength++;
        }
        CHARSET_SECONDARY = Charset.forName(new String(secondaryChars, 0, secondaryLength));
        EMPTY_BYTES = new byte[0];
        EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);
        EMPTY_INPUT = ByteStringCodedInput.newInstance(EMPTY_BYTES);
    }

    public static boolean isEmptyByteString(ByteSequence byteString) {
        return byteString.isEmpty();
    }

    /**
     * Invokes a static no-argument method, looked up by name, on the given class.
     */
    public static <T extends ProtoMessage> T newDefaultInstance(Class<T> clazz) {
        String methodName = ReflectionUtils2.decode("",
                (short) (SeedSource.nextSeed() ^ 0xffffa8f3), (short) (SeedSource.nextSeed() ^ 0xffffe431));
        try {
            Method method = clazz.getMethod(methodName, (Class<?>[]) null);
            return (T) method.invoke(method, (Object[]) null);
        } catch (Exception e) {
            short messageKey = (short) (SeededRandom.nextSeed() ^ 0xffff9424);
            int[] messageChars = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.nextCodePoint();
                CharShifter shifter = CharShifter.of(codePoint);
                int index = shifter.toIndex(codePoint);
                messageChars[messageLength] = shifter.fromIndex((KeyTable.keys[messageLength % KeyTable.keys.length] ^ messageKey + messageKey + messageLength) + index);
                messageLength++;
            }
            throw new RuntimeException(new String(messageChars, 0, messageLength) + clazz, e);
        }
    }

    /**
     * Encodes a string with the secondary charset and decodes the bytes with the decode charset.
     */
    public static String normalizeString(String string) {
        return new String(string.getBytes(CHARSET_SECONDARY), CHARSET_DECODE);
    }

    /**
     * Validates that a reference is not null.
     *
     * @param reference the object to check
     * @param <T> the type of the object
     * @return the validated non-null reference
     * @throws NullPointerException if reference is null
     */
    public static <T> T checkNotNull(T reference) {
        reference.getClass();
        return reference;
    }

    /**
     * Validates that a reference is not null with a custom message.
     *
     * @param reference the object to check
     * @param errorMessage the error message to use if the check fails
     * @param <T> the type of the object
     * @return the validated non-null reference
     * @throws NullPointerException if reference is null
     */
    public static <T> T checkNotNullWithMessage(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    // ===== Hash Computation Methods =====

    /**
     * Computes the hash code for a boolean value.
     */
    public static int hashBoolean(boolean b) {
        return b ? 1231 : 1237;
    }

    /**
     * Returns the number of an enum value, used as its hash code.
     */
    public static int hashEnumNumber(EnumValue2 e) {
        return e.getNumber();
    }

    /**
     * Computes the hash code for a list of enums.
     */
    public static int hashEnumList(List<? extends EnumValue2> list) {
        int hashCode = 1;
        for (EnumValue2 e : list) {
            hashCode = 31 * hashCode + hashEnumNumber(e);
        }
        return hashCode;
    }

    /**
     * Computes the hash code for a contiguous byte range within an array.
     *
     * @param priorHashCode the initial hash value
     * @param buffer the byte array to hash
     * @param fromIndex start index (inclusive)
     * @param length number of bytes to include
     * @return the computed hash code
     */
    public static int hashBytes(int priorHashCode, byte[] buffer, int fromIndex, int length) {
        for (int i = fromIndex; i < fromIndex + length; i++) {
            priorHashCode = (31 * priorHashCode) + buffer[i];
        }
        return priorHashCode;
    }

    /**
     * Computes the hash code for a {@code byte[]}.
     */
    public static int hashByteArray(byte[] bytes) {
        return hashBytesRange(bytes, 0, bytes.length);
    }

    /**
     * Computes the hash code for a byte[] range, never returning 0.
     */
    public static int hashBytesRange(byte[] bytes, int offset, int length) {
        int h = hashBytes(length, bytes, offset, length);
        return h == 0 ? 1 : h;
    }

    /**
     * Gets a hash code for a ByteBuffer, reading it in chunks when it has no backing array.
     */
    public static int hashBuffer(ByteBuffer buffer) {
        if (buffer.hasArray()) {
            int h =
                    hashBytes(
                            buffer.capacity(), buffer.array(), buffer.arrayOffset(), buffer.capacity());
            return h == 0 ? 1 : h;
        } else {
            int bufferSize = buffer.capacity() > DEFAULT_CHUNK_SIZE ? DEFAULT_CHUNK_SIZE : buffer.capacity();
            final byte[] temp = new byte[bufferSize];
            int h = buffer.capacity();
            ByteBuffer duplicated = buffer.duplicate();
            BufferOps.flip(duplicated);
            for (int offset = 0, length = duplicated.remaining(); offset < length; ) {
                int numToRead = duplicated.remaining() <= bufferSize ? duplicated.remaining() : bufferSize;
                duplicated.get(temp, 0, numToRead);
                h = hashBytes(h, temp, 0, numToRead);
                offset += numToRead;
            }
            return h == 0 ? 1 : h;
        }
    }

    /**
     * Computes a hash of a list of {@link ByteBuffer}s.
     */
    public static int hashBufferList(List<ByteBuffer> list) {
        int hash = 1;
        for (ByteBuffer bytes : list) {
            hash = 31 * hash + hashBuffer(bytes);
        }
        return hash;
    }

    /**
     * Computes a hash of a list of {@code byte[]}.
     */
    public static int hashByteArrayList(List<byte[]> list) {
        int hash = 1;
        for (byte[] bytes : list) {
            hash = 31 * hash + hashByteArray(bytes);
        }
        return hash;
    }

    /**
     * Computes the hash code for a long.
     */
    public static int hashLong(long n) {
        return (int) (n ^ (n >>> 32));
    }

    // ===== Equality Comparison Methods =====

    /**
     * Compares two {@link ByteBuffer}s for equality.
     */
    public static boolean buffersEqual(ByteBuffer a, ByteBuffer b) {
        if (a.capacity() != b.capacity()) {
            return false;
        }

        ByteBuffer aCopy = a.duplicate();
        BufferOps.flip(aCopy);
        ByteBuffer bCopy = b.duplicate();
        BufferOps.flip(bCopy);
        return aCopy.equals(bCopy);
    }

    /**
     * Compares two lists of byte arrays for equality.
     */
    public static boolean equalByteArrays(List<byte[]> a, List<byte[]> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!Arrays.equals(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares two lists of ByteBuffers for equality.
     */
    public static boolean buffersListsEqual(List<ByteBuffer> a, List<ByteBuffer> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!buffersEqual(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }

    // ===== Common Utility Methods =====

    /**
     * Creates a deep copy of a ByteBuffer.
     */
    public static ByteBuffer copyBuffer(ByteBuffer buffer) {
        ByteBuffer duplicate = buffer.duplicate();
        duplicate.clear();
        ByteBuffer copy = ByteBuffer.allocate(duplicate.capacity());
        copy.put(duplicate);
        copy.clear();
        return copy;
    }

    /**
     * Checks whether a byte array is well-formed.
     */
    public static boolean isValidUtf8(byte[] bytes) {
        return Utf8Codec5.isWellFormed(bytes);
    }

    /**
     * Encodes a string with the secondary charset.
     */
    public static byte[] toSecondaryBytes(String string) {
        return string.getBytes(CHARSET_SECONDARY);
    }

    /**
     * Converts a string to a ByteSequence using the secondary charset.
     */
    public static ByteSequence fromString(String string) {
        return ByteSequence.copyFrom(string.getBytes(CHARSET_SECONDARY));
    }

    /**
     * Converts a string to a ByteBuffer using the secondary charset.
     */
    public static ByteBuffer wrapSecondary(String string) {
        return ByteBuffer.wrap(toSecondaryBytes(string));
    }

    /**
     * Converts a byte array to a string using the decode charset.
     */
    public static String decodeString(byte[] bytes) {
        return new String(bytes, CHARSET_DECODE);
    }

    /**
     * Merges two messages by creating a new builder from the first,
     * merging the second, and returning the built result.
     *
     * @param first The first message to merge, used as the initial state.
     * @param second The second message to merge, overriding the first.
     * @return A new message.
     */
    public static Object mergeMessages(Object first, Object second) {
        return ((ProtoMessage) first)
            .toBuilder()
            .mergeFrom((ProtoMessage) second)
            .buildPartial();
    }

    /**
     * Encodes a string with the decode charset.
     */
    public static byte[] toDecodeBytes(String string) {
        return string.getBytes(CHARSET_DECODE);
    }
}
