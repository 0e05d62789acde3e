/*
 * Saves a fixed 24-byte binary record (version, size, timestamp, checksum) to a file and reads it
 * back, with value equality over all four fields. read and write must agree on field order and
 * width: two ints then two longs, big-endian as DataInput/DataOutput define them.
 */
package app.ui;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

//final in terms of contents.
public class CacheIndexRecord {
    public static final int VERSION = 1;
    public final int version;
    public final int size;
    public final long timestamp;
    public final long checksum;

    public CacheIndexRecord(int version, int size, long timestamp, long checksum) {
        this.version = version;
        this.size = size;
        this.timestamp = timestamp;
        this.checksum = checksum;
    }

    /**
     * Reads the fields in the exact order write emits them. A file shorter than 24 bytes ends in
     * EOFException, and try-with-resources closes the stream on every path.
     */
    public static CacheIndexRecord read(File indexFile) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(indexFile))) {
            int version = in.readInt();
            int size = in.readInt();
            long timestamp = in.readLong();
            long checksum = in.readLong();
            return new CacheIndexRecord(version, size, timestamp, checksum);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof CacheIndexRecord)) return false;
        CacheIndexRecord that = (CacheIndexRecord) o;
        return size == that.size &&
                timestamp == that.timestamp &&
                version == that.version &&
                checksum == that.checksum;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal records always hash alike.
        return Objects.hash(size, timestamp, version, checksum);
    }

    /**
     * Deletes any existing file first, ignoring whether that succeeded, then writes the layout
     * read expects. Reordering these writes without changing read breaks the round trip.
     */
    public void write(File indexFile) throws IOException {
        //noinspection ResultOfMethodCallIgnored
        indexFile.delete();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(indexFile))) {
            out.writeInt(version);
            out.writeInt(size);
            out.writeLong(timestamp);
            out.writeLong(checksum);
        }
    }
}
