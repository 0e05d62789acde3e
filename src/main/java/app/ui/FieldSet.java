/*
 * Keeps field values keyed by descriptor in a SmallSortedMap for building messages. Setters
 * type-check values before storing them, and repeated fields hold ArrayLists. Two flags track
 * builder values (Message2) and lazy wrappers (WrappedValue4). cloneFields and cloneFieldsForced
 * hand the map to an ImmutableFieldSet, converting builders first when any exist, and they clear
 * isImmutable so the next mutator copies the map before writing. newFromImmutable and mergeFrom go
 * the other way, copying or merging entries from an ImmutableFieldSet, and every mutator calls
 * ensureMutable before touching the map.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FieldSet<FieldDescriptorType extends FieldDescriptor<FieldDescriptorType>> {
    /**
     * Entries may hold plain values, ArrayLists for repeated fields, Message2 builders or
     * WrappedValue4 wrappers; getFieldValue resolves the wrappers.
     */
    public SmallSortedMap<FieldDescriptorType, Object> fields;
    /**
     * Set whenever a Message2 is stored. No method here clears it, and buildSnapshot reads it to
     * decide whether values must be converted.
     */
    public boolean hasBuilderValue;
    /**
     * Set when a WrappedValue4 is stored or merged in. clearField resets it only once the map
     * becomes empty.
     */
    public boolean hasLazyValue;
    /**
     * True means fields may be written in place. buildSnapshot sets it false after sharing the
     * map, so ensureMutable copies the map before the next write.
     */
    public boolean isImmutable;

    public FieldSet() {
        this(SmallSortedMap.create());
    }

    public FieldSet(SmallSortedMap<FieldDescriptorType, Object> arrays) {
        this.fields = arrays;
        this.isImmutable = true;
    }

    /**
     * Walks the array-backed entries by index, then the overflow entries, replacing each value in
     * place through convertEntry.
     */
    public static <T extends FieldDescriptor<T>> void convertEntries(SmallSortedMap<T, Object> arrays, boolean asMessages) {
        int i = arrays.arrayEntryCount();
        for (int i2 = 0; i2 < i; i2++) {
            convertEntry(arrays.getArrayEntry(i2), asMessages);
        }
        for (Map.Entry<T, Object> entry : arrays.overflowEntrySet()) {
            convertEntry(entry, asMessages);
        }
    }

    /**
     * The copied map belongs to the new set alone. hasBuilderValue starts false, and the lazy flag
     * is taken from the source.
     */
    public static <FieldDescriptorType extends FieldDescriptor<FieldDescriptorType>> FieldSet<FieldDescriptorType> newFromImmutable(ImmutableFieldSet<FieldDescriptorType> arrays) {
        SmallSortedMap copy = ImmutableFieldSet.copyMap(ImmutableFieldSet.getMap(arrays), true, false);
        FieldSet<FieldDescriptorType> ret = new FieldSet<>(copy);
        ret.hasLazyValue = ImmutableFieldSet.hasLazyField(arrays);
        return ret;
    }

    /**
     * A value that is not a Message2 passes through unchanged. A Message2 becomes copyValue() when
     * asMessage is true, and build() otherwise.
     */
    public static Object unwrapValue(Object value, boolean asMessage) {
        if (!(value instanceof Message2)) {
            return value;
        }
        Message2 message = (Message2) value;
        if (asMessage) {
            return message.copyValue();
        }
        return message.build();
    }

    /**
     * Returns 0 for a repeated field with no stored list; a non-repeated descriptor throws
     * IllegalArgumentException.
     */
    public int getRepeatedCount(FieldDescriptorType descriptor) {
        if (descriptor.isRepeated()) {
            Object value = getFieldValue(descriptor);
            if (value == null) {
                return 0;
            }
            return ((List) value).size();
        }
        // Decodes the obfuscated error message character by character
        short seed = (short) (SeedProvider.next() ^ 0x78bb);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextCodePoint();
            CharMapper mapper = CharMapper.of(c);
            decoded[i] = mapper.toChar(seed + seed + seed + i + mapper.toIndex(c));
            i++;
        }
        String message = new String(decoded, 0, i);
        throw new IllegalArgumentException(message);
    }

    public void clearField(FieldDescriptorType descriptor) {
        ensureMutable();
        this.fields.remove(descriptor);
        // The lazy flag is kept per set, not per entry, so it can only be reset when no entries
        // remain; hasBuilderValue is left as is.
        if (this.fields.isEmpty()) {
            this.hasLazyValue = false;
        }
    }

    /**
     * Checks array entries, then overflow entries, and stops at the first one
     * ImmutableFieldSet.isInitialized rejects. An empty set counts as initialized.
     */
    public boolean isInitialized() {
        for (int i = 0; i < this.fields.arrayEntryCount(); i++) {
            if (!ImmutableFieldSet.isInitialized(this.fields.getArrayEntry(i))) {
                return false;
            }
        }
        for (Map.Entry<FieldDescriptorType, Object> entry : this.fields.overflowEntrySet()) {
            if (!ImmutableFieldSet.isInitialized(entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only singular fields can be queried. Presence means a non-null stored value, so an
     * unresolved lazy wrapper still counts.
     */
    public boolean hasField(FieldDescriptorType descriptor) {
        if (descriptor.isRepeated()) {
            throw new IllegalArgumentException(DigestHelper.decodeText("", (short) (RandomSource2.next() ^ 0x1840), (short) (RandomSource2.next() ^ 0x2140)));
        }
        return this.fields.get(descriptor) != null;
    }

    /**
     * An absent list and an index outside the list both end in IndexOutOfBoundsException; a
     * non-repeated descriptor throws IllegalArgumentException.
     */
    public Object getRepeatedValue(FieldDescriptorType descriptor, int index) {
        if (descriptor.isRepeated()) {
            Object value = getFieldValue(descriptor);
            if (value == null) {
                throw new IndexOutOfBoundsException();
            }
            return ((List) value).get(index);
        }
        throw new IllegalArgumentException(CryptoUtil.decode("", (short) (Seeds.next() ^ 0xfffff38f), (short) (Seeds.next() ^ 0xfffff901)));
    }

    public Object getRepeatedValueUnwrapped(FieldDescriptorType descriptor, int index) {
        // When builders are present, a map shared with a snapshot is copied before the element is
        // read and passed through unwrapValue.
        if (this.hasBuilderValue) {
            ensureMutable();
        }
        Object value = getRepeatedValue(descriptor, index);
        return unwrapValue(value, true);
    }

    public void setField(FieldDescriptorType descriptor, Object value) {
        ensureMutable();
        if (descriptor.isRepeated()) {
            if (!(value instanceof List)) {
                throw new IllegalArgumentException(RuntimeChecks.decodeString("", (short) (SeededRandom.next() ^ 0xffffdd46), (short) (SeededRandom.next() ^ 0xffff96da)));
            }
            // The caller's list is copied, so later changes to it do not reach this set. Each
            // element is type-checked and scanned for builders.
            List<Object> newList = new ArrayList<>((List) value);
            for (int i = 0; i < newList.size(); i++) {
                Object element = newList.get(i);
                verifyType(descriptor, element);
                this.hasBuilderValue |= element instanceof Message2;
            }
            value = newList;
        } else {
            verifyType(descriptor, value);
        }
        // Only a singular value can be a wrapper here, because the repeated branch has already
        // replaced value with an ArrayList.
        if (value instanceof WrappedValue4) {
            this.hasLazyValue = true;
        }
        this.hasBuilderValue |= value instanceof Message2;
        this.fields.put(descriptor, value);
    }

    public void setRepeatedField(FieldDescriptorType descriptor, int index, Object value) {
        ensureMutable();
        if (descriptor.isRepeated()) {
            this.hasBuilderValue |= value instanceof Message2;
            // Replaces an existing element only; List.set rejects an index outside the current
            // size.
            Object list = getFieldValue(descriptor);
            if (list == null) {
                throw new IndexOutOfBoundsException();
            }
            verifyType(descriptor, value);
            ((List) list).set(index, value);
            return;
        }
        throw new IllegalArgumentException(ZipEntryVerifier.decode("", (short) (Seeds.next() ^ 0xffffd545)));
    }

    public void addRepeatedField(FieldDescriptorType descriptor, Object value) {
        ensureMutable();
        if (descriptor.isRepeated()) {
            this.hasBuilderValue |= value instanceof Message2;
            verifyType(descriptor, value);
            Object existingValue = getFieldValue(descriptor);
            List<Object> list = null;
            // The first add creates and stores the list, and later adds append to that same list
            // object.
            if (existingValue == null) {
                list = new ArrayList<>();
                this.fields.put(descriptor, list);
            } else {
                list = (List) existingValue;
            }
            list.add(value);
            return;
        }
        throw new IllegalArgumentException(CacheUtils.decodeString("", (short) (RandomSource2.next() ^ 0x1e36)));
    }

    private void verifyType(FieldDescriptorType descriptor, Object value) {
        if (!ImmutableFieldSet.equalValues(descriptor.getLiteType(), value)) {
            // A builder is accepted for a message-kind field even when equalValues rejects it.
            // Otherwise the exception reports the field number, the expected Java type and the
            // value's class.
            if (descriptor.getLiteType().getJavaType() == FieldKind.MESSAGE && (value instanceof Message2)) {
                return;
            }
            throw new IllegalArgumentException(String.format(StringDecoder4.decode("", (short) (SeedGenerator.next() ^ 0xfffff3f4), (short) (SeedGenerator.next() ^ 0xffff8a2c)), descriptor.getNumber(), descriptor.getLiteType().getJavaType(), value.getClass().getName()));
        }
    }

    private void ensureMutable() {
        if (!this.isImmutable) {
            this.fields = ImmutableFieldSet.copyMap(this.fields, true, false);
            this.isImmutable = true;
        }
    }

    public static <T extends FieldDescriptor<T>> void convertEntry(Map.Entry<T, Object> entry, boolean asMessage) {
        entry.setValue(convertValue(entry.getKey(), entry.getValue(), asMessage));
    }

    /**
     * Only message-kind values change. For a repeated field, the list is copied at the first
     * element that unwrapValue replaces, so the caller's list stays intact. For [a, b, c] where
     * only b is a builder, index 0 leaves the original list, index 1 copies the list and sets the
     * converted b, and c is checked on the copy.
     */
    public static <T extends FieldDescriptor<T>> Object convertValue(T descriptor, Object value, boolean messageAsMessage) {
        if (value == null) {
            return value;
        }
        if (descriptor.getFieldKind() == FieldKind.MESSAGE) {
            if (descriptor.isRepeated()) {
                if (value instanceof List) {
                    List list = (List) value;
                    for (int i = 0; i < list.size(); i++) {
                        Object element = list.get(i);
                        Object newElement = unwrapValue(element, messageAsMessage);
                        if (newElement != element) {
                            if (list == value) {
                                list = new ArrayList(list);
                            }
                            list.set(i, newElement);
                        }
                    }
                    return list;
                }
                throw new IllegalStateException(ZipEntryVerifier.decodeMessage("", (short) (SeededRandom.next() ^ 0xffff8984)) + value.getClass());
            }
            return unwrapValue(value, messageAsMessage);
        }
        return value;
    }

    /**
     * Lazy wrappers are resolved through getValue on every read, while the map keeps the wrapper.
     */
    public Object getFieldValue(FieldDescriptorType descriptor) {
        Object value = this.fields.get(descriptor);
        if (value instanceof WrappedValue4) {
            return ((WrappedValue4) value).getValue();
        }
        return value;
    }

    public Object getFieldValueReadOnly(FieldDescriptorType descriptor) {
        // Message values pass through unwrapValue with asMessage true, so builders come back as
        // copyValue() results.
        return convertValue(descriptor, getFieldValue(descriptor), true);
    }

    public Map<FieldDescriptorType, Object> getAllFields() {
        // With lazy entries the result is a fresh copy, which is frozen if the source map is
        // immutable and otherwise has its builders converted. Without lazy entries, the map itself
        // or an unmodifiable view of it is returned, and that view reflects later changes.
        if (this.hasLazyValue) {
            SmallSortedMap<FieldDescriptorType, Object> result = ImmutableFieldSet.copyMap(this.fields, false, true);
            if (this.fields.isImmutable()) {
                result.makeImmutable();
            } else {
                convertEntries(result, true);
            }
            return result;
        }
        return this.fields.isImmutable() ? this.fields : Collections.unmodifiableMap(this.fields);
    }

    public ImmutableFieldSet<FieldDescriptorType> cloneFieldsForced() {
        return buildSnapshot(true);
    }

    public ImmutableFieldSet<FieldDescriptorType> cloneFields() {
        return buildSnapshot(false);
    }

    /**
     * An empty set shares ImmutableFieldSet.emptySet(). Without builders, the snapshot wraps this
     * very map, which is why isImmutable is cleared first: the next mutator then copies the map
     * instead of altering the snapshot. forceDeep true converts builders with copyValue, and false
     * converts them with build.
     */
    private ImmutableFieldSet<FieldDescriptorType> buildSnapshot(boolean forceDeep) {
        if (this.fields.isEmpty()) {
            return ImmutableFieldSet.emptySet();
        }
        this.isImmutable = false;
        SmallSortedMap<FieldDescriptorType, Object> smallSortedMap = this.fields;
        if (this.hasBuilderValue) {
            smallSortedMap = ImmutableFieldSet.copyMap(smallSortedMap, false, false);
            convertEntries(smallSortedMap, forceDeep);
        }
        ImmutableFieldSet<FieldDescriptorType> result = new ImmutableFieldSet<>(smallSortedMap);
        ImmutableFieldSet.setHasLazyField(result, this.hasLazyValue);
        return result;
    }

    public void mergeFrom(ImmutableFieldSet<FieldDescriptorType> from) {
        // ensureMutable must run first because mergeEntry writes to fields directly. Array entries
        // are merged before overflow entries.
        ensureMutable();
        for (int i = 0; i < ImmutableFieldSet.getMap(from).arrayEntryCount(); i++) {
            mergeEntry(ImmutableFieldSet.getMap(from).getArrayEntry(i));
        }
        for (Map.Entry entry : ImmutableFieldSet.getMap(from).overflowEntrySet()) {
            mergeEntry(entry);
        }
    }

    /**
     * Repeated values are appended, and a lazy list is rejected. A singular message is merged into
     * any existing value, and other singular values overwrite what is stored.
     */
    private void mergeEntry(Map.Entry<FieldDescriptorType, Object> entry) {
        FieldDescriptorType descriptor = entry.getKey();
        Object otherValue = entry.getValue();
        boolean lazyField = otherValue instanceof WrappedValue4;
        if (descriptor.isRepeated()) {
            if (lazyField) {
                throw new IllegalStateException(KeyTable.decode("", (short) (Seeds.next() ^ 0xffff9de7)));
            }
            List value = (List) getFieldValue(descriptor);
            List otherList = (List) otherValue;
            int size = otherList.size();
            // A new list is sized for the incoming elements, and each element is added through
            // wrapValue.
            if (value == null) {
                value = new ArrayList(size);
                this.fields.put(descriptor, value);
            }
            for (int i = 0; i < size; i++) {
                value.add(ImmutableFieldSet.wrapValue(otherList.get(i)));
            }
            return;
        }
        if (descriptor.getFieldKind() == FieldKind.MESSAGE) {
            Object value2 = getFieldValue(descriptor);
            // With nothing stored, the incoming value is stored through wrapValue, and the lazy
            // flag follows it.
            if (value2 == null) {
                this.fields.put(descriptor, ImmutableFieldSet.wrapValue(otherValue));
                if (lazyField) {
                    this.hasLazyValue = true;
                    return;
                }
                return;
            }
            Object otherValue2 = lazyField ? ((WrappedValue4) otherValue).getValue() : otherValue;
            // A stored builder is merged into in place. A built message is turned into a builder,
            // merged, rebuilt and stored back, which replaces any lazy wrapper that held it.
            if (value2 instanceof Message2) {
                descriptor.mergeFrom((Message2) value2, (ProtoMessage) otherValue2);
                return;
            }
            Message2 builder = ((ProtoMessage) value2).toBuilder();
            Message2 builderAfterMerge = descriptor.mergeFrom(builder, (ProtoMessage) otherValue2);
            ProtoMessage merged = builderAfterMerge.build();
            this.fields.put(descriptor, merged);
            return;
        }
        // A non-message singular field cannot take a lazy value; otherwise the incoming value
        // replaces the stored one.
        if (lazyField) {
            throw new IllegalStateException(TextCodec.decode("", (short) (SeedSource.next() ^ 0xffffacc3)));
        }
        this.fields.put(descriptor, ImmutableFieldSet.wrapValue(otherValue));
    }
}
