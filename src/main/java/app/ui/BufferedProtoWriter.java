/*
 * Encodes protocol-buffer wire-format values straight into a caller-supplied ByteBuffer. Every
 * write goes through littleEndianBuffer, a duplicate that shares the bytes but keeps its own
 * position, so fixed-width values come out little-endian while the caller's buffer keeps its
 * position until markPosition copies the write position back to it. Tagged writers emit writeTag
 * and then the matching NoTag method, and length-delimited ones put a varint length before the
 * payload. Running out of room or bad array bounds surfaces as AppIoException, thrown through
 * rethrow.
 */
package app.ui;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BufferedProtoWriter extends ProtoWriter
{
    /** 与原始缓冲区共享内存的缓冲区，但始终带有小端序方法。 */
    public final ByteBuffer littleEndianBuffer;
    public final ByteBuffer buffer;
    /**
     * Position of buffer at construction and the zero point for getTotalBytesWritten; for example,
     * starting at 16 and writing 5 bytes reports 5.
     */
    public final int initialPosition;

    public BufferedProtoWriter(ByteBuffer buffer)
    {
        super(null);
        this.buffer = buffer;
        // duplicate gives its own position, limit and byte order over the same content, so
        // switching it to little-endian leaves the caller's buffer order alone.
        this.littleEndianBuffer = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        this.initialPosition = buffer.position();
    }

    /** 使用 {@code littleEndianBuffer} 编码字符串。 */
    private void encodeStringFast(String value)
    {
        try
        {
            // An IndexOutOfBoundsException from the encoder, treated as running out of room,
            // becomes AppIoException.
            Utf8Codec5.encodeToBuffer(value, littleEndianBuffer);
        }
        catch (IndexOutOfBoundsException e)
        {
            throw rethrow(new AppIoException(e));
        }
    }

    // region 公开方法。

    @Override
    public void writeTag(int field, int wireType)
    {
        // The tag is itself a 32-bit varint, built from field and wireType by
        // ResultHolder5.makeTag.
        writeVarint32NoTag(ResultHolder5.makeTag(field, wireType));
    }

    @Override
    public void writeVarint32NoTag(int value)
    {
        try
        {
            while (true)
            {
                // The value fits in 7 bits, so it is the last byte and its high bit stays clear.
                // For example, 300 is written as (300|0x80)&0xFF = 0xAC, then 300>>>7 = 2 is
                // written as 0x02.
                if ((value & ~0x7F) == 0)
                {
                    littleEndianBuffer.put((byte) value);
                    return;
                }
                else
                {
                    littleEndianBuffer.put((byte) ((value | 0x80) & 0xFF));
                    // The unsigned shift lets negative values end: -1 takes five bytes, four 0xFF
                    // and then 0x0F.
                    value >>>= 7;
                }
            }
        }
        catch (BufferOverflowException e)
        {
            throw rethrow(new AppIoException(e));
        }
    }

    @Override
    public void writeVarint64NoTag(long value)
    {
        try
        {
            while (true)
            {
                if ((value & ~0x7FL) == 0)
                {
                    littleEndianBuffer.put((byte) value);
                    return;
                }
                else
                {
                    // The int cast keeps the low 32 bits, and & 0xFF keeps only seven data bits
                    // plus the continuation flag, so nothing is lost; a negative long takes ten
                    // bytes.
                    littleEndianBuffer.put((byte) (((int) value | 0x80) & 0xFF));
                    value >>>= 7;
                }
            }
        }
        catch (BufferOverflowException e)
        {
            throw rethrow(new AppIoException(e));
        }
    }

    @Override
    public void writeInt32NoTag(int value)
    {
        // A negative int is sign-extended to a long and takes ten varint bytes, as the int32 wire
        // encoding requires.
        if (value >= 0)
        {
            writeVarint32NoTag(value);
        }
        else
        {
            writeVarint64NoTag(value);
        }
    }

    @Override
    public void writeFixed32NoTag(int value)
    {
        try
        {
            // The duplicate's byte order puts the least significant byte first, so 1 is written as
            // 01 00 00 00.
            littleEndianBuffer.putInt(value);
        }
        catch (BufferOverflowException e)
        {
            throw rethrow(new AppIoException(e));
        }
    }

    @Override
    public void writeFixed64NoTag(long value)
    {
        try
        {
            littleEndianBuffer.putLong(value);
        }
        catch (BufferOverflowException e)
        {
            throw rethrow(new AppIoException(e));
        }
    }

    @Override
    public void putBytes(byte[] bytes, int offset, int length)
    {
        try
        {
            // Bad offset or length raises IndexOutOfBoundsException, and too little room raises
            // BufferOverflowException; in both cases no bytes are copied.
            littleEndianBuffer.put(bytes, offset, length);
        }
        catch (IndexOutOfBoundsException e)
        {
            throw rethrow(new AppIoException(e));
        }
        catch (BufferOverflowException e)
        {
            throw rethrow(new AppIoException(e));
        }
    }

    @Override
    public void writeStringNoTag(String value)
    {
        // Kept so the fallback can overwrite any partly written prefix or string bytes.
        final int currentPos = littleEndianBuffer.position();
        try
        {
            // 若按最坏情况长度与按字符数计算的长度前缀大小相同，
            // 则先写入字符串，再回填长度前缀。
            int oldSize = computeUInt32SizeNoTag(value.length() * 3);
            // When length() and length()*3 need the same varint width, so does every byte count
            // between them. For example, 20 chars gives 20 and 60, both one byte, while 50 chars
            // gives 50 (one byte) and 150 (two bytes), which goes to the else branch.
            int minLengthVarIntSize = computeUInt32SizeNoTag(value.length());
            if (minLengthVarIntSize == oldSize)
            {
                // Reserve the prefix bytes, encode after them, seek back to write the real byte
                // count, then seek forward to the string's end.
                int startOfString = littleEndianBuffer.position() + minLengthVarIntSize;
                BufferOps.setPosition(littleEndianBuffer, startOfString);
                encodeStringFast(value);
                int endOfString = littleEndianBuffer.position();
                BufferOps.setPosition(littleEndianBuffer, currentPos);
                writeVarint32NoTag(endOfString - startOfString);
                BufferOps.setPosition(littleEndianBuffer, endOfString);
            }
            else
            {
                // The widths differ, so the exact byte count is computed in a separate pass before
                // encoding.
                writeVarint32NoTag(Utf8Codec5.encodedLength(value));
                encodeStringFast(value);
            }
        }
        catch (InvalidArgumentException2 e)
        {
            // 回退并尝试更慢的字符串编码方法。
            BufferOps.setPosition(littleEndianBuffer, currentPos);
            // The fallback receives the original exception and starts at the position where this
            // string began.
            writeStringFallback(value, e);
        }
        catch (IllegalArgumentException e)
        {
            // Rethrown without restoring the position saved in currentPos.
            throw rethrow(new AppIoException(e));
        }
    }

    @Override
    public void writeByteBufferNoTag(ByteBuffer value)
    {
        // Copies capacity bytes from arrayOffset, so the source's position and limit are not
        // consulted and the source does not move.
        if (value.hasArray())
        {
            // 直接复制。
            putBytes(value.array(), value.arrayOffset(), value.capacity());
        }
        else
        {
            // Duplicating and rewinding copies from index 0 to the limit without moving the
            // caller's buffer.
            ByteBuffer duplicateBuffer = value.duplicate();
            BufferOps.rewind(duplicateBuffer);
            writeRawByteBuffer(duplicateBuffer);
        }
    }

    @Override
    public int getTotalBytesWritten()
    {
        return littleEndianBuffer.position() - initialPosition;
    }

    @Override
    public int spaceLeft()
    {
        return littleEndianBuffer.remaining();
    }

    @Override
    public void markPosition()
    {
        // This is the only place that advances the caller's buffer.
        BufferOps.setPosition(buffer, littleEndianBuffer.position());
    }

    // endregion

    // region 必要方法

    @Override
    public void writeRawByte(byte value)
    {
        try
        {
            littleEndianBuffer.put(value);
        }
        catch (BufferOverflowException e)
        {
            throw rethrow(new AppIoException(e));
        }
    }

    @Override
    public void writeRawBytes(byte[] bytes, int offset, int length)
    {
        putBytes(bytes, offset, length);
    }

    @Override
    public void writeBool(int field, boolean value)
    {
        writeTag(field, 0);
        // A bool is a one-byte varint, 0 or 1, under wire type 0.
        writeRawByte((byte) (value ? 1 : 0));
    }

    @Override
    public void writeInt32(int field, int value)
    {
        writeTag(field, 0);
        writeInt32NoTag(value);
    }

    @Override
    public void writeUInt32(int field, int value)
    {
        writeTag(field, 0);
        writeVarint32NoTag(value);
    }

    @Override
    public void writeFixed32(int field, int value)
    {
        // Wire type 5 carries four fixed bytes, and type 1 below carries eight.
        writeTag(field, 5);
        writeFixed32NoTag(value);
    }

    @Override
    public void writeUInt64(int field, long value)
    {
        writeTag(field, 0);
        writeVarint64NoTag(value);
    }

    @Override
    public void writeFixed64(int field, long value)
    {
        writeTag(field, 1);
        writeFixed64NoTag(value);
    }

    @Override
    public void writeByteString(int field, ByteString value)
    {
        writeTag(field, 2);
        writeByteStringNoTag(value);
    }

    @Override
    public void writeByteBuffer(int field, ByteBuffer value)
    {
        writeTag(field, 2);
        // The prefix is the capacity, which matches the array-backed copy in writeByteBufferNoTag.
        writeVarint32NoTag(value.capacity());
        writeByteBufferNoTag(value);
    }

    @Override
    public void writeByteArray(int field, byte[] value)
    {
        writeByteArray(field, value, 0, value.length);
    }

    @Override
    public void writeByteArray(int field, byte[] value, int offset, int length)
    {
        writeTag(field, 2);
        writeByteArrayNoTag(value, offset, length);
    }

    @Override
    public void writeByteArrayNoTag(byte[] value, int offset, int length)
    {
        writeVarint32NoTag(length);
        putBytes(value, offset, length);
    }

    @Override
    public void writeString(int field, String value)
    {
        writeTag(field, 2);
        writeStringNoTag(value);
    }

    @Override
    public void writeByteStringNoTag(ByteString value)
    {
        writeVarint32NoTag(value.size());
        value.writeTo(this);
    }

    // endregion

    // region 消息。

    @Override
    public void writeMessage(int field, ProtoMessage value)
    {
        writeTag(field, 2);
        writeMessageNoTag(value);
    }

    @Override
    public void writeMessage(int field, ProtoMessage value, MessageSchema schema)
    {
        writeTag(field, 2);
        writeMessage(value, schema);
    }

    @Override
    public void writeMessageNoTag(ProtoMessage value)
    {
        // getSerializedSize must equal what writeTo emits, or the prefix misstates the length.
        writeVarint32NoTag(value.getSerializedSize());
        value.writeTo(this);
    }

    @Override
    public void writeMessage(ProtoMessage value, MessageSchema schema)
    {
        // value must implement Internal, or the cast throws ClassCastException.
        writeVarint32NoTag(((Internal) value).computeSize(schema));
        schema.writeTo(value, writer);
    }

    // endregion

    // region 组。

    @Override
    public void writeGroup(int field, ProtoMessage value)
    {
        // Start-group tag on field 1, the caller's field number as uint32 field 2, the message as
        // field 3, then the end-group tag. field names the inner entry, not the group.
        writeTag(1, 3);
        writeUInt32(2, field);
        writeMessage(3, value);
        writeTag(1, 4);
    }

    @Override
    public void writeGroup(int field, ByteString value)
    {
        writeTag(1, 3);
        writeUInt32(2, field);
        writeByteString(3, value);
        writeTag(1, 4);
    }

    // endregion

    @Override
    public void writeRawBuffer(ByteBuffer bytes)
    {
        writeRawByteBuffer(bytes);
    }

    @Override
    public void writeRawByteBuffer(ByteBuffer bytes)
    {
        try
        {
            // Copies all of bytes' remaining data and advances its position; if it does not fit,
            // nothing moves.
            littleEndianBuffer.put(bytes);
        }
        catch (BufferOverflowException e)
        {
            throw rethrow(new AppIoException(e));
        }
    }

    /** 抛出受检异常，而无需在方法签名中声明。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Because the cast is erased, any Throwable escapes unchecked. The RuntimeException return
        // type only lets callers write throw rethrow(...), and nothing is ever returned.
        throw (T) thrown;
    }
}
