/*
 * Keeps the fields a decoder did not recognise as parallel arrays of tags and values, with count
 * marking how many slots are in use. Each tag packs a field number and a wire type through
 * WireFormat. The wire type decides the value's class: Long for 0 and 1, ByteString for 2, a
 * nested UnknownFields for 3 (a group), and Integer for 5. mergeField and the private mergeFrom
 * fill an instance from input, and writeTo, computeSize and the FieldVisitor methods read it back
 * out. Every write first calls checkMutable. makeImmutable turns this off for good, and the shared
 * DEFAULT_INSTANCE starts out immutable.
 */
package app.ui;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFields {
    /**
     * Matches the capacity the no-argument constructor allocates and the minimum that
     * ensureCapacity grows to, though both hard-code 8.
     */
    public static final int DEFAULT_SIZE = 8;
    /**
     * Only indices below count are meaningful; slots past it are spare capacity that equals,
     * hashCode and the writers ignore.
     */
    public int count;
    public boolean mutable;
    public int[] tags;
    public Object[] values;
    public static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);
    /**
     * -1 means not yet computed; getSerializedSize and computeSize both store their result here
     * and return it on later calls.
     */
    public int memoizedSize = -1;

    public UnknownFields() {
        this(0, new int[8], new Object[8], true);
    }

    /**
     * Keeps the given arrays by reference; count must not exceed their length.
     */
    public UnknownFields(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }

    public static UnknownFields getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFields create() {
        return new UnknownFields();
    }

    /**
     * Builds a new mutable instance whose arrays hold exactly the first instance's entries
     * followed by the second's, leaving both inputs unchanged. For example, counts 2 and 3 give
     * arrays of length 5 with the first two slots from the first instance. The arrays are full, so
     * the next storeField must grow them.
     */
    public static UnknownFields concat(UnknownFields unknownFields, UnknownFields unknownFields2) {
        int i = unknownFields.count + unknownFields2.count;
        int[] iArrCopyOf = Arrays.copyOf(unknownFields.tags, i);
        System.arraycopy(unknownFields2.tags, 0, iArrCopyOf, unknownFields.count, unknownFields2.count);
        Object[] objArrCopyOf = Arrays.copyOf(unknownFields.values, i);
        System.arraycopy(unknownFields2.values, 0, objArrCopyOf, unknownFields.count, unknownFields2.count);
        return new UnknownFields(i, iArrCopyOf, objArrCopyOf, true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFields)) {
            return false;
        }
        UnknownFields unknownFields = (UnknownFields) obj;
        int i = this.count;
        // Compares only the first count entries, so two instances with equal entries but different
        // spare capacity are equal.
        return i == unknownFields.count && equalInts(this.tags, unknownFields.tags, i) && equalObjects(this.values, unknownFields.values, this.count);
    }

    @Override
    public int hashCode() {
        int i = this.count;
        // For an empty instance both helpers return 17, giving ((527 + 0) * 31 + 17) * 31 + 17 =
        // 506991.
        return ((((527 + i) * 31) + hashTags(this.tags, i)) * 31) + hashValues(this.values, this.count);
    }

    public UnknownFields mergeFrom(UnknownFields unknownFields) {
        // Any empty argument equals the default instance, so merging it returns early, even when
        // this instance is immutable.
        if (unknownFields.equals(getDefaultInstance())) {
            return this;
        }
        checkMutable();
        int i = this.count + unknownFields.count;
        ensureCapacity(i);
        // The argument's tags are read after ensureCapacity may have replaced this.tags, so
        // merging an instance into itself still copies from the live array.
        System.arraycopy(unknownFields.tags, 0, this.tags, this.count, unknownFields.count);
        System.arraycopy(unknownFields.values, 0, this.values, this.count, unknownFields.count);
        this.count = i;
        return this;
    }

    public void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    private UnknownFields mergeFrom(ByteStringCodedInput byteStringCodedInput) throws IOException {
        int tag;
        // Stops at a zero tag or when mergeField returns false on an end-group tag; the end-group
        // tag is consumed but not stored.
        do {
            tag = byteStringCodedInput.readTag();
        } while (tag != 0 && mergeField(tag, byteStringCodedInput));
        return this;
    }

    /**
     * Emits each entry in stored order. A group is written as a start tag (wire type 3), its
     * nested fields, then an end tag (wire type 4). Any other unsupported wire type throws.
     */
    public void writeTo(CodedOutput codedOutput) throws CodecFailureException {
        for (int i = 0; i < this.count; i++) {
            int i2 = this.tags[i];
            int fieldNumber = WireFormat.getFieldNumber(i2);
            int wireType = WireFormat.getWireType(i2);
            if (wireType != 0) {
                if (wireType == 1) {
                    codedOutput.writeFixed64(fieldNumber, ((Long) this.values[i]).longValue());
                } else if (wireType == 2) {
                    codedOutput.writeBytes(fieldNumber, (ByteString) this.values[i]);
                } else if (wireType == 3) {
                    codedOutput.writeTag(fieldNumber, 3);
                    ((UnknownFields) this.values[i]).writeTo(codedOutput);
                    codedOutput.writeTag(fieldNumber, 4);
                } else if (wireType != 5) {
                    throw DecodeException2.createFromPairs();
                } else {
                    codedOutput.writeFixed32(fieldNumber, ((Integer) this.values[i]).intValue());
                }
            } else {
                codedOutput.writeInt64(fieldNumber, ((Long) this.values[i]).longValue());
            }
        }
    }

    /**
     * Returns true after storing a field and false on an end-group tag, which tells the reading
     * loop in mergeFrom to stop.
     */
    public boolean mergeField(int i, ByteStringCodedInput byteStringCodedInput) throws IOException {
        checkMutable();
        int fieldNumber = WireFormat.getFieldNumber(i);
        int wireType = WireFormat.getWireType(i);
        if (wireType != 0) {
            if (wireType == 1) {
                storeField(i, Long.valueOf(byteStringCodedInput.readFixed64()));
                return true;
            }
            if (wireType == 2) {
                storeField(i, byteStringCodedInput.readBytes());
                return true;
            }
            if (wireType != 3) {
                if (wireType == 4) {
                    return false;
                }
                if (wireType == 5) {
                    storeField(i, Integer.valueOf(byteStringCodedInput.readFixed32()));
                    return true;
                }
                throw DecodeException2.createFromPairs();
            }
            // Reads a group into a fresh nested instance, then checks that the tag ending it
            // carries the same field number with wire type 4.
            UnknownFields unknownFields = new UnknownFields();
            unknownFields.mergeFrom(byteStringCodedInput);
            byteStringCodedInput.checkLastTagWas(WireFormat.makeTag(fieldNumber, 4));
            storeField(i, unknownFields);
            return true;
        }
        storeField(i, Long.valueOf(byteStringCodedInput.readInt64()));
        return true;
    }

    /**
     * The switch is one-way: no method sets mutable back to true.
     */
    public void makeImmutable() {
        if (this.mutable) {
            this.mutable = false;
        }
    }

    /**
     * Writes every entry as a bytes field whatever its wire type, so every value must be a
     * ByteString or the cast fails.
     */
    public void writeFieldsTo(CodedOutput codedOutput) {
        for (int i = 0; i < this.count; i++) {
            codedOutput.writeBytesField(WireFormat.getFieldNumber(this.tags[i]), (ByteString) this.values[i]);
        }
    }

    public final void printTo(StringBuilder sb, int i) {
        for (int i2 = 0; i2 < this.count; i2++) {
            // Uses the numeric field number as the field name, since unknown fields have no
            // declared names.
            TextFormat.printField(sb, i, String.valueOf(WireFormat.getFieldNumber(this.tags[i2])), this.values[i2]);
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public UnknownFields addVarint(int i, int i2) {
        checkMutable();
        if (i != 0) {
            // The int is widened to long with sign extension, so -1 is stored as -1L.
            storeField(WireFormat.makeTag(i, 0), Long.valueOf(i2));
            return this;
        }
        // Field number 0 is rejected; the message is decoded character by character
        short next = (short) (Seeds.nextValue() ^ (-2349));
        short next2 = (short) (Seeds.nextValue() ^ (-7417));
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i3 = 0;
        while (stringCursor.hasNext()) {
            int next3 = stringCursor.nextCodePoint();
            CharDecoder charEntryLookup = CharDecoder.lookup(next3);
            iArr[i3] = charEntryLookup.decode((charEntryLookup.offset(next3) - (next + i3)) + next2);
            i3++;
        }
        throw new IllegalArgumentException(new String(iArr, 0, i3));
    }

    /**
     * Stores the bytes under wire type 2 and returns this; field number 0 is rejected with an
     * IllegalArgumentException.
     */
    public UnknownFields addLengthDelimited(int i, ByteString byteString) {
        checkMutable();
        if (i != 0) {
            storeField(WireFormat.makeTag(i, 2), byteString);
            return this;
        }
        throw new IllegalArgumentException(AppInitializer.decode("", (short) (SeedSource.nextValue() ^ (-19186)), (short) (SeedSource.nextValue() ^ (-588))));
    }

    /**
     * Both arrays must have at least i elements.
     */
    public static boolean equalInts(int[] iArr, int[] iArr2, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            if (iArr[i2] != iArr2[i2]) {
                return false;
            }
        }
        return true;
    }

    public static boolean equalObjects(Object[] objArr, Object[] objArr2, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            // Values are compared with equals, so a nested group compares recursively through this
            // class's equals.
            if (!objArr[i2].equals(objArr2[i2])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rolling hash seeded with 17; for a single tag t it yields 17 * 31 + t = 527 + t.
     */
    public static int hashTags(int[] iArr, int i) {
        int i2 = 17;
        for (int i3 = 0; i3 < i; i3++) {
            i2 = (i2 * 31) + iArr[i3];
        }
        return i2;
    }

    public static int hashValues(Object[] objArr, int i) {
        int i2 = 17;
        for (int i3 = 0; i3 < i; i3++) {
            i2 = (i2 * 31) + objArr[i3].hashCode();
        }
        return i2;
    }

    /**
     * Sizes every entry as a bytes field, so every value must be a ByteString. Because it shares
     * memoizedSize with computeSize, whichever of the two runs first fixes the cached value both
     * return.
     */
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            i2 += CodedOutput.computeFieldSize(WireFormat.getFieldNumber(this.tags[i3]), (ByteString) this.values[i3]);
        }
        this.memoizedSize = i2;
        return i2;
    }

    public int computeSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int i4 = this.tags[i3];
            int fieldNumber = WireFormat.getFieldNumber(i4);
            int wireType = WireFormat.getWireType(i4);
            if (wireType != 0) {
                if (wireType == 1) {
                    i2 += CodedOutput.computeFixed64Size(fieldNumber, ((Long) this.values[i3]).longValue());
                } else if (wireType == 2) {
                    i2 += CodedOutput.computeBytesSize(fieldNumber, (ByteString) this.values[i3]);
                } else if (wireType == 3) {
                    // A group costs two tag sizes, one for the start marker and one for the end,
                    // plus its nested entries' size.
                    i2 += (CodedOutput.computeTagSize(fieldNumber) * 2) + ((UnknownFields) this.values[i3]).computeSize();
                } else if (wireType != 5) {
                    throw new IllegalStateException(DecodeException2.createFromPairs());
                } else {
                    i2 += CodedOutput.computeFixed32Size(fieldNumber, ((Integer) this.values[i3]).intValue());
                }
            } else {
                i2 += CodedOutput.computeInt64Size(fieldNumber, ((Long) this.values[i3]).longValue());
            }
        }
        this.memoizedSize = i2;
        return i2;
    }

    public void writeInOrder(FieldVisitor fieldVisitor) {
        // Only DESCENDING reverses the order; any other field order walks forward. Raw values are
        // handed over without inspecting the wire type.
        if (fieldVisitor.getFieldOrder() == FieldOrder.DESCENDING) {
            for (int i = this.count - 1; i >= 0; i--) {
                fieldVisitor.writeField(WireFormat.getFieldNumber(this.tags[i]), this.values[i]);
            }
            return;
        }
        for (int i2 = 0; i2 < this.count; i2++) {
            fieldVisitor.writeField(WireFormat.getFieldNumber(this.tags[i2]), this.values[i2]);
        }
    }

    public void writeFields(FieldVisitor fieldVisitor) {
        // With no entries the visitor's field order is never queried.
        if (this.count == 0) {
            return;
        }
        // Unlike writeInOrder, this checks for ASCENDING, so any other order is written back to
        // front.
        if (fieldVisitor.getFieldOrder() == FieldOrder.ASCENDING) {
            for (int i = 0; i < this.count; i++) {
                writeField(this.tags[i], this.values[i], fieldVisitor);
            }
            return;
        }
        for (int i2 = this.count - 1; i2 >= 0; i2--) {
            writeField(this.tags[i2], this.values[i2], fieldVisitor);
        }
    }

    /**
     * Dispatches on the tag's wire type to the matching FieldVisitor method, using the same value
     * classes that mergeField stores.
     */
    public static void writeField(int i, Object obj, FieldVisitor fieldVisitor) {
        int fieldNumber = WireFormat.getFieldNumber(i);
        int wireType = WireFormat.getWireType(i);
        if (wireType != 0) {
            if (wireType == 1) {
                fieldVisitor.writeFixed64(fieldNumber, ((Long) obj).longValue());
                return;
            }
            if (wireType == 2) {
                fieldVisitor.writeBytes(fieldNumber, (ByteString) obj);
                return;
            }
            if (wireType == 3) {
                if (fieldVisitor.getFieldOrder() == FieldOrder.ASCENDING) {
                    fieldVisitor.startGroup(fieldNumber);
                    ((UnknownFields) obj).writeFields(fieldVisitor);
                    fieldVisitor.endGroup(fieldNumber);
                    return;
                }
                // In reverse order the end marker comes first and the start marker last, mirroring
                // the ascending sequence around the nested fields.
                fieldVisitor.endGroup(fieldNumber);
                ((UnknownFields) obj).writeFields(fieldVisitor);
                fieldVisitor.startGroup(fieldNumber);
                return;
            }
            if (wireType != 5) {
                throw new RuntimeException(DecodeException2.createFromPairs());
            }
            fieldVisitor.writeFixed32(fieldNumber, ((Integer) obj).intValue());
            return;
        }
        fieldVisitor.writeInt64(fieldNumber, ((Long) obj).longValue());
    }

    /**
     * Grows to the larger of the requested size and 1.5 times count, but never below 8. With count
     * 8 and request 9, 8 + 4 = 12 slots. With count 0 and request 1, the result is raised to 8.
     */
    private void ensureCapacity(int i) {
        int[] iArr = this.tags;
        if (i > iArr.length) {
            int i2 = this.count;
            int i3 = i2 + (i2 / 2);
            if (i3 >= i) {
                i = i3;
            }
            if (i < 8) {
                i = 8;
            }
            this.tags = Arrays.copyOf(iArr, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    /**
     * Appends after the existing entries with no duplicate check, so a field number seen twice
     * keeps both entries in arrival order.
     */
    public void storeField(int i, Object obj) {
        checkMutable();
        ensureCapacity(this.count + 1);
        int[] iArr = this.tags;
        int i2 = this.count;
        iArr[i2] = i;
        this.values[i2] = obj;
        this.count = i2 + 1;
    }
}
