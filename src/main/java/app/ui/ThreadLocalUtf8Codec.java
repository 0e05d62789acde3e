/*
 * Converts between text and bytes using one TextCodec per thread, taken from CODER. decodeRange
 * decodes a slice through a duplicate, so the caller's buffer position and limit stay unchanged.
 * encodedLength encodes into the thread's reusable buffer and records which sequence it holds.
 * encode copies that buffer out and re-encodes only when given a different sequence object.
 * Calling encodedLength and then encode for the same sequence on the same thread therefore encodes
 * it once.
 */
package app.ui;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

/**
 * Encodes and decodes text with coders that are kept per thread.
 */
public class ThreadLocalUtf8Codec extends DecodingConfig {
    /**
     * Each thread gets its own TextCodec from InstanceSupplier on its first get(). Charset coders
     * keep internal state and must not be shared across threads.
     */
    public static final ThreadLocal<TextCodec> CODER = ThreadLocal.withInitial(new InstanceSupplier());

    public static TextCodec newCoder() {
        return new TextCodec();
    }

    /**
     * Returns a fresh TextCodec on every call, not the one cached for this thread.
     */
    public static TextCodec defaultCoder() {
        return newCoder();
    }

    @Override
    public String decodeRange(ByteBuffer buffer, int offset, int length) {
        CharsetDecoder decoder1 = CODER.get().decoder;
        // reset clears any state left from an earlier decode on this thread.
        decoder1.reset();
        // Position is set before limit, so offset must not exceed the buffer's current limit or
        // position() throws. For example, offset 4 and length 3 decode bytes 4 to 6.
        ByteBuffer duplicate = buffer.duplicate();
        ((Buffer) duplicate).position(offset);
        ((Buffer) duplicate).limit(offset + length);
        try {
            // A CharacterCodingException from decode is rethrown below as
            // IllegalArgumentException, with the original as its cause.
            return decoder1.decode(duplicate).toString();
        }
        catch (CharacterCodingException ex) {
            // decodes the error message
            short seed = (short) (DecodeErrorSeed.seed() ^ 0xffffb50b);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                codePoints[count] = mapper.fromValue((XorKeys.TABLE[count % XorKeys.TABLE.length] ^ seed + seed + count) + value);
                count++;
            }
            String message = new String(codePoints, 0, count);
            throw new IllegalArgumentException(message, ex);
        }
    }

    @Override
    public int encodedLength(CharSequence sequence) {
        TextCodec CacheEntry = CODER.get();
        // maxBytesPerChar gives the worst case per char. For example, 10 chars at 3.0 need 30
        // bytes, and the allocation below is raised to at least 128.
        int bufferLen = (int) (sequence.length() * CacheEntry.encoder.maxBytesPerChar());
        // The cached buffer is reused when it is large enough and only ever replaced by a larger
        // one.
        if (CacheEntry.buffer == null || CacheEntry.buffer.capacity() < bufferLen) {
            CacheEntry.buffer = ByteBuffer.allocate(Math.max(128, bufferLen));
        }
        ((Buffer) CacheEntry.buffer).clear();
        // Records which sequence the buffer now holds; encode compares it by identity.
        CacheEntry.sequence = sequence;
        CharBuffer charBuffer = sequence instanceof CharBuffer ? ((CharBuffer) sequence) : CharBuffer.wrap(sequence);
        // Passing true marks the end of input; only error results are turned into exceptions
        // below.
        CoderResult overflow = CacheEntry.encoder.encode(charBuffer, CacheEntry.buffer, true);
        if (overflow.isError()) {
            try {
                overflow.throwException();
            }
            catch (CharacterCodingException ex) {
                throw new IllegalArgumentException(TextDecoder.decode("", (short) (EncodeErrorSeed.seed() ^ 0x2b6), (short) (EncodeErrorSeed.seed() ^ 0x6e53)), ex);
            }
        }
        ((Buffer) CacheEntry.buffer).flip();
        // After the flip, remaining() equals the number of bytes just written.
        return CacheEntry.buffer.remaining();
    }

    @Override
    public void encode(CharSequence sequence, ByteBuffer buffer) {
        TextCodec CacheEntry = CODER.get();
        // The check is by identity, so an equal but distinct sequence is encoded again, while the
        // same object mutated since its last encoding reuses the old bytes.
        if (CacheEntry.sequence != sequence) {
            encodedLength(sequence);
        }
        // put consumes the cached bytes, so each encoding can be copied out once. The target needs
        // that many bytes remaining, or put throws BufferOverflowException.
        buffer.put(CacheEntry.buffer);
    }
}
