/*
 * Wraps the inherited message field and exposes read methods and chainable edits over its repeated
 * groups: sections, options, names, entries, rows, tags, flags, text ranges and defaults. Reads
 * pass straight to message, and list reads are wrapped in Collections.unmodifiableList, which
 * gives a read-only view of message's own list. Every edit calls the inherited ensureMutable
 * first, then passes message and its arguments to a static Record method, and returns this so
 * calls can be chained. Methods that take a builder call its build() and pass the result to the
 * same Record statics that the plain value methods use.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ListBuilder4 extends AbstractBuilder<Record, ListBuilder4> implements ProfileCatalog {

    /**
     * Passes control to the no-arg constructor, so both constructors start from the same
     * Record.newBuilder() result.
     */
    public ListBuilder4(BuilderHelper builderHelper) {
        this();
    }

    @Override
    public String getName() {
        return message.getName();
    }

    @Override
    public List<Section> getSections() {
        // The returned view cannot be changed, so callers that change sections must go through
        // addSection, setSection, insertSection or clearSections, which call ensureMutable.
        return Collections.unmodifiableList(message.getSections());
    }

    public ListBuilder4 clearSections() {
        // Each edit in this class calls this before touching message, and no read method calls it.
        ensureMutable();
        Record.clearSections(message);
        // Returning this lets calls chain. For example, new ListBuilder4().addName(a).clearNames()
        // calls ensureMutable twice, once for each edit, on the same message.
        return this;
    }

    public ListBuilder4 addData(MessageData data) {
        ensureMutable();
        Record.addData(message, data);
        return this;
    }

    @Override
    public List<String> getNames() {
        return Collections.unmodifiableList(message.getNames());
    }

    @Override
    public Record getEntry(int index) {
        // Entries have the type Record, which this builder's build() yields in addListBuilder and
        // setListBuilder, so entries can nest further lists.
        return message.getEntry(index);
    }

    @Override
    public boolean hasDefaults() {
        return message.hasDefaults();
    }

    @Override
    public List<TextRange2> getTextRanges() {
        return Collections.unmodifiableList(message.getTextRanges());
    }

    /**
     * Uses Record.addNameBytes, which is a separate call from the String path in addName, while
     * getNames reads names back as strings.
     */
    public ListBuilder4 addNameBytes(ByteString value) {
        ensureMutable();
        Record.addNameBytes(message, value);
        return this;
    }

    public ListBuilder4 clearNames() {
        ensureMutable();
        Record.clearNames(message);
        return this;
    }

    /**
     * removeEntry, removeEntryAt and removeEntryAt2 each call a different Record static and share
     * no code here, so look at Record to see what each one removes.
     */
    public ListBuilder4 removeEntry(int index) {
        ensureMutable();
        Record.removeEntry(message, index);
        return this;
    }

    @Override
    public Section getSection(int index) {
        // getSection and getSectionAt call different getters on message.
        return message.getSection(index);
    }

    public ListBuilder4 clearData() {
        ensureMutable();
        Record.clearData(message);
        return this;
    }

    public ListBuilder4 addName(String value) {
        ensureMutable();
        Record.addName(message, value);
        return this;
    }

    public ListBuilder4 setName(int index, String value) {
        ensureMutable();
        Record.setName(message, index, value);
        return this;
    }

    @Override
    public List<Row> getRows() {
        return Collections.unmodifiableList(message.getRows());
    }

    @Override
    public int getRowCount() {
        return message.getRowCount();
    }

    @Override
    public Row getRow(int index) {
        return message.getRow(index);
    }

    @Override
    public String getRowName(int index) {
        return message.getRowName(index);
    }

    @Override
    public List<Tag> getTags() {
        return Collections.unmodifiableList(message.getTags());
    }

    /**
     * addSection and addSectionItem call different Record methods: addFieldDescriptor goes through
     * addSection, while addFieldBuilder goes through addSectionItem.
     */
    public ListBuilder4 addSection(Section value) {
        ensureMutable();
        Record.addSection(message, value);
        return this;
    }

    public ListBuilder4 clearOptions() {
        ensureMutable();
        Record.clearOptions(message);
        return this;
    }

    @Override
    public int getOptionCount() {
        return message.getOptionCount();
    }

    @Override
    public ByteString getOptionBytes(int index) {
        return message.getOptionBytes(index);
    }

    public ListBuilder4 addAllTags(Iterable<? extends Tag> value) {
        ensureMutable();
        Record.addAllTags(message, value);
        return this;
    }

    /**
     * Replaces the entry at index through Record.setEntry; insertEntry and setListBuilderAt call
     * Record.insertEntry instead.
     */
    public ListBuilder4 setEntry(int index, Record value) {
        ensureMutable();
        Record.setEntry(message, index, value);
        return this;
    }

    public ListBuilder4 addAllEntries(Iterable<? extends Record> value) {
        ensureMutable();
        Record.addAllEntries(message, value);
        return this;
    }

    @Override
    public int getColumnCount() {
        return message.getColumnCount();
    }

    @Override
    public MessageData getColumnData() {
        return message.getColumnData();
    }

    @Override
    public ByteString getDefaultBytes() {
        return message.getDefaultBytes();
    }

    public ListBuilder4 setSection(int index, Section value) {
        ensureMutable();
        Record.setSection(message, index, value);
        return this;
    }

    @Override
    public Tag getTag(int index) {
        return message.getTag(index);
    }

    @Override
    public int getTagCount() {
        return message.getTagCount();
    }

    public ListBuilder4 addAllRows(Iterable<? extends Row> value) {
        ensureMutable();
        Record.addAllRows(message, value);
        return this;
    }

    public ListBuilder4 removeRow(int index) {
        ensureMutable();
        Record.removeRow(message, index);
        return this;
    }

    /**
     * Defaults are added only as ByteString; getDefaultBytes, getDefaultCount and hasDefaults read
     * them back.
     */
    public ListBuilder4 addDefaultBytes(ByteString value) {
        ensureMutable();
        Record.addDefaultBytes(message, value);
        return this;
    }

    public ListBuilder4 clearDefaults() {
        ensureMutable();
        Record.clearDefaults(message);
        return this;
    }

    @Override
    public Section getSectionAt(int index) {
        return message.getSectionAt(index);
    }

    public ListBuilder4 addFlag(Flag value) {
        ensureMutable();
        Record.addFlag(message, value);
        return this;
    }

    public ListBuilder4 removeEntryAt(int index) {
        ensureMutable();
        Record.removeEntryAt(message, index);
        return this;
    }

    public ListBuilder4 clearEntries() {
        ensureMutable();
        Record.clearEntries(message);
        return this;
    }

    @Override
    public Flag getFlag(int index) {
        return message.getFlag(index);
    }

    public ListBuilder4 clearFlags() {
        ensureMutable();
        Record.clearFlags(message);
        return this;
    }

    public ListBuilder4 addEntry(Record value) {
        ensureMutable();
        Record.addEntry(message, value);
        return this;
    }

    public ListBuilder4 addAllNames(Iterable<String> value) {
        ensureMutable();
        Record.addAllNames(message, value);
        return this;
    }

    public ListBuilder4 removeTag(int index) {
        ensureMutable();
        Record.removeTag(message, index);
        return this;
    }

    /**
     * addOptionBuilder also calls Record.setData, so setData(b.build()) and addOptionBuilder(b)
     * make the same call.
     */
    public ListBuilder4 setData(MessageData value) {
        ensureMutable();
        Record.setData(message, value);
        return this;
    }

    @Override
    public int getNameCount() {
        return message.getNameCount();
    }

    /**
     * Used by addFieldBuilder; addSection is a separate Record call used by addFieldDescriptor.
     */
    public ListBuilder4 addSectionItem(Section value) {
        ensureMutable();
        Record.addSectionItem(message, value);
        return this;
    }

    public ListBuilder4 clearTags() {
        ensureMutable();
        Record.clearTags(message);
        return this;
    }

    public ListBuilder4 addAllSections(Iterable<? extends Section> value) {
        ensureMutable();
        Record.addAllSections(message, value);
        return this;
    }

    public ListBuilder4 setTag(int index, Tag value) {
        ensureMutable();
        Record.setTag(message, index, value);
        return this;
    }

    public ListBuilder4 addTag(Tag value) {
        ensureMutable();
        Record.addTag(message, value);
        return this;
    }

    public ListBuilder4 setFlag(int index, Flag value) {
        ensureMutable();
        Record.setFlag(message, index, value);
        return this;
    }

    @Override
    public int getFlagCount() {
        return message.getFlagCount();
    }

    public ListBuilder4 addAllFlags(Iterable<? extends Flag> value) {
        ensureMutable();
        Record.addAllFlags(message, value);
        return this;
    }

    public ListBuilder4 addRow(Row value) {
        ensureMutable();
        Record.addRow(message, value);
        return this;
    }

    public ListBuilder4 removeRowAt(int index) {
        ensureMutable();
        Record.removeRowAt(message, index);
        return this;
    }

    public ListBuilder4 addAllTextRanges(Iterable<? extends TextRange2> value) {
        ensureMutable();
        Record.addAllTextRanges(message, value);
        return this;
    }

    /**
     * Options have the type Section, so FieldDescriptorBuilder results can be stored here through
     * setFieldDescriptorBuilder and setFieldBuilderAt.
     */
    @Override
    public List<Section> getOptions() {
        return Collections.unmodifiableList(message.getOptions());
    }

    public ListBuilder4 addAllOptions(Iterable<? extends Section> value) {
        ensureMutable();
        Record.addAllOptions(message, value);
        return this;
    }

    public ListBuilder4 removeOption(int index) {
        ensureMutable();
        Record.removeOption(message, index);
        return this;
    }

    @Override
    public int getEntryCount() {
        return message.getEntryCount();
    }

    public ListBuilder4 clearColumns() {
        ensureMutable();
        Record.clearColumns(message);
        return this;
    }

    public ListBuilder4 setRow(int index, Row value) {
        ensureMutable();
        Record.setRow(message, index, value);
        return this;
    }

    public ListBuilder4 setOption(int index, Section value) {
        ensureMutable();
        Record.setOption(message, index, value);
        return this;
    }

    @Override
    public int getDefaultCount() {
        return message.getDefaultCount();
    }

    @Override
    public boolean hasMessage() {
        return message.hasMessage();
    }

    @Override
    public TextRange2 getTextRange(int index) {
        return message.getTextRange(index);
    }

    public ListBuilder4 setTextRange(int index, TextRange2 value) {
        ensureMutable();
        Record.setTextRange(message, index, value);
        return this;
    }

    @Override
    public List<Record> getEntries() {
        return Collections.unmodifiableList(message.getEntries());
    }

    public ListBuilder4 removeEntryAt2(int index) {
        ensureMutable();
        Record.removeEntryAt2(message, index);
        return this;
    }

    public ListBuilder4 addLabel(String value) {
        ensureMutable();
        Record.addLabel(message, value);
        return this;
    }

    /**
     * Returns Flag values, the same element type as getFlag.
     */
    @Override
    public List<Flag> getGroups() {
        return Collections.unmodifiableList(message.getGroups());
    }

    public ListBuilder4 addTextRange(TextRange2 value) {
        ensureMutable();
        Record.addTextRange(message, value);
        return this;
    }

    public ListBuilder4 clearTextRanges() {
        ensureMutable();
        Record.clearTextRanges(message);
        return this;
    }

    /**
     * Hands the result of Record.newBuilder() to AbstractBuilder; the other constructor also
     * reaches this one.
     */
    public ListBuilder4() {
        super(Record.newBuilder());
    }

    public ListBuilder4 addOptionBuilder(MessageBuilder4 builder) {
        // This check runs before the argument builder's build(), the same order used by every
        // method here that takes a builder.
        ensureMutable();

        MessageData dataItem = builder.build();

        // Same call as setData(builder.build()).
        Record.setData(
                message,
                dataItem);
        return this;
    }

    /**
     * Same as setRow(index, builder.build()); ConfigBuilder2 produces a Row.
     */
    public ListBuilder4 setRecordBuilder(int index, ConfigBuilder2 builder) {
        ensureMutable();

        Row row = builder.build();

        Record.setRow(
                message,
                index,
                row);
        return this;
    }

    public ListBuilder4 insertTextRange(int index, TextRange2 range) {
        ensureMutable();
        Record.insertTextRange(
                message,
                index,
                range);
        return this;
    }

    /**
     * Same as setSection(index, builder.build()); setFieldDescriptorBuilder sends the same kind of
     * builder to options instead.
     */
    public ListBuilder4 setFieldBuilder(int index, FieldDescriptorBuilder builder) {
        ensureMutable();

        Section section = builder.build();

        Record.setSection(
                message,
                index,
                section);
        return this;
    }

    /**
     * Builds the other ListBuilder4 into a Record and stores it as an entry; same as
     * setEntry(index, builder.build()).
     */
    public ListBuilder4 setListBuilder(int index, ListBuilder4 builder) {
        ensureMutable();

        Record record = builder.build();

        Record.setEntry(
                message,
                index,
                record);
        return this;
    }

    public ListBuilder4 insertSection(int index, Section section) {
        ensureMutable();
        Record.insertSection(
                message,
                index,
                section);
        return this;
    }

    /**
     * Same as setTextRange(index, note.build()); a Note yields a TextRange2.
     */
    public ListBuilder4 setNoteBuilder(int index, Note note) {
        ensureMutable();
        Record.setTextRange(
                message,
                index,
                note.build());
        return this;
    }

    public ListBuilder4 insertEntry(int index, Record entry) {
        ensureMutable();
        Record.insertEntry(
                message,
                index,
                entry);
        return this;
    }

    /**
     * Same as setOption(index, builder.build()), unlike setFieldBuilder, which calls setSection.
     */
    public ListBuilder4 setFieldDescriptorBuilder(int index, FieldDescriptorBuilder builder) {
        ensureMutable();

        Section section = builder.build();

        Record.setOption(
                message,
                index,
                section);
        return this;
    }

    /**
     * Same as setTag(index, builder.build()); ConfigBuilder4 produces a Tag.
     */
    public ListBuilder4 setConfigBuilder(int index, ConfigBuilder4 builder) {
        ensureMutable();

        Tag tag = builder.build();

        Record.setTag(
                message,
                index,
                tag);
        return this;
    }

    public ListBuilder4 insertFlag(int index, Flag flag) {
        ensureMutable();
        Record.insertFlag(
                message,
                index,
                flag);
        return this;
    }

    public ListBuilder4 insertTag(int index, Tag tag) {
        ensureMutable();
        Record.insertTag(
                message,
                index,
                tag);
        return this;
    }

    /**
     * Same as setFlag(index, builder.build()); SwitchBuilder produces a Flag.
     */
    public ListBuilder4 setSwitchBuilder(int index, SwitchBuilder builder) {
        ensureMutable();

        Flag created = builder.build();

        Record.setFlag(
                message,
                index,
                created);
        return this;
    }

    public ListBuilder4 insertRow(int index, Row row) {
        ensureMutable();
        Record.insertRow(
                message,
                index,
                row);
        return this;
    }

    public ListBuilder4 insertOption(int index, Section section) {
        ensureMutable();
        Record.insertOption(
                message,
                index,
                section);
        return this;
    }

    /**
     * Same as addSectionItem(builder.build()).
     */
    public ListBuilder4 addFieldBuilder(FieldDescriptorBuilder builder) {
        ensureMutable();

        Section section = builder.build();

        Record.addSectionItem(
                message,
                section);
        return this;
    }

    /**
     * Same as addFlag(builder.build()).
     */
    public ListBuilder4 addSwitchBuilder(SwitchBuilder builder) {
        ensureMutable();

        Flag created = builder.build();

        Record.addFlag(
                message,
                created);
        return this;
    }

    /**
     * Same as addEntry(builder.build()).
     */
    public ListBuilder4 addListBuilder(ListBuilder4 builder) {
        ensureMutable();

        Record record = builder.build();

        Record.addEntry(
                message,
                record);
        return this;
    }

    /**
     * Same as addTextRange(note.build()).
     */
    public ListBuilder4 addNote(Note note) {
        ensureMutable();

        TextRange2 createdRange = note.build();

        Record.addTextRange(
                message,
                createdRange);
        return this;
    }

    /**
     * Same as addTag(builder.build()).
     */
    public ListBuilder4 addConfigBuilder(ConfigBuilder4 builder) {
        ensureMutable();

        Tag tag = builder.build();

        Record.addTag(
                message,
                tag);
        return this;
    }

    /**
     * Same as addRow(builder.build()).
     */
    public ListBuilder4 addConfigBuilder2(ConfigBuilder2 builder) {
        ensureMutable();

        Row row = builder.build();

        Record.addRow(
                message,
                row);
        return this;
    }

    /**
     * Same as addSection(builder.build()), unlike addFieldBuilder, which calls addSectionItem.
     */
    public ListBuilder4 addFieldDescriptor(FieldDescriptorBuilder builder) {
        ensureMutable();

        Section section = builder.build();

        Record.addSection(
                message,
                section);
        return this;
    }

    /**
     * Calls Record.insertTag, so this matches insertTag(index, builder.build()) and not
     * setConfigBuilder, which calls Record.setTag.
     */
    public ListBuilder4 setConfigBuilderAt(int index, ConfigBuilder4 builder) {
        ensureMutable();

        Tag tag = builder.build();

        Record.insertTag(
                message,
                index,
                tag);
        return this;
    }

    /**
     * Calls Record.insertRow, the same call as insertRow(index, builder.build()), while
     * setRecordBuilder calls Record.setRow.
     */
    public ListBuilder4 setConfigBuilder2(int index, ConfigBuilder2 builder) {
        ensureMutable();

        Row row = builder.build();

        Record.insertRow(
                message,
                index,
                row);
        return this;
    }

    /**
     * Calls Record.insertTextRange, so it matches insertTextRange(index, note.build()) and not
     * setNoteBuilder, which calls setTextRange.
     */
    public ListBuilder4 setNote(int index, Note note) {
        ensureMutable();

        TextRange2 createdRange = note.build();

        Record.insertTextRange(
                message,
                index,
                createdRange);
        return this;
    }

    /**
     * Calls Record.insertFlag, the same call as insertFlag(index, builder.build()), while
     * setSwitchBuilder calls Record.setFlag.
     */
    public ListBuilder4 setSwitch(int index, SwitchBuilder builder) {
        ensureMutable();

        Flag flag = builder.build();

        Record.insertFlag(
                message,
                index,
                flag);
        return this;
    }

    /**
     * Calls Record.insertOption, so it matches insertOption(index, builder.build()), while
     * setFieldDescriptorBuilder calls Record.setOption.
     */
    public ListBuilder4 setFieldBuilderAt(int index, FieldDescriptorBuilder builder) {
        ensureMutable();

        Section section = builder.build();

        Record.insertOption(
                message,
                index,
                section);
        return this;
    }

    /**
     * Calls Record.insertEntry, the same call as insertEntry(index, builder.build()), while
     * setListBuilder calls Record.setEntry.
     */
    public ListBuilder4 setListBuilderAt(int index, ListBuilder4 builder) {
        ensureMutable();

        Record record = builder.build();

        Record.insertEntry(
                message,
                index,
                record);
        return this;
    }

    /**
     * Calls Record.insertSection, so it matches insertSection(index, builder.build()), while
     * setFieldBuilder calls Record.setSection.
     */
    public ListBuilder4 setFieldDescriptorAt(int index, FieldDescriptorBuilder builder) {
        ensureMutable();

        Section section = builder.build();

        Record.insertSection(
                message,
                index,
                section);
        return this;
    }
}
