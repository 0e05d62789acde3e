/*
 * Finds a tagged entry inside a binary table layout and wraps that entry's bytes as a TableReader.
 * findTableEntry walks an offset directory through a BinaryReader, finds the record tagged
 * META_TAG, then scans that table's map list for either emji tag and returns the entry's absolute
 * offset and length. readTable does this on a stream and copies the entry into a new buffer,
 * checking the byte count. readFromBuffer works on a duplicate of a ByteBuffer and only moves its
 * position. readFromAssets opens an asset and hands it to readTable.
 */
package app.ui;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AssetTableReader {
    public static final int META_TAG = 1835365473; // 'meta'
    public static final int EMJI_TAG_CAPITALIZED = 1164798569; // 'Emji'
    public static final int EMJI_TAG = 1701669481; // 'emji'

    // Locates the 'meta' table, then the 'Emji' or 'emji' entry inside it.
    public static TableEntry findTableEntry(BinaryReader byteReader) throws IOException {
        // Every skip and read moves the reader's position, and the later offset arithmetic depends
        // on that position being exact.
        byteReader.skip(4);
        int numOffsets = byteReader.readUnsignedShort();
        // Builds the error message shared by both failures below; this loop reads nothing from
        // byteReader.
        short seed = (short) (RandomSource2.nextValue() ^ 21040);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            codes[index] = decoder.toChar(decoder.toCode(codePoint) + (seed ^ index));
            ++index;
        }
        String notFoundError = new String(codes, 0, index);
        // A count above 100 is rejected before any record is read.
        if (numOffsets > 100) {
            throw new IOException(notFoundError);
        }
        // Skips the rest of the directory header, so the reader stops at the first 16-byte record.
        byteReader.skip(6);

        // -1 means no meta record was found; offsets are read unsigned, so a real offset is never
        // negative.
        long tableOffset = -1L;
        // Each record is 16 bytes: the tag, 4 skipped bytes, the offset, and 4 more skipped bytes.
        // The loop stops at the first META_TAG.
        for (int i = 0; i < numOffsets; ++i) {
            int type = byteReader.readInt();
            byteReader.skip(4);
            long offset = byteReader.readUnsignedInt();
            byteReader.skip(4);
            if (META_TAG == type) {
                tableOffset = offset;
                break;
            }
        }

        if (tableOffset != -1L) {
            // Skips the gap to the meta table's absolute offset. With 2 records the position is
            // 4+2+6+32=44, so an offset of 300 skips 256. The next 12 bytes are skipped to reach
            // the map count.
            byteReader.skip((int) (tableOffset - byteReader.position()));
            byteReader.skip(12);
            long numMaps = byteReader.readUnsignedInt();
            // Map entries are 12 bytes each; the map offset is relative to the meta table, so
            // tableOffset is added to make it absolute.
            for (int i = 0; i < numMaps; ++i) {
                int mapType = byteReader.readInt();
                long mapOffset = byteReader.readUnsignedInt();
                long mapLength = byteReader.readUnsignedInt();
                if (EMJI_TAG_CAPITALIZED == mapType || EMJI_TAG == mapType) {
                    return new TableEntry(tableOffset + mapOffset, mapLength);
                }
            }
        }

        // Reached when there is no meta record or its maps hold no emji tag.
        throw new IOException(notFoundError);
    }

    /**
     * Widens without sign extension, e.g. -1 becomes 65535.
     */
    public static int toUnsigned(short value) {
        return value & 0xFFFF;
    }

    public static TableReader readTable(InputStream stream) throws IOException {
        BinaryReader byteReader = new DataReader(stream);
        TableEntry rendererMap = findTableEntry(byteReader);
        // findTableEntry has already consumed the bytes before the current position, so only the
        // remaining gap is skipped.
        byteReader.skip((int) (rendererMap.getOffset() - byteReader.position()));
        ByteBuffer data = ByteBuffer.allocate((int) rendererMap.getLength());
        // A single read must fill the whole buffer; a different count throws, with the expected
        // and actual sizes in the message.
        int readCount = stream.read(data.array());
        if (readCount != rendererMap.getLength()) {
            throw new IOException(new StringBuilder(CryptoUtils.decode("", (short) (PcgRandom.nextValue() ^ 62340))).append(rendererMap.getLength()).append(CacheUtils.decodeWithOffset("", (short) (RandomSource2.nextValue() ^ 608), (short) (RandomSource2.nextValue() ^ 8571))).append(readCount).toString());
        }
        return TableReader.getRootAs(data);
    }

    /**
     * Widens without sign extension, e.g. -1 becomes 4294967295.
     */
    public static long toUnsignedLong(int value) {
        return ((long) value) & 0xFFFFFFFFL;
    }

    public static TableReader readFromBuffer(ByteBuffer buffer) throws IOException {
        // The duplicate has its own position, so the caller's buffer position is left as it was.
        ByteBuffer byteBuffer = buffer.duplicate();
        BinaryReader byteReader = new BufferReader(byteBuffer);
        // findTableEntry moves the duplicate's position; the next line resets it to the entry's
        // absolute offset so TableReader reads from the start of the entry.
        TableEntry rendererTableEntry = findTableEntry(byteReader);
        ((Buffer) byteBuffer).position((int) rendererTableEntry.getOffset());
        return TableReader.getRootAs(byteBuffer);
    }

    public static TableReader readFromAssets(AssetManager assetManager, String style) throws IOException {
        // try-with-resources closes the asset stream whether reading succeeds or throws.
        try (InputStream stream = assetManager.open(style)) {
            return readTable(stream);
        }
    }

}
