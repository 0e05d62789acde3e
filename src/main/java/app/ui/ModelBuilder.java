/*
 * Gives a chainable editing API over a MutableMessage held in the inherited message field. Read
 * methods pass straight through to message, and getters that return lists wrap the result in
 * Collections.unmodifiableList. Each mutating method calls ensureMutable() first, then forwards to
 * message, then returns this. Overloads that take a builder-like argument call build() on it and
 * hand the built value to one message setter or adder, which is not always the one the overload's
 * name suggests.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ModelBuilder extends BaseBuilder<MutableMessage, ModelBuilder> implements ModelOrBuilder {

    /**
     * The parent argument is neither stored nor passed on. Construction is the same as the
     * no-argument constructor, which starts from MutableMessage.getInstance().
     */
    public ModelBuilder(BuilderParent parent) {
        this();
    }

    @Override
    public String getName() {
        return message.getName();
    }

    @Override
    public List<Section> getSections() {
        // The result is a read-only view backed by whatever list message.getSections() returns.
        // Calling add, set or remove on the view throws UnsupportedOperationException, so edits
        // must go through this builder's mutators.
        return Collections.unmodifiableList(message.getSections());
    }

    public ModelBuilder removeSection(int index) {
        // In every mutator, ensureMutable() runs before the write. Keep that order in any new
        // setter so no write reaches message ahead of it. Index bounds are not checked here; they
        // are left to message.removeSection.
        ensureMutable();
        message.removeSection(index);
        return this;
    }

    /**
     * Returning this rather than a new builder means a chain such as new
     * ModelBuilder().setName(n).addLabel(l) edits one message in place.
     */
    public ModelBuilder setName(String value) {
        ensureMutable();
        message.setName(value);
        return this;
    }

    public ModelBuilder clearSections() {
        ensureMutable();
        message.clearSections();
        return this;
    }

    @Override
    public int getOptionCountAt(int entityIndex) {
        // entityIndex is passed through unchanged; its valid range is whatever
        // message.getOptionCountAt accepts.
        return message.getOptionCountAt(entityIndex);
    }

    public ModelBuilder setNameBytes(ByteString value) {
        ensureMutable();
        message.setNameBytes(value);
        return this;
    }

    @Override
    public ByteString getNameBytes() {
        return message.getNameBytes();
    }

    public ModelBuilder setLocationsItem(Item value) {
        ensureMutable();
        message.setLocationsItem(value);
        return this;
    }

    public ModelBuilder addSection(Section value) {
        ensureMutable();
        message.addSection(value);
        return this;
    }

    @Override
    public LocationList getLocations() {
        return message.getLocations();
    }

    @Override
    public boolean hasLocationList() {
        return message.hasLocationList();
    }

    public ModelBuilder setKindBytes(ByteString value) {
        ensureMutable();
        message.setKindBytes(value);
        return this;
    }

    public ModelBuilder clearKind() {
        ensureMutable();
        message.clearKind();
        return this;
    }

    @Override
    public ByteString getOptionBytes(int index) {
        return message.getOptionBytes(index);
    }

    /**
     * The iterable is handed to message as it is. Null elements and iteration order are handled by
     * message.addAllValues, not here.
     */
    public ModelBuilder addAllValues(Iterable<? extends Integer> values) {
        ensureMutable();
        message.addAllValues(values);
        return this;
    }

    public ModelBuilder setValueAt(int index, int value) {
        ensureMutable();
        message.setValueAt(index, value);
        return this;
    }

    @Override
    public Section getSection(int index) {
        return message.getSection(index);
    }

    public ModelBuilder clearValues() {
        ensureMutable();
        message.clearValues();
        return this;
    }

    public ModelBuilder addAllSections(Iterable<? extends Section> values) {
        ensureMutable();
        message.addAllSections(values);
        return this;
    }

    @Override
    public int getValueCount() {
        return message.getValueCount();
    }

    public ModelBuilder clearRows() {
        ensureMutable();
        message.clearRows();
        return this;
    }

    @Override
    public boolean hasFlag() {
        return message.hasFlag();
    }

    @Override
    public List<Field> getRows() {
        // This is the same read-only wrapping as the other list getters, so a caller holding this
        // list cannot add or remove rows without going through addRow or removeRow.
        return Collections.unmodifiableList(message.getRows());
    }

    @Override
    public String getTitle() {
        return message.getTitle();
    }

    @Override
    public Field getRow(int index) {
        return message.getRow(index);
    }

    public ModelBuilder setRow(int index, Field value) {
        ensureMutable();
        message.setRow(index, value);
        return this;
    }

    public ModelBuilder removeRow(int index) {
        ensureMutable();
        message.removeRow(index);
        return this;
    }

    @Override
    public List<String> getLabels() {
        return Collections.unmodifiableList(message.getLabels());
    }

    public ModelBuilder addAllCodes(Iterable<? extends Integer> values) {
        ensureMutable();
        message.addAllCodes(values);
        return this;
    }

    @Override
    public int getOptionCount() {
        return message.getOptionCount();
    }

    public ModelBuilder setLabel(int index, String value) {
        ensureMutable();
        message.setLabel(index, value);
        return this;
    }

    public ModelBuilder setSection(int index, Section value) {
        ensureMutable();
        message.setSection(index, value);
        return this;
    }

    public ModelBuilder setLocations(Location value) {
        ensureMutable();
        message.setLocations(value);
        return this;
    }

    public ModelBuilder setTitleBytes(ByteString value) {
        ensureMutable();
        message.setTitleBytes(value);
        return this;
    }

    @Override
    public ByteString getTitleBytes() {
        return message.getTitleBytes();
    }

    public ModelBuilder setEntry(int index, Entry value) {
        ensureMutable();
        message.setEntry(index, value);
        return this;
    }

    @Override
    public String getHint() {
        return message.getHint();
    }

    public ModelBuilder clearEntries() {
        ensureMutable();
        message.clearEntries();
        return this;
    }

    @Override
    public String getHintAt(int index) {
        return message.getHintAt(index);
    }

    /**
     * This takes an Iterable of Item, while addHint takes a single String. Each is forwarded
     * unchanged to its own message method.
     */
    public ModelBuilder addAllHints(Iterable<? extends Item> values) {
        ensureMutable();
        message.addAllHints(values);
        return this;
    }

    public ModelBuilder removeEntry(int index) {
        ensureMutable();
        message.removeEntry(index);
        return this;
    }

    public ModelBuilder removeValue(int index) {
        ensureMutable();
        message.removeValue(index);
        return this;
    }

    public ModelBuilder addLabel(String value) {
        ensureMutable();
        message.addLabel(value);
        return this;
    }

    public ModelBuilder clearLabels() {
        ensureMutable();
        message.clearLabels();
        return this;
    }

    @Override
    public List<Entry> getEntries() {
        return Collections.unmodifiableList(message.getEntries());
    }

    public ModelBuilder addAllRows(Iterable<? extends Field> values) {
        ensureMutable();
        message.addAllRows(values);
        return this;
    }

    @Override
    public boolean hasTitle() {
        return message.hasTitle();
    }

    public ModelBuilder setCodeAt(int index, int value) {
        ensureMutable();
        message.setCodeAt(index, value);
        return this;
    }

    @Override
    public int getLabelCount() {
        return message.getLabelCount();
    }

    @Override
    public Segment getSegment() {
        return message.getSegment();
    }

    public ModelBuilder clearSegment() {
        ensureMutable();
        message.clearSegment();
        return this;
    }

    /**
     * This forwards to message.mergeLocations instead of replacing the value. setLocationList, by
     * contrast, forwards to message.setLocationList.
     */
    public ModelBuilder mergeLocations(LocationList value) {
        ensureMutable();
        message.mergeLocations(value);
        return this;
    }

    public ModelBuilder clearCodes() {
        ensureMutable();
        message.clearCodes();
        return this;
    }

    @Override
    public int getCodeCount() {
        return message.getCodeCount();
    }

    @Override
    public Entry getEntry(int index) {
        return message.getEntry(index);
    }

    public ModelBuilder addRow(Field value) {
        ensureMutable();
        message.addRow(value);
        return this;
    }

    @Override
    public int getHintCount() {
        return message.getHintCount();
    }

    public ModelBuilder clearHints() {
        ensureMutable();
        message.clearHints();
        return this;
    }

    @Override
    public int getValueSize() {
        return message.getValueSize();
    }

    public ModelBuilder addAllEntries(Iterable<? extends Entry> values) {
        ensureMutable();
        message.addAllEntries(values);
        return this;
    }

    public ModelBuilder clearTitle() {
        ensureMutable();
        message.clearTitle();
        return this;
    }

    @Override
    public List<Integer> getValues() {
        // getValues and getValueList each return a read-only wrapper. They read through different
        // message methods, getValues and getValueList.
        return Collections.unmodifiableList(message.getValues());
    }

    @Override
    public int getLength() {
        return message.getLength();
    }

    public ModelBuilder addAllLabels(Iterable<String> values) {
        ensureMutable();
        message.addAllLabels(values);
        return this;
    }

    @Override
    public List<Item> getItems() {
        return Collections.unmodifiableList(message.getItems());
    }

    public ModelBuilder clearItems() {
        ensureMutable();
        message.clearItems();
        return this;
    }

    public ModelBuilder setLocationList(LocationList value) {
        ensureMutable();
        message.setLocationList(value);
        return this;
    }

    public ModelBuilder setSegment(Segment value) {
        ensureMutable();
        message.setSegment(value);
        return this;
    }

    public ModelBuilder setHintBytes(ByteString value) {
        ensureMutable();
        message.setHintBytes(value);
        return this;
    }

    public ModelBuilder setItem(int index, Item value) {
        ensureMutable();
        message.setItem(index, value);
        return this;
    }

    @Override
    public int getValueAt(int index) {
        return message.getValueAt(index);
    }

    @Override
    public ByteString getHintBytes() {
        return message.getHintBytes();
    }

    public ModelBuilder removeItem(int index) {
        ensureMutable();
        message.removeItem(index);
        return this;
    }

    public ModelBuilder addHint(String value) {
        ensureMutable();
        message.addHint(value);
        return this;
    }

    @Override
    public Item getItem(int index) {
        return message.getItem(index);
    }

    /**
     * This forwards to message.clearSegmentValue, a separate call from clearSegment above.
     */
    public ModelBuilder clearSegmentValue() {
        ensureMutable();
        message.clearSegmentValue();
        return this;
    }

    @Override
    public boolean hasSegment() {
        return message.hasSegment();
    }

    @Override
    public boolean hasSpec() {
        return message.hasSpec();
    }

    public ModelBuilder addEntry(Entry value) {
        ensureMutable();
        message.addEntry(value);
        return this;
    }

    public ModelBuilder clearLocations() {
        ensureMutable();
        message.clearLocations();
        return this;
    }

    public ModelBuilder setLocation(Location value) {
        ensureMutable();
        message.setLocation(value);
        return this;
    }

    @Override
    public Location getLocation() {
        return message.getLocation();
    }

    @Override
    public boolean hasLocation() {
        return message.hasLocation();
    }

    @Override
    public List<Integer> getValueList() {
        return Collections.unmodifiableList(message.getValueList());
    }

    public ModelBuilder removeOption(int index) {
        ensureMutable();
        message.removeOption(index);
        return this;
    }

    public ModelBuilder addOption(String value) {
        ensureMutable();
        message.addOption(value);
        return this;
    }

    /**
     * Every builder made by either constructor starts from the message returned by
     * MutableMessage.getInstance(), passed to BaseBuilder.
     */
    public ModelBuilder() {
        super(MutableMessage.getInstance());
    }

    /**
     * Because builder.build() is evaluated inside the argument list, it runs after
     * ensureMutable(). A null builder therefore throws NullPointerException only after
     * ensureMutable() has already run. The built value is stored through message.setLocation, the
     * same call that setLocation(Location) makes.
     */
    public ModelBuilder setOption(Option builder) {
        ensureMutable();
        message.setLocation(builder.build());
        return this;
    }

    /**
     * The built value replaces the element at index through message.setItem, the same call that
     * setItem(int, Item) makes.
     */
    public ModelBuilder setOptionAt(int index, ListBuilder4 builder) {
        ensureMutable();
        message.setItem(index, builder.build());
        return this;
    }

    /**
     * The built value goes to message.setLocationList, so this has the same effect as calling
     * setLocationList with that value.
     */
    public ModelBuilder setValueBuilder(CacheBuilder builder) {
        ensureMutable();
        message.setLocationList(builder.build());
        return this;
    }

    /**
     * The built value replaces the section at index through message.setSection, the same call that
     * setSection(int, Section) makes.
     */
    public ModelBuilder setLocationBuilder(int index, FieldDescriptorBuilder builder) {
        ensureMutable();
        message.setSection(index, builder.build());
        return this;
    }

    /**
     * This forwards to message.setEntryAt, a separate message method from the setEntry used by
     * setEntry and setEntryBuilder.
     */
    public ModelBuilder setEntryAt(int index, Entry entry) {
        ensureMutable();
        message.setEntryAt(index, entry);
        return this;
    }

    /**
     * The component is built once and stored as a row through message.setRow at position i.
     */
    public ModelBuilder setComponentAt(int i, Component component) {
        ensureMutable();
        message.setRow(i, component.build());
        return this;
    }

    public ModelBuilder setSectionAt(int index, Section section) {
        ensureMutable();
        message.setSectionAt(index, section);
        return this;
    }

    public ModelBuilder setEntryBuilder(int index, EntryBuilder builder) {
        ensureMutable();
        message.setEntry(index, builder.build());
        return this;
    }

    /**
     * This forwards to message.setFieldAt, which setComponentAtIndex also uses with a built
     * component.
     */
    public ModelBuilder setFieldAt(int i, Field field) {
        ensureMutable();
        message.setFieldAt(i, field);
        return this;
    }

    public ModelBuilder setItemAt(int i, Item item) {
        ensureMutable();
        message.setItemAt(i, item);
        return this;
    }

    /**
     * Despite the row wording, the built value is appended through message.addSection, as
     * addSection(Section) does.
     */
    public ModelBuilder addRowBuilder(FieldDescriptorBuilder builder) {
        ensureMutable();
        message.addSection(builder.build());
        return this;
    }

    /**
     * The built value goes to message.setLocationsItem rather than to a section adder, so this
     * matches setLocationsItem(Item).
     */
    public ModelBuilder addSectionBuilder(ListBuilder4 builder) {
        ensureMutable();
        message.setLocationsItem(builder.build());
        return this;
    }

    /**
     * build() is called once per invocation. Calling this twice with the same builder appends two
     * separately built entries through message.addEntry.
     */
    public ModelBuilder addEntryBuilder(EntryBuilder builder) {
        ensureMutable();
        message.addEntry(builder.build());
        return this;
    }

    /**
     * This appends through message.addRow instead of replacing a value, so each call adds one more
     * row.
     */
    public ModelBuilder setComponent(Component component) {
        ensureMutable();
        message.addRow(component.build());
        return this;
    }

    /**
     * The built component is stored through message.setFieldAt at position i, as setFieldAt(int,
     * Field) does.
     */
    public ModelBuilder setComponentAtIndex(int i, Component component) {
        ensureMutable();
        message.setFieldAt(i, component.build());
        return this;
    }

    /**
     * The built value is stored through message.setItemAt, not the setItem used by setOptionAt.
     */
    public ModelBuilder setItemBuilder(int i, ListBuilder4 builder) {
        ensureMutable();
        message.setItemAt(i, builder.build());
        return this;
    }

    /**
     * Despite the add wording, this replaces the entry at position i through message.setEntryAt
     * rather than inserting one.
     */
    public ModelBuilder addRowAt(int i, EntryBuilder builder) {
        ensureMutable();
        message.setEntryAt(i, builder.build());
        return this;
    }

    /**
     * The built value is stored through message.setSectionAt, the same call that setSectionAt(int,
     * Section) makes. setLocationBuilder instead uses message.setSection.
     */
    public ModelBuilder setLocationAt(int index, FieldDescriptorBuilder builder) {
        ensureMutable();
        message.setSectionAt(index, builder.build());
        return this;
    }
}
