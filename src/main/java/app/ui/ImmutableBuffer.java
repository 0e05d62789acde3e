/*
 * A byte sequence backed by one ByteBuffer, storing a slice of the given buffer's remaining bytes.
 * Index 0 of this sequence is the source's position, and size is its remaining count. Slicing and
 * copying work on fresh slices of data, so the stored buffer's own position and limit stay put.
 * Index errors from ByteBuffer are rethrown as ArrayIndexOutOfBoundsException, so callers see one
 * exception type.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

public final class ImmutableBuffer extends AbstractByteString {
    public final ByteBuffer data;

    public ImmutableBuffer(ByteBuffer buffer) {
        super(null);
        BufferUtils.checkNotNullMessage(buffer,
                ZipEntryVerifier.decryptPair("", (short) (RandomSource2.currentState() ^ 0x6a33), (short) (RandomSource2.currentState() ^ 0x6561)));
        // slice() shares content with the source but has its own position and limit and starts at
        // 0; native order only affects multi-byte reads.
        this.data = buffer.slice().order(ByteOrder.nativeOrder());
    }

    @Override
    public byte byteAt(int index) {
        return readByte(index);
    }

    @Override
    public byte readByte(int index) {
        // get(int) throws IndexOutOfBoundsException outside 0..limit-1; that exception is
        // converted, while one already of the ArrayIndexOutOfBoundsException subclass passes
        // through unchanged.
        try {
            return data.get(index);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw e;
        } catch (IndexOutOfBoundsException e) {
            throw new ArrayIndexOutOfBoundsException(e.getMessage());
        }
    }

    @Override
    public int size() {
        // data starts at position 0, so remaining() equals its limit; a source with position 4 and
        // limit 10 gives size 6.
        return data.remaining();
    }

    @Override
    public ByteSequence substring(int beginIndex, int endIndex) {
        try {
            // The range is sliced again rather than copied, so a substring shares storage with
            // this sequence.
            ByteBuffer slice = sliceRange(beginIndex, endIndex);
            return new ImmutableBuffer(slice);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw e;
        } catch (IndexOutOfBoundsException e) {
            throw new ArrayIndexOutOfBoundsException(e.getMessage());
        }
    }

    @Override
    public boolean isValidUtf8() {
        return Utf8Codec5.isWellFormed(data);
    }

    @Override
    public int partialState(int offset, int start, int end) {
        return Utf8Codec5.partialHash(offset, this.data, start, start + end);
    }

    @Override
    public InputStream newInput() {
        return new BufferInputStream(this);
    }

    private ByteBuffer sliceRange(int start, int end) {
        // Because data was sliced, its position is 0 here, so valid ranges satisfy 0 <= start <=
        // end <= limit; anything else raises IllegalArgumentException with start and end formatted
        // into the message.
        if (start < data.position() || end > data.limit() || start > end) {
            Object[] args = new Object[]{start, end};
            // Decode the message pattern character by character.
            short seed = (short) (SeedGenerator.nextSeed() ^ 0xffffae8f);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                GlyphCodec codec = GlyphCodec.forChar(ch);
                codes[count] = codec.fromCode(codec.toCode(ch) - (seed ^ count));
                count++;
            }
            String pattern = new String(codes, 0, count);
            String what = String.format(pattern, args);
            throw new IllegalArgumentException(what);
        } else {
            // Offsets are made relative to the position: with position 0 and range 2..5 the new
            // slice gets position 2 and limit 5, so it holds 3 bytes.
            int ret = start - data.position();
            int newLimit = end - data.position();
            ByteBuffer slice = data.slice();
            BufferOps.setPosition(slice, ret);
            BufferOps.setLimit(slice, newLimit);
            return slice;
        }
    }

    @Override
    public void writeRangeTo(OutputStream out, int sourceOffset, int numberToWrite) throws IOException {
        // With a backing array the bytes are written straight from it, shifted by arrayOffset plus
        // position so that sourceOffset lines up with index 0 of this sequence.
        if (data.hasArray()) {
            int offset = data.arrayOffset() + data.position();
            out.write(data.array(), offset + sourceOffset, numberToWrite);
        } else {
            // This path checks the range through sliceRange, so a bad range raises
            // IllegalArgumentException.
            ByteBuffer slice = sliceRange(sourceOffset, numberToWrite + sourceOffset);
            ByteBuffers.writeBuffer(slice, out);
        }
    }

    @Override
    public List<ByteBuffer> asReadOnlyBufferList() {
        return Collections.singletonList(asReadOnlyBuffer());
    }

    @Override
    public void copyRangeTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        // sourceOffset counts from index 0 of this sequence; get throws BufferUnderflowException
        // when fewer than numberToCopy bytes remain, or IndexOutOfBoundsException for a bad target
        // range.
        ByteBuffer slice = data.slice();
        BufferOps.setPosition(slice, sourceOffset);
        slice.get(target, targetOffset, numberToCopy);
    }

    @Override
    public ByteBuffer asReadOnlyBuffer() {
        // A read-only view that shares content with data; puts through it throw
        // ReadOnlyBufferException.
        return data.asReadOnlyBuffer();
    }

    @Override
    public String decodeString(Charset charset) {
        byte[] bytes;
        int offset;
        int index;
        // In the array branch, offset ends up holding the byte count from remaining() and index
        // holds the start in the backing array; without an array the toByteArray result is decoded
        // in full from index 0.
        if (data.hasArray()) {
            bytes = data.array();
            int arrayOffset = data.arrayOffset();
            offset = data.position();
            index = arrayOffset + offset;
            offset = data.remaining();
        } else {
            bytes = toByteArray();
            offset = bytes.length;
            index = 0;
        }
        return new String(bytes, index, offset, charset);
    }

    @Override
    public ByteStringCodedInput newCodedInput() {
        return ByteStringCodedInput.newInstance(data, true);
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        output.write(toByteArray());
    }

    @Override
    public void copyTo(ByteBuffer target) {
        // The slice keeps data's position unchanged; target's position advances by size(), and
        // BufferOverflowException follows if it has less room.
        target.put(data.slice());
    }

    @Override
    public boolean equalsRange(ByteSequence other, int offset, int length) {
        // Compares this sequence's first length bytes with other's bytes from offset to offset +
        // length, using the substrings' own equals.
        return substring(0, length).equals(other.substring(offset, offset + length));
    }

    @Override
    public int partialHashCode(int hash, int offset, int length) {
        // Multiplies by 31 per byte using absolute gets, so no position moves; bytes are signed,
        // so starting from hash 1, the bytes 1 and 0xFF give 1*31+1=32, then 32*31-1=991.
        for (int i = offset; i < offset + length; ++i) {
            hash = hash * 31 + data.get(i);
        }
        return hash;
    }

    @Override
    public void writeToVisitor(RopeVisitor visitor) {
        visitor.visitBuffer(data.slice());
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ByteSequence)) {
            return false;
        }
        ByteSequence other = (ByteSequence) object;
        // Sequences of different sizes are unequal, and two empty ones are equal whatever their
        // types.
        if (size() != other.size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (object instanceof ImmutableBuffer) {
            // ByteBuffer.equals compares only the remaining bytes, so equal content is enough.
            return data.equals(((ImmutableBuffer) object).data);
        } else if (object instanceof ConcatByteString) {
            // A ConcatByteString is asked to compare itself against this, so its own equals
            // decides.
            return object.equals(this);
        } else {
            return data.equals(other.asReadOnlyBuffer());
        }
    }

    private Object sliceCopy() {
        return ByteSequence.copyFrom(data.slice());
    }

    private void rejectDeserialization(ObjectInputStream ois) throws InvalidObjectException {
        // Every call throws InvalidObjectException, so this path never produces an object.
        throw new InvalidObjectException(StringCrypt.decrypt("", (short) (PcgRandom.currentSeed() ^ 0xffffe5de)));
    }

    public static ByteBuffer bufferOf(ImmutableBuffer buffer) {
        // Returns the stored buffer itself, so a caller can move its position or limit or change
        // its content.
        return buffer.data;
    }
}
