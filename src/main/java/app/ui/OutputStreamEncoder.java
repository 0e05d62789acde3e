package app.ui;

import java.nio.ByteBuffer;

/**
 * An implementation of {@link CodedOutput} that wraps a {@link RopeVisitor} and
 * buffers the writes to it.
 */
public final class OutputStreamEncoder extends CodedOutput {
    public final RopeVisitor output;

    public OutputStreamEncoder(final RopeVisitor output, int bufferSize) {
        super(bufferSize);
        if (output == null) {
            short seed = (short) (RandomSource2.nextValue() ^ 0xffffb6d8);
            short offset = (short) (RandomSource2.nextValue() ^ 0xffffb92b);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                chars[count] = mapper.fromValue(seed + count + mapper.toValue(codePoint) - offset);
                count++;
            }
            throw new NullPointerException(new String(chars, 0, count));
        }
        this.output = output;
    }

    private void flushBuffer() {
        output.writeRawBytes(buffer, 0, position);
        position = 0;
    }

    /** Flushes the buffer if it cannot take {@code size} more bytes. */
    private void ensureSpace(final int size) {
        if (limit - position < size) {
            flushBuffer();
        }
    }

    @Override
    public void writeInt32(final int fieldNumber, final int value) {
        ensureSpace(20);
        writeTagUnchecked(fieldNumber, 0);
        writeRawInt(value);
    }

    @Override
    public void writeRawByte(final byte value) {
        if (position == limit) {
            flushBuffer();
        }

        writeRawByteUnchecked(value);
    }

    @Override
    public void writeBytes(final byte[] value, int offset, int length) {
        flushPending();
        output.writeBytes(value, offset, length);
        totalBytes += length;
    }

    @Override
    public void writeFixed32(final int fieldNumber, final int value) {
        ensureSpace(14);
        writeTagUnchecked(fieldNumber, 5);
        writeRawLittleEndian32(value);
    }

    @Override
    public void writeBool(final int fieldNumber, final boolean value) {
        ensureSpace(11);
        writeTagUnchecked(fieldNumber, 0);
        writeRawByteUnchecked((byte) (value ? 1 : 0));
    }

    @Override
    public void writeUInt64NoTag(final long value) {
        ensureSpace(10);
        writeRawVarint64(value);
    }

    @Override
    public void writeString(final int fieldNumber, final String value) {
        writeTag(fieldNumber, 2);
        writeStringNoTag(value);
    }

    @Override
    public void writeMessageSetItem(int fieldNumber, MessageLite value) {
        writeTag(1, 3);
        writeUInt32(2, fieldNumber);
        writeMessage(3, value);
        writeTag(1, 4);
    }

    @Override
    public void writeInt32NoTag(int value) {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            // Must sign-extend.
            writeUInt64NoTag(value);
        }
    }

    @Override
    public void writeUInt32NoTag(final int value) {
        ensureSpace(5);
        writeRawVarint32(value);
    }

    @Override
    public void writeByteBufferNoTag(final ByteBuffer value) {
        if (value.hasArray()) {
            writeRawBytes(value.array(), value.arrayOffset(), value.capacity());
        } else {
            ByteBuffer duplicated = value.duplicate();
            BufferOps.clear(duplicated);
            writeDirectBuffer(duplicated);
        }
    }

    @Override
    public void writeTag(final int fieldNumber, final int wireType) {
        writeUInt32NoTag(WireFormat.makeTag(fieldNumber, wireType));
    }

    @Override
    public void writeByteArrayNoTag(final byte[] value, int offset, int length) {
        writeUInt32NoTag(length);
        writeRawBytes(value, offset, length);
    }

    @Override
    public void writeByteField(final int fieldNumber, final ByteBuffer value) {
        writeTag(fieldNumber, 2);
        writeUInt32NoTag(value.capacity());
        writeByteBufferNoTag(value);
    }

    @Override
    public void writeMessageSetItem(int fieldNumber, ByteString value) {
        writeTag(1, 3);
        writeUInt32(2, fieldNumber);
        writeBytesField(3, value);
        writeTag(1, 4);
    }

    @Override
    public void writeFixed64NoTag(final long value) {
        ensureSpace(8);
        writeRawLittleEndian64(value);
    }

    @Override
    public void writeByteArray(final int fieldNumber, final byte[] value) {
        writeByteArray(fieldNumber, value, 0, value.length);
    }

    @Override
    public void writeStringNoTag(final String value) {
        try {
            // UTF-8 byte length of the string is at least its UTF-16 code unit length (value.length()),
            // and at most 3 times of it. We take advantage of this in both branches below.
            final int maxLength = value.length() * 3;
            final int maxLengthVarIntSize = VarintSizes.varintSize(maxLength);
            final int minLengthVarIntSize = VarintSizes.varintSize(value.length());

            if (maxLengthVarIntSize + maxLength > limit) {
                // We can't reserve enough space for maxLength. So we encode into a separate array,
                // write the exact encoded length, and then write the bytes.
                final byte[] bytes = new byte[maxLength];
                int encodedLength = Utf8Codec5.encode(value, bytes, 0, bytes.length);
                writeUInt32NoTag(encodedLength);
                writeBytes(bytes, 0, encodedLength);
            } else {
                // Optimize for the case where we know this length variant will be sufficient

                // Ensure enough space for the string, if not already available.
                if (maxLengthVarIntSize + maxLength > limit - position) {
                    flushBuffer();
                }

                // Save the current position. We'll come back and write the length field after
                // the encoding is complete.
                final int oldPosition = position;

                try {
                    if (minLengthVarIntSize == maxLengthVarIntSize) {
                        // The length field has the same size for any possible encoded length, so
                        // reserve it, encode right after it and then fill in the length.
                        final int oldPosition2 = oldPosition + minLengthVarIntSize;
                        position = oldPosition2;
                        final int newPosition = Utf8Codec5.encode(value, buffer, oldPosition2,
                                limit - oldPosition2);

                        // Write the length and reposition the position.
                        final int length = newPosition - oldPosition2;
                        position = oldPosition;
                        writeRawVarint32(length);
                        position = newPosition;
                        totalBytes += length;
                    } else {
                        // Compute the exact encoded length first, write it, and then encode
                        // right after it.
                        final int length = Utf8Codec5.encodedLength(value);
                        writeRawVarint32(length);
                        position = Utf8Codec5.encode(value, buffer, position, length);
                        totalBytes += length;
                    }
                } catch (IndexRangeException e) {
                    // Roll back the change to buffer position and totalBytes.
                    totalBytes -= (position - oldPosition);
                    position = oldPosition;

                    writeStringSlow(value, e);
                } catch (IndexOutOfBoundsException e) {
                    throw new AppIoException(e);
                }
            }
        } catch (Throwable thrown) {
            // Pass every exception on unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void writeBytesField(final int fieldNumber, final ByteString value) {
        writeTag(fieldNumber, 2);
        writeBytesNoTag(value);
    }

    @Override
    public void writeMessage(final int fieldNumber, final MessageLite value) {
        writeTag(fieldNumber, 2);
        writeMessageNoTag(value);
    }

    @Override
    public void writeBytesNoTag(final ByteString value) {
        writeUInt32NoTag(value.size());
        value.writeTo(this);
    }

    @Override
    public void writeUInt32(final int fieldNumber, final int value) {
        ensureSpace(20);
        writeTagUnchecked(fieldNumber, 0);
        writeRawVarint32(value);
    }

    @Override
    public void writeMessageNoTag(final MessageLite value) {
        writeUInt32NoTag(value.getSerializedSize());
        value.writeTo(this);
    }

    @Override
    public void flushPending() {
        if (position > 0) {
            // Flush the buffer.
            flushBuffer();
        }
    }

    @Override
    public void writeUInt64(final int fieldNumber, final long value) {
        ensureSpace(20);
        writeTagUnchecked(fieldNumber, 0);
        writeRawVarint64(value);
    }

    @Override
    public void writeFixed32NoTag(final int value) {
        ensureSpace(4);
        writeRawLittleEndian32(value);
    }

    @Override
    public void writeFixed64(final int fieldNumber, final long value) {
        ensureSpace(18);
        writeTagUnchecked(fieldNumber, 1);
        writeRawLittleEndian64(value);
    }

    @Override
    public void writeByteArray(int fieldNumber, byte[] value, int offset, int length) {
        writeTag(fieldNumber, 2);
        writeByteArrayNoTag(value, offset, length);
    }

    @Override
    public void writeMessageNoTag(final MessageLite value, Schema<MessageLite> schema) {
        writeUInt32NoTag(((AbstractMessageLite) value).computeSerializedSize(schema));
        schema.writeTo(value, writer);
    }

    @Override
    public void writeGroup(int fieldNumber, MessageLite value, Schema<MessageLite> schema) {
        writeTag(fieldNumber, 2);
        writeMessageNoTag(value, schema);
    }

    @Override
    public void writeRawBytes(byte[] value, int offset, int length) {
        flushPending();

        // Flush and write directly to the output stream.
        output.writeRawBytes(value, offset, length);
        totalBytes += length;
    }

    @Override
    public void writeRawBuffer(final ByteBuffer value) {
        flushPending();
        int length = value.remaining();
        output.writeRawBuffer(value);

        // Flush and write to the output stream.
        totalBytes += length;
    }

    @Override
    public void writeDirectBuffer(final ByteBuffer value) {
        flushPending();
        int length = value.remaining();
        output.writeDirectBuffer(value);

        // Flush and write to the output stream.
        totalBytes += length;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
