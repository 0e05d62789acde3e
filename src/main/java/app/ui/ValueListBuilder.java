/*
 * Mutable builder over a ValueListImpl instance passed to the AbstractBuilder superclass, reached
 * here through list. Getters read straight from list, and list-valued getters wrap the result in
 * an unmodifiable view. Every setter, adder, clearer and remover calls ensureMutable first, then
 * applies the change through a static ValueListImpl method and returns this for chaining. Name and
 * description have both String and ByteString forms, and there are separate collections for
 * values, int values and flags.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ValueListBuilder extends
        AbstractBuilder<ValueListImpl, ValueListBuilder> implements
        ValueListView {

    public ValueListBuilder(BuilderAccess access) {
        this();
    }

    public ValueListBuilder() {
        super(ValueListImpl.newBuilder());
    }

    @Override
    public int getValueIndex(int idx) {
        return list.getValueIndex(idx);
    }

    @Override
    public int getValueCount() {
        return list.getValueCount();
    }

    public ValueListBuilder clearValues() {
        // Like every mutator here, the mutability check runs before the change reaches
        // ValueListImpl, so a change is never applied without it.
        ensureMutable();
        ValueListImpl.clearValues(list);
        return this;
    }

    @Override
    public ByteString getValueBytes(int i) {
        return list.getValueBytes(i);
    }

    public ValueListBuilder addValue(String value) {
        ensureMutable();
        ValueListImpl.addValue(list, value);
        return this;
    }

    public ValueListBuilder addAllValues(Iterable<String> values) {
        ensureMutable();
        ValueListImpl.addAllValues(list, values);
        return this;
    }

    public ValueListBuilder addValueBytes(ByteString value) {
        ensureMutable();
        ValueListImpl.addValueBytes(list, value);
        return this;
    }

    @Override
    public int getValueSize(int index) {
        return list.getValueSize(index);
    }

    @Override
    public String getDescription() {
        return list.getDescription();
    }

    public ValueListBuilder setDescription(String value) {
        ensureMutable();
        ValueListImpl.setDescription(list, value);
        return this;
    }

    public ValueListBuilder setValueInt(int index, int value) {
        ensureMutable();
        ValueListImpl.setValueInt(list, index, value);
        return this;
    }

    @Override
    public ByteString getDescriptionBytes() {
        return list.getDescriptionBytes();
    }

    public ValueListBuilder setDescriptionBytes(ByteString value) {
        ensureMutable();
        ValueListImpl.setDescriptionBytes(list, value);
        return this;
    }

    @Override
    public List<Integer> getIntValuesList() {
        // Callers get a read-only view, so add, set or remove calls on the returned list throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(list.getIntValuesList());
    }

    @Override
    public String getStringValue(int i) {
        return list.getStringValue(i);
    }

    @Override
    public int getStringValueCount() {
        return list.getStringValueCount();
    }

    public ValueListBuilder addIntValue(int value) {
        ensureMutable();
        ValueListImpl.addIntValue(list, value);
        return this;
    }

    public ValueListBuilder addAllIntValues(Iterable<? extends Integer> values) {
        ensureMutable();
        ValueListImpl.addAllIntValues(list, values);
        return this;
    }

    /**
     * This is a separate operation from setValueInt above; each forwards to its own ValueListImpl
     * method.
     */
    public ValueListBuilder setIntValue(int index, int value) {
        ensureMutable();
        ValueListImpl.setIntValue(list, index, value);
        return this;
    }

    public ValueListBuilder clearIntValues() {
        ensureMutable();
        ValueListImpl.clearIntValues(list);
        return this;
    }

    @Override
    public List<String> getStringValuesList() {
        // Wrapped read-only like getIntValuesList, so callers cannot change the strings through
        // the returned list.
        return Collections.unmodifiableList(list.getStringValuesList());
    }

    /**
     * Accepts an Iterable of any Integer subtype, matching addAllIntValues.
     */
    public ValueListBuilder addAllFlags(Iterable<? extends Integer> values) {
        ensureMutable();
        ValueListImpl.addAllFlags(list, values);
        return this;
    }

    public ValueListBuilder setStringValue(int index, String string) {
        ensureMutable();
        ValueListImpl.setStringValue(list, index, string);
        return this;
    }

    @Override
    public boolean hasDescription() {
        return list.hasDescription();
    }

    public ValueListBuilder clearFlags() {
        ensureMutable();
        ValueListImpl.clearFlags(list);
        return this;
    }

    public ValueListBuilder clearDescription() {
        ensureMutable();
        ValueListImpl.clearDescription(list);
        return this;
    }

    @Override
    public List<Integer> getFlagsList() {
        // Also returned as a read-only view, so flags change only through addAllFlags or
        // clearFlags.
        return Collections.unmodifiableList(list.getFlagsList());
    }

    @Override
    public ByteString getNameBytes() {
        return list.getNameBytes();
    }

    public ValueListBuilder removeValueAt(int index) {
        ensureMutable();
        // The index is passed through unchanged; this class does no bounds check before
        // ValueListImpl.removeValueAt.
        ValueListImpl.removeValueAt(list, index);
        return this;
    }

    @Override
    public int getIdCount() {
        return list.getIdCount();
    }

    public ValueListBuilder setName(String value) {
        ensureMutable();
        ValueListImpl.setName(list, value);
        return this;
    }

    @Override
    public boolean hasName() {
        return list.hasName();
    }

    /**
     * Like the other clear methods, it checks mutability first and returns this so calls can be
     * chained.
     */
    public ValueListBuilder clearName() {
        ensureMutable();
        ValueListImpl.clearName(list);
        return this;
    }

    @Override
    public String getName() {
        return list.getName();
    }

    /**
     * This is the byte form of setName; both check mutability before forwarding to ValueListImpl.
     */
    public ValueListBuilder setNameBytes(ByteString value) {
        ensureMutable();
        ValueListImpl.setNameBytes(list, value);
        return this;
    }

}
