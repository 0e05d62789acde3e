/*
 * Mutable builder for MenuMessage, starting from MenuMessage.getDefaultInstance() through
 * BaseBuilder. Every setter, adder, inserter, remover and clearer calls ensureMutable first, then
 * passes the inherited instance and its argument to a static MenuMessage helper, and returns this
 * so calls chain. Read methods from MenuOrBuilder delegate straight to the same instance.
 * Overloads that accept another builder call its build() at that moment and hand the result to the
 * same helper as the plain-value overload.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class MenuBuilder extends BaseBuilder<MenuMessage, MenuBuilder>
  implements MenuOrBuilder {

  /**
   * The accessor argument is ignored, so this behaves exactly like the no-argument constructor and
   * starts from the default MenuMessage.
   */
  public MenuBuilder(MenuMessageAccessor accessor) {
    this();
  }

  @Override
  public String getName() { return instance.getName(); }

  public MenuBuilder addFile(FileInfo value) {
    // ensureMutable comes before each write to instance in every mutator here. Keep that order
    // when adding a new mutator, so the write never reaches instance without first passing
    // BaseBuilder's check.
    ensureMutable();
    MenuMessage.addFile(instance, value);
    return this;
  }

  @Override
  public int getCount() { return instance.getCount(); }

  public MenuBuilder setFlags(int value) {
    ensureMutable();
    MenuMessage.setFlags(instance, value);
    return this;
  }

  public MenuBuilder clearItems() {
    ensureMutable();
    MenuMessage.clearItems(instance);
    return this;
  }

  public MenuBuilder clearFiles() {
    ensureMutable();
    MenuMessage.clearFiles(instance);
    return this;
  }

  @Override
  public int getFlags() { return instance.getFlags(); }

  public MenuBuilder setVersion(int value) {
    ensureMutable();
    MenuMessage.setVersion(instance, value);
    return this;
  }

  public MenuBuilder addOption(NamedValue2 value) {
    ensureMutable();
    MenuMessage.addOption(instance, value);
    return this;
  }

  @Override
  public String getTitle() { return instance.getTitle(); }

  /**
   * Any Iterable of ConfigMessage or a subtype is accepted and passed whole to the helper, not
   * element by element.
   */
  public MenuBuilder addAllConfigs(Iterable<? extends ConfigMessage> value) {
    ensureMutable();
    MenuMessage.addAllConfigs(instance, value);
    return this;
  }

  @Override
  public List<MenuItemSpec> getSizes() {
    // Collections.unmodifiableList returns a read-only view over the list that instance hands back
    // at call time, not a copy. Callers cannot add or remove through it.
    return Collections.unmodifiableList(instance.getSizes());
  }

  /**
   * setData replaces the single data value, while addData goes through a separate helper. getData
   * and getDataCount read what these leave behind.
   */
  public MenuBuilder setData(ByteString value) {
    ensureMutable();
    MenuMessage.setData(instance, value);
    return this;
  }

  public MenuBuilder clearSizes() {
    ensureMutable();
    MenuMessage.clearSizes(instance);
    return this;
  }

  public MenuBuilder clearOptions() {
    ensureMutable();
    MenuMessage.clearOptions(instance);
    return this;
  }

  @Override
  public LayoutSpec getLayout() { return instance.getLayout(); }

  /**
   * addFileEntry uses its own helper, separate from the one addFile uses, even though both take a
   * FileInfo.
   */
  public MenuBuilder addFileEntry(FileInfo value) {
    ensureMutable();
    MenuMessage.addFileEntry(instance, value);
    return this;
  }

  public MenuBuilder clearLayout() {
    ensureMutable();
    MenuMessage.clearLayout(instance);
    return this;
  }

  @Override
  public FileInfo getFile() { return instance.getFile(); }

  @Override
  public NamedValue2 getOption(int index) { return instance.getOption(index); }

  public MenuBuilder clearData() {
    ensureMutable();
    MenuMessage.clearData(instance);
    return this;
  }

  @Override
  public ByteString getData() { return instance.getData(); }

  @Override
  public int getDataCount() { return instance.getDataCount(); }

  public MenuBuilder addData(ByteString value) {
    ensureMutable();
    MenuMessage.addData(instance, value);
    return this;
  }

  @Override
  public ConfigMessage getConfig(int index) { return instance.getConfig(index); }

  /**
   * The name is stored through the helper, and getName reads it back from instance.
   */
  public MenuBuilder setName(String value) {
    ensureMutable();
    MenuMessage.setName(instance, value);
    return this;
  }

  public MenuBuilder addSize(MenuItemSpec value) {
    ensureMutable();
    MenuMessage.addSize(instance, value);
    return this;
  }

  @Override
  public int getConfigCount() { return instance.getConfigCount(); }

  public MenuBuilder addAllSizes(Iterable<? extends MenuItemSpec> value) {
    ensureMutable();
    MenuMessage.addAllSizes(instance, value);
    return this;
  }

  /**
   * index is passed unchanged to MenuMessage.insertSize. Any range handling belongs to the helper,
   * not to this builder.
   */
  public MenuBuilder insertSize(int index, MenuItemSpec value) {
    ensureMutable();
    MenuMessage.insertSize(instance, index, value);
    return this;
  }

  @Override
  public List<NamedValue2> getOptions() {
    return Collections.unmodifiableList(instance.getOptions());
  }

  public MenuBuilder setLayout(LayoutSpec value) {
    ensureMutable();
    MenuMessage.setLayout(instance, value);
    return this;
  }

  @Override
  public ByteString getTitleBytes() { return instance.getTitleBytes(); }

  @Override
  public MenuItemSpec getSize(int index) { return instance.getSize(index); }

  public MenuBuilder addConfig(ConfigMessage value) {
    ensureMutable();
    MenuMessage.addConfig(instance, value);
    return this;
  }

  /**
   * Removal goes by position. The index refers to the current config list, so it shifts after
   * earlier inserts or removals.
   */
  public MenuBuilder removeConfig(int index) {
    ensureMutable();
    MenuMessage.removeConfig(instance, index);
    return this;
  }

  public MenuBuilder setConfig(int index, ConfigMessage value) {
    ensureMutable();
    MenuMessage.setConfig(instance, index, value);
    return this;
  }

  @Override
  public boolean hasTitle() { return instance.hasTitle(); }

  public MenuBuilder setTitle(String value) {
    ensureMutable();
    MenuMessage.setTitle(instance, value);
    return this;
  }

  @Override
  public List<ConfigMessage> getConfigs() {
    return Collections.unmodifiableList(instance.getConfigs());
  }

  public MenuBuilder clearConfigs() {
    ensureMutable();
    MenuMessage.clearConfigs(instance);
    return this;
  }

  /**
   * Like removeConfig, this removes by position in the current sizes list.
   */
  public MenuBuilder removeSize(int index) {
    ensureMutable();
    MenuMessage.removeSize(instance, index);
    return this;
  }

  public MenuBuilder setOption(int index, NamedValue2 value) {
    ensureMutable();
    MenuMessage.setOption(instance, index, value);
    return this;
  }

  public MenuBuilder addAllOptions(Iterable<? extends NamedValue2> value) {
    ensureMutable();
    MenuMessage.addAllOptions(instance, value);
    return this;
  }

  /**
   * BaseBuilder receives the default MenuMessage as its starting instance. The accessor
   * constructor also ends up here through this().
   */
  public MenuBuilder() {
    super(MenuMessage.getDefaultInstance());
  }

  /**
   * The ProfileBuilder is built at call time, and that result is stored through the same setConfig
   * helper as the ConfigMessage overload.
   */
  public MenuBuilder setConfig(int index, ProfileBuilder builder) {
    ensureMutable();
    MenuMessage.setConfig(instance, index, builder.build());
    return this;
  }

  /**
   * WrappedBuilder is built first, then the result is inserted as a NamedValue2 option at index.
   */
  public MenuBuilder insertOption(int index, WrappedBuilder builder) {
    ensureMutable();
    MenuMessage.insertOption(instance, index, builder.build());
    return this;
  }

  public MenuBuilder setSize(int index, MenuItemSpec value) {
    ensureMutable();
    MenuMessage.setSize(instance, index, value);
    return this;
  }

  /**
   * Insertion goes through addConfigAt. index picks the position among the existing configs.
   */
  public MenuBuilder insertConfig(int index, ConfigMessage value) {
    ensureMutable();
    MenuMessage.addConfigAt(instance, index, value);
    return this;
  }

  public MenuBuilder setOption(int index, WrappedBuilder builder) {
    ensureMutable();
    MenuMessage.setOption(instance, index, builder.build());
    return this;
  }

  /**
   * The MenuSpec is built here, and its result goes to the same addSize helper as
   * addSize(MenuItemSpec).
   */
  public MenuBuilder addSize(MenuSpec builder) {
    ensureMutable();
    MenuMessage.addSize(instance, builder.build());
    return this;
  }

  public MenuBuilder addOption(WrappedBuilder builder) {
    ensureMutable();
    MenuMessage.addOption(instance, builder.build());
    return this;
  }

  public MenuBuilder addConfig(ProfileBuilder builder) {
    ensureMutable();
    MenuMessage.addConfig(instance, builder.build());
    return this;
  }

  /**
   * Same as addFile(FileInfo), except the MemberBuilder is built first.
   */
  public MenuBuilder addFile(MemberBuilder builder) {
    ensureMutable();
    MenuMessage.addFile(instance, builder.build());
    return this;
  }

  public MenuBuilder insertSize(int index, MenuSpec builder) {
    ensureMutable();
    MenuMessage.insertSize(instance, index, builder.build());
    return this;
  }

  public MenuBuilder setSize(int index, MenuSpec builder) {
    ensureMutable();
    MenuMessage.setSize(instance, index, builder.build());
    return this;
  }

  public MenuBuilder insertOption(int index, NamedValue2 value) {
    ensureMutable();
    MenuMessage.insertOption(instance, index, value);
    return this;
  }

  /**
   * Builder counterpart of insertConfig(int, ConfigMessage). It also goes through addConfigAt.
   */
  public MenuBuilder insertConfig(int index, ProfileBuilder builder) {
    ensureMutable();
    MenuMessage.addConfigAt(instance, index, builder.build());
    return this;
  }

}
