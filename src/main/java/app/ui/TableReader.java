/*
 * Reads and writes a table of up to three fields stored in a little-endian ByteBuffer. Readers
 * locate the root table through getRootAs. Each getter then asks offsetOf for a field's slot and
 * falls back to 0 or null when the field is absent. The static builder helpers write the same
 * table: startTable opens three slots, the add methods fill them, and end closes the object.
 */
package app.ui;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TableReader extends ByteDecoder {

    public static void init() {
        TableHelper.init();
    }

    public static TableReader getRootAs(ByteBuffer data) {
        return getRootAs(data, new TableReader());
    }

    /**
     * Forces the caller's buffer to little-endian and treats the int at its current position as a
     * relative offset to the table; position 8 holding 24 yields a table at 32.
     */
    public static TableReader getRootAs(ByteBuffer data, TableReader reader) {
        data.order(ByteOrder.LITTLE_ENDIAN);
        return reader.withOffset(
                data.position() + data.getInt(data.position()), data);
    }

    public  static int sizePrefixed(int i, ByteBuffer buffer) {
        return readAt(i, buffer);
    }

    public TableVector getVector() {
        return getVector(new TableVector());
    }

    public TableVector getVector(TableVector vector) {
        // Offset 6 is the same slot that getEntry and getShortValue read; the vector elements are
        // 4 bytes wide.
        int fieldOffset = offsetOf(6);
        return fieldOffset != 0
                ? vector.vectorAt(
                indirect(fieldOffset), 4, buffer)
                : null;
    }

    public TableEntry getEntry(int index) {
        return getEntry(new TableEntry(), index);
    }

    public TableEntry getEntry(TableEntry entry, int index) {
        int fieldOffset = offsetOf(6);
        // Element index sits index * 4 bytes past the vector's indirect base, so index 3 lands 12
        // bytes in.
        return fieldOffset != 0
                ? entry.readAt(
                vectorStart(index * 4 + indirect(fieldOffset)), buffer)
                : null;
    }

    public int getIntValue() {
        int fieldOffset = offsetOf(4);
        return fieldOffset != 0 ? buffer.getInt(fieldOffset + position) : 0;
    }

    public String getStringValue() {
        int fieldOffset = offsetOf(8);
        return fieldOffset != 0 ? getStringAt(fieldOffset + position) : null;
    }

    public int getShortValue() {
        int fieldOffset = offsetOf(6);
        return fieldOffset != 0 ? readShort(fieldOffset) : 0;
    }

    public ByteBuffer getStructBuffer() {
        return getByteBuffer(8, 1);
    }

    public ByteBuffer asBuffer(ByteBuffer buffer) {
        return viewOf(buffer, 8, 1);
    }

    public void reset(int i, ByteBuffer buffer) {
        resetAt(i, buffer);
    }

    public TableReader withOffset(int i, ByteBuffer buffer) {
        reset(i, buffer);
        return this;
    }

    public static void startTable(TableBuilder builder) {
        builder.startObject(3);
    }

    public static void addInt(TableBuilder builder, int i) {
        builder.addSlot(2, i, 0);
    }

    public static void addId(TableBuilder builder, int i) {
        builder.addSlot(1, i, 0);
    }

    public static void addOffset(TableBuilder builder, int i) {
        builder.addSlotOffset(0, i, 0);
    }

    public static void startEntry(TableBuilder builder, int i) {
        builder.startObjectAt(i);
    }

    /**
     * Fields are added as int (slot 2), id (slot 1), then offset (slot 0); the return value is the
     * finished object's reference from endObject.
     */
    public static int createEntry(TableBuilder builder,
                                  int i, int i2, int i3) {
        startTable(builder);
        addInt(builder, i3);
        addId(builder, i2);
        addOffset(builder, i);
        return end(builder);
    }

    public static int end(TableBuilder builder) {
        return builder.endObject();
    }

    public static int createIntVector(TableBuilder builder, int[] ints) {
        builder.prep(4, ints.length, 4);
        for (int i = ints.length - 1; i >= 0; --i) {
            builder.putInt(ints[i]);
        }
        return builder.endVector();
    }

    public static void startVector(TableBuilder builder, int numElems) {
        builder.prep(4, numElems, 4);
    }

    public static void finish(TableBuilder builder, int i) {
        builder.addRoot(i);
    }
}
