/*
 * Wraps a ConfigMessage under construction for AbstractBuilder. Read methods query this.message
 * directly. Each write method first calls ensureMutable, then hands this.message to the matching
 * static ConfigMessage mutator, and returns this so calls can be chained. List getters hand out
 * unmodifiable views. Overloads that take another builder call its build() and pass on the result.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ConfigBuilder2 extends AbstractBuilder<ConfigMessage, ConfigBuilder2> implements ComponentDescriptor {
    /**
     * The token is not used. Construction is the same as the no-argument constructor, starting
     * from the default ConfigMessage instance.
     */
    public ConfigBuilder2(BuilderToken token) {
        this();
    }

    @Override
    public String getName() {
        // Reads do not call ensureMutable; only the write methods below do.
        return ((ConfigMessage) this.message).getName();
    }

    public ConfigBuilder2 setEntry(ConfigEntry configEntry) {
        // Every write method calls ensureMutable before ConfigMessage changes this.message, and
        // any new write method should keep that order.
        ensureMutable();
        ConfigMessage.setEntry(this.message, configEntry);
        return this;
    }

    /**
     * Replaces the item at index i. No range check is done here; an out-of-range index is handled,
     * or rejected, by ConfigMessage.setItems.
     */
    public ConfigBuilder2 setItems(int i, ListItem listItem) {
        ensureMutable();
        ConfigMessage.setItems(this.message, i, listItem);
        return this;
    }

    @Override
    public List<String> getNamesList() {
        // The wrapper stops callers from adding or removing names through the returned list; edits
        // must go through the builder's methods.
        return Collections.unmodifiableList(((ConfigMessage) this.message).getNamesList());
    }

    @Override
    public ListItem getItems(int i) {
        return ((ConfigMessage) this.message).getItems(i);
    }

    @Override
    public boolean hasName() {
        return ((ConfigMessage) this.message).hasName();
    }

    @Override
    public List<ListItem> getItemsList() {
        return Collections.unmodifiableList(((ConfigMessage) this.message).getItemsList());
    }

    public ConfigBuilder2 setName(String str) {
        ensureMutable();
        ConfigMessage.setName(this.message, str);
        return this;
    }

    /**
     * The iterable is passed to ConfigMessage unchanged, so how null or duplicate elements are
     * treated depends on ConfigMessage.addAllEnumValues.
     */
    public ConfigBuilder2 addAllEnumValues(Iterable<? extends EnumValue> iterable) {
        ensureMutable();
        ConfigMessage.addAllEnumValues(this.message, iterable);
        return this;
    }

    public ConfigBuilder2 clearEntry() {
        ensureMutable();
        ConfigMessage.clearEntry(this.message);
        return this;
    }

    /**
     * This differs from setEntry only in calling ConfigMessage.mergeEntry instead of
     * ConfigMessage.setEntry.
     */
    public ConfigBuilder2 mergeEntry(ConfigEntry configEntry) {
        ensureMutable();
        ConfigMessage.mergeEntry(this.message, configEntry);
        return this;
    }

    @Override
    public int getNamesCount() {
        return ((ConfigMessage) this.message).getNamesCount();
    }

    /**
     * The index is passed through as given, so valid values run from 0 to getItemsCount() - 1 as
     * ConfigMessage defines them.
     */
    public ConfigBuilder2 removeItems(int i) {
        ensureMutable();
        ConfigMessage.removeItems(this.message, i);
        return this;
    }

    @Override
    public String getNames(int i) {
        return ((ConfigMessage) this.message).getNames(i);
    }

    @Override
    public int getEnumValuesCount() {
        return ((ConfigMessage) this.message).getEnumValuesCount();
    }

    public ConfigBuilder2 clearName() {
        ensureMutable();
        ConfigMessage.clearName(this.message);
        return this;
    }

    @Override
    public ByteSequence getNamesBytes(int i) {
        // Byte form of the name at index i, read from the same names list that getNames(i) reads.
        return ((ConfigMessage) this.message).getNamesBytes(i);
    }

    public ConfigBuilder2 removeEnumValues(int i) {
        ensureMutable();
        ConfigMessage.removeEnumValues(this.message, i);
        return this;
    }

    @Override
    public ByteSequence getNameBytes() {
        return ((ConfigMessage) this.message).getNameBytes();
    }

    public ConfigBuilder2 clearNames() {
        ensureMutable();
        ConfigMessage.clearNames(this.message);
        return this;
    }

    /**
     * Appends one name. addAllNames and addNamesBytes feed the same names list that getNamesCount
     * counts.
     */
    public ConfigBuilder2 addNames(String str) {
        ensureMutable();
        ConfigMessage.addNames(this.message, str);
        return this;
    }

    public ConfigBuilder2 addAllItems(Iterable<? extends ListItem> iterable) {
        ensureMutable();
        ConfigMessage.addAllItems(this.message, iterable);
        return this;
    }

    /**
     * Byte-based counterpart to setName. Both write the name through ConfigMessage.
     */
    public ConfigBuilder2 setNameBytes(ByteSequence byteSequence) {
        ensureMutable();
        ConfigMessage.setNameBytes(this.message, byteSequence);
        return this;
    }

    @Override
    public ConfigEntry getEntry() {
        return ((ConfigMessage) this.message).getEntry();
    }

    public ConfigBuilder2 addEnumValues(EnumValue enumValue) {
        ensureMutable();
        ConfigMessage.addEnumValues(this.message, enumValue);
        return this;
    }

    @Override
    public EnumValue getEnumValues(int i) {
        return ((ConfigMessage) this.message).getEnumValues(i);
    }

    public ConfigBuilder2 addAllNames(Iterable<String> iterable) {
        ensureMutable();
        ConfigMessage.addAllNames(this.message, iterable);
        return this;
    }

    public ConfigBuilder2 addItems(ListItem listItem) {
        ensureMutable();
        ConfigMessage.addItems(this.message, listItem);
        return this;
    }

    public ConfigBuilder2 setNames(int i, String str) {
        ensureMutable();
        ConfigMessage.setNames(this.message, i, str);
        return this;
    }

    @Override
    public int getItemsCount() {
        return ((ConfigMessage) this.message).getItemsCount();
    }

    @Override
    public List<EnumValue> getEnumValuesList() {
        return Collections.unmodifiableList(((ConfigMessage) this.message).getEnumValuesList());
    }

    public ConfigBuilder2 setEnumValues(int i, EnumValue enumValue) {
        ensureMutable();
        ConfigMessage.setEnumValues(this.message, i, enumValue);
        return this;
    }

    public ConfigBuilder2 addNamesBytes(ByteSequence byteSequence) {
        ensureMutable();
        ConfigMessage.addNamesBytes(this.message, byteSequence);
        return this;
    }

    public ConfigBuilder2 clearItems() {
        ensureMutable();
        ConfigMessage.clearItems(this.message);
        return this;
    }

    @Override
    public boolean hasEntry() {
        return ((ConfigMessage) this.message).hasEntry();
    }

    public ConfigBuilder2 clearEnumValues() {
        ensureMutable();
        ConfigMessage.clearEnumValues(this.message);
        return this;
    }

    /**
     * AbstractBuilder receives ConfigMessage.getDefaultInstance() as its starting message, so
     * every field starts from the default instance.
     */
    public ConfigBuilder2() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder2 setItems(int i, ConfigBuilder7 configBuilder7) {
        ensureMutable();
        // The nested builder is built here, at the time of the call. For example, setItems(2, b)
        // does the same as setItems(2, b.build()).
        ConfigMessage.setItems(this.message, i, configBuilder7.build());
        return this;
    }

    public ConfigBuilder2 addItems(int i, ListItem listItem) {
        ensureMutable();
        ConfigMessage.addItems(this.message, i, listItem);
        return this;
    }

    /**
     * Takes an ItemListBuilder3 and stores the message it builds as the entry, like
     * setEntry(itemListBuilder3.build()).
     */
    public ConfigBuilder2 setEntry(ItemListBuilder3 itemListBuilder3) {
        ensureMutable();
        ConfigMessage.setEntry(this.message, itemListBuilder3.build());
        return this;
    }

    public ConfigBuilder2 addEnumValues(int i, EnumValue enumValue) {
        ensureMutable();
        ConfigMessage.addEnumValues(this.message, i, enumValue);
        return this;
    }

    /**
     * Same as setEnumValues(i, messageBuilder.build()).
     */
    public ConfigBuilder2 setEnumValues(int i, MessageBuilder messageBuilder) {
        ensureMutable();
        ConfigMessage.setEnumValues(this.message, i, messageBuilder.build());
        return this;
    }

    public ConfigBuilder2 addItems(ConfigBuilder7 configBuilder7) {
        ensureMutable();
        // Appends the built item at the end, while the indexed overload below inserts it at
        // position i.
        ConfigMessage.addItems(this.message, configBuilder7.build());
        return this;
    }

    public ConfigBuilder2 addEnumValues(MessageBuilder messageBuilder) {
        ensureMutable();
        ConfigMessage.addEnumValues(this.message, messageBuilder.build());
        return this;
    }

    public ConfigBuilder2 addItems(int i, ConfigBuilder7 configBuilder7) {
        ensureMutable();
        ConfigMessage.addItems(this.message, i, configBuilder7.build());
        return this;
    }

    public ConfigBuilder2 addEnumValues(int i, MessageBuilder messageBuilder) {
        ensureMutable();
        ConfigMessage.addEnumValues(this.message, i, messageBuilder.build());
        return this;
    }
}
