/*
 * Edits a CaptureInfoMessage through chained calls and exposes its values through the
 * CaptureInfoView getters. Every mutator first calls the inherited ensureMutable(), then passes
 * this.message to a static method on CaptureInfoMessage and returns the builder for chaining.
 * Getters read straight from this.message, so they show every change made so far. Items can be
 * added one at a time, from an Iterable, or from WrappedBuilder instances built at the moment of
 * the call.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class CaptureInfoBuilder extends BaseBuilder<CaptureInfoMessage, CaptureInfoBuilder> implements CaptureInfoView {
  /**
   * Passes CaptureInfoMessage.defaultInstance() to BaseBuilder as the starting message.
   */
  public CaptureInfoBuilder() {
    super(CaptureInfoMessage.defaultInstance());
  }
  
  /**
   * The marker argument is ignored; this acts exactly like the no-argument constructor.
   */
  public CaptureInfoBuilder(BuilderMarker paramBuilderMarker) {
    this();
  }
  
  @Override
  public String getName() {
    return this.message.getName();
  }
  
  @Override
  public int getNumber() {
    return this.message.getNumber();
  }
  
  @Override
  public int getIndex() {
    return this.message.getIndex();
  }
  
  /**
   * Appends the whole Iterable in one delegated call, so ensureMutable() runs once for the batch
   * rather than once per element.
   */
  public CaptureInfoBuilder addAllItems(Iterable<? extends NamedValue2> paramIterable) {
    ensureMutable();
    CaptureInfoMessage.addAllItems(this.message, paramIterable);
    return this;
  }
  
  /**
   * Each of the four ByteData descriptors has its own static setter; only the alt, fallback and
   * primary ones have matching clear methods here.
   */
  public CaptureInfoBuilder setDescriptor(ByteData paramByteData) {
    ensureMutable();
    CaptureInfoMessage.setDescriptor(this.message, paramByteData);
    return this;
  }
  
  public CaptureInfoBuilder setPrimaryDescriptor(ByteData paramByteData) {
    ensureMutable();
    CaptureInfoMessage.setPrimaryDescriptor(this.message, paramByteData);
    return this;
  }
  
  public CaptureInfoBuilder setLabel(String paramString) {
    ensureMutable();
    CaptureInfoMessage.setLabel(this.message, paramString);
    return this;
  }
  
  @Override
  public ByteData getDescriptor() {
    return this.message.getDescriptor();
  }
  
  /**
   * Clears tags through CaptureInfoMessage.clearTags; this builder offers no setter or getter for
   * tags.
   */
  public CaptureInfoBuilder clearTags() {
    ensureMutable();
    CaptureInfoMessage.clearTags(this.message);
    return this;
  }
  
  public CaptureInfoBuilder setAltDescriptor(ByteData paramByteData) {
    ensureMutable();
    CaptureInfoMessage.setAltDescriptor(this.message, paramByteData);
    return this;
  }
  
  public CaptureInfoBuilder setFlags(Flags4 paramFlags4) {
    ensureMutable();
    CaptureInfoMessage.setFlags(this.message, paramFlags4);
    return this;
  }
  
  public CaptureInfoBuilder setFallbackDescriptor(ByteData paramByteData) {
    ensureMutable();
    CaptureInfoMessage.setFallbackDescriptor(this.message, paramByteData);
    return this;
  }
  
  /**
   * Returns an int from the message, unrelated to the android.util.Size that CaptureInfo holds.
   */
  @Override
  public int getSize() {
    return this.message.getSize();
  }
  
  /**
   * Like every mutator, runs ensureMutable() before the message is touched; keep that order in any
   * new setter.
   */
  public CaptureInfoBuilder setPriority(int paramInt) {
    ensureMutable();
    CaptureInfoMessage.setPriority(this.message, paramInt);
    return this;
  }
  
  public CaptureInfoBuilder setLevel(int paramInt) {
    ensureMutable();
    CaptureInfoMessage.setLevel(this.message, paramInt);
    return this;
  }
  
  public CaptureInfoBuilder setEnabled(boolean paramBoolean) {
    ensureMutable();
    CaptureInfoMessage.setEnabled(this.message, paramBoolean);
    return this;
  }
  
  /**
   * Reads by index straight from the message; this builder performs no bounds check of its own.
   */
  @Override
  public NamedValue2 getItem(int paramInt) {
    return this.message.getItem(paramInt);
  }
  
  public CaptureInfoBuilder setName(String paramString) {
    ensureMutable();
    CaptureInfoMessage.setName(this.message, paramString);
    return this;
  }
  
  @Override
  public Option2 getOption() {
    return this.message.getOption();
  }
  
  @Override
  public ByteData getAltDescriptor() {
    return this.message.getAltDescriptor();
  }
  
  public CaptureInfoBuilder clearAltDescriptor() {
    ensureMutable();
    CaptureInfoMessage.clearAltDescriptor(this.message);
    return this;
  }
  
  public CaptureInfoBuilder clearFallbackDescriptor() {
    ensureMutable();
    CaptureInfoMessage.clearFallbackDescriptor(this.message);
    return this;
  }
  
  public CaptureInfoBuilder clearPriority() {
    ensureMutable();
    CaptureInfoMessage.clearPriority(this.message);
    return this;
  }
  
  @Override
  public int getItemCount() {
    return this.message.getItemCount();
  }
  
  public CaptureInfoBuilder setMode(int paramInt) {
    ensureMutable();
    CaptureInfoMessage.setMode(this.message, paramInt);
    return this;
  }
  
  @Override
  public String getSummary() {
    return this.message.getSummary();
  }
  
  public CaptureInfoBuilder clearOption() {
    ensureMutable();
    CaptureInfoMessage.clearOption(this.message);
    return this;
  }
  
  @Override
  public List<NamedValue2> getItems() {
    // Returns an unmodifiable view, so add, set or remove on it throws
    // UnsupportedOperationException and item edits must go through the builder methods.
    return Collections.unmodifiableList(((CaptureInfoMessage)this.message).getItems());
  }
  
  /**
   * Removes by position through the message's static remover; the index is not checked here.
   */
  public CaptureInfoBuilder removeItem(int paramInt) {
    ensureMutable();
    CaptureInfoMessage.removeItem(this.message, paramInt);
    return this;
  }
  
  public CaptureInfoBuilder setTitle(String paramString) {
    ensureMutable();
    CaptureInfoMessage.setTitle(this.message, paramString);
    return this;
  }
  
  @Override
  public String getTitle() {
    return this.message.getTitle();
  }
  
  @Override
  public int getVersion() {
    return this.message.getVersion();
  }
  
  /**
   * Option2 is stored through the message's setter; clearOption is the matching reset.
   */
  public CaptureInfoBuilder setOption(Option2 paramOption2) {
    ensureMutable();
    CaptureInfoMessage.setOption(this.message, paramOption2);
    return this;
  }
  
  public CaptureInfoBuilder clearItems() {
    ensureMutable();
    CaptureInfoMessage.clearItems(this.message);
    return this;
  }
  
  @Override
  public boolean isEnabled() {
    return this.message.isEnabled();
  }
  
  public CaptureInfoBuilder setSummary(String paramString) {
    ensureMutable();
    CaptureInfoMessage.setSummary(this.message, paramString);
    return this;
  }
  
  public CaptureInfoBuilder clearName() {
    ensureMutable();
    CaptureInfoMessage.clearName(this.message);
    return this;
  }
  
  public CaptureInfoBuilder setCount(int paramInt) {
    ensureMutable();
    CaptureInfoMessage.setCount(this.message, paramInt);
    return this;
  }
  
  @Override
  public ByteData getPrimaryDescriptor() {
    return this.message.getPrimaryDescriptor();
  }
  
  public CaptureInfoBuilder clearPrimaryDescriptor() {
    ensureMutable();
    CaptureInfoMessage.clearPrimaryDescriptor(this.message);
    return this;
  }
  
  @Override
  public ByteData getFallbackDescriptor() {
    return this.message.getFallbackDescriptor();
  }
  
  public CaptureInfoBuilder addItem(NamedValue2 paramNamedValue2) {
    ensureMutable();
    CaptureInfoMessage.addItem(this.message, paramNamedValue2);
    return this;
  }
  
  @Override
  public String getLabel() {
    return this.message.getLabel();
  }
  
  public CaptureInfoBuilder clearLabel() {
    ensureMutable();
    CaptureInfoMessage.clearLabel(this.message);
    return this;
  }
  
  /**
   * Replaces the entry at an index, while insertItem places a new entry there; both take the index
   * first and the value second.
   */
  public CaptureInfoBuilder setItem(int paramInt, NamedValue2 paramNamedValue2) {
    ensureMutable();
    CaptureInfoMessage.setItem(this.message, paramInt, paramNamedValue2);
    return this;
  }
  
  public CaptureInfoBuilder clearFlags() {
    ensureMutable();
    CaptureInfoMessage.clearFlags(this.message);
    return this;
  }
  
  @Override
  public Flags4 getFlags() {
    return this.message.getFlags();
  }
  
  public CaptureInfoBuilder insertItem(int paramInt, NamedValue2 paramNamedValue2) {
    ensureMutable();
    CaptureInfoMessage.insertItem(this.message, paramInt, paramNamedValue2);
    return this;
  }
  
  /**
   * Calls build() on the WrappedBuilder now and stores that result, not the builder; the three
   * ItemBuilder methods mirror setItem, addItem and insertItem this way.
   */
  public CaptureInfoBuilder setItemBuilder(int paramInt, WrappedBuilder paramWrappedBuilder) {
    ensureMutable();
    CaptureInfoMessage.setItem(this.message, paramInt, paramWrappedBuilder.build());
    return this;
  }
  
  /**
   * Builds the wrapped value at call time and appends it like addItem.
   */
  public CaptureInfoBuilder addItemBuilder(WrappedBuilder paramWrappedBuilder) {
    ensureMutable();
    CaptureInfoMessage.addItem(this.message, paramWrappedBuilder.build());
    return this;
  }
  
  /**
   * Builds the wrapped value at call time and inserts it at the index like insertItem.
   */
  public CaptureInfoBuilder insertItemBuilder(int paramInt, WrappedBuilder paramWrappedBuilder) {
    ensureMutable();
    CaptureInfoMessage.insertItem(this.message, paramInt, paramWrappedBuilder.build());
    return this;
  }
}
