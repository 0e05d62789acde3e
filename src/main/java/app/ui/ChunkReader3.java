/*
 * Splits one ByteBuffer into pieces that fit successive destination buffers while keeping a
 * running element offset. The constructor rewinds the source, requires its byte length to equal
 * range.byteSize(), and starts the offset at range.startOffset(). Each read copies what fits and
 * returns the byte count with the offset as it stood before the read.
 */
package app.ui;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ChunkReader3 {

    public final ByteBuffer source;
    public long offset;
    public final int elementSize;
    public final int step;

    public ChunkReader3(ByteBuffer source, IndexOffset range, int elementSize, int step) {
        ((Buffer) source).rewind();
        int bufferLength = source.limit() - source.position();
        if (bufferLength != range.byteSize()) {
            throw new IllegalStateException(
                    StringHelper.concatIntBetween(bufferLength,
                            ZipEntryVerifier.decryptWithKeys("", (short) (SeedSource.nextValue() ^ 0xfffffb27), (short) (SeedSource.nextValue() ^ 0xffff8208)),
                            StringCrypt.decodeString("", (short) (SeedGenerator2.nextValue() ^ 0x44a6)))
                            .append(range.byteSize())
                            .toString());
        }
        this.elementSize = elementSize;
        this.step = step;
        this.source = source;
        this.offset = range.startOffset();
    }

    public IndexOffset read(ByteBuffer destination) {
        long startIdx = offset;
        int startReadPosition = source.position();
        int startWritePosition = destination.position();
        int bytesRead;
        if (source.remaining() > destination.remaining()) {
            bytesRead = destination.remaining();
            // Advance chunk position.
            offset += NumberUtil.divide(NumberUtil.multiply(bytesRead, elementSize), step);
            // The duplicate shares content but has its own position and limit, so narrowing it to
            // bytesRead leaves the source untouched.
            ByteBuffer readView = source.duplicate();
            ((Buffer) readView).position(startReadPosition).limit(startReadPosition + bytesRead);
            ((Buffer) destination.put(readView)).limit(startWritePosition + bytesRead).position(startWritePosition);
        } else {
            bytesRead = source.remaining();
            ((Buffer) destination.put(source)).limit(startWritePosition + bytesRead).position(startWritePosition);
        }
        ((Buffer) source).position(startReadPosition + bytesRead);
        return IndexOffset.of(bytesRead, startIdx);
    }

    /**
     * @return number of bytes left to be read
     */
    public int remaining() {
        return source.remaining();
    }
}
