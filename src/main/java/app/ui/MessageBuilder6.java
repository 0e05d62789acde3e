/*
 * Reads and writes an OptionsMessage held as the base class's instance. Getters and has-checks
 * read that instance directly. Every setter, adder and clearer first calls ensureMutable, then
 * hands the instance to a static mutator on OptionsMessage, and returns this so calls chain.
 * Overloads that take a builder call build() at call time and store the built value.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link OptionsMessage} with a fluent setter interface.
 */
public final class MessageBuilder6 extends MessageBuilderBase<OptionsMessage, MessageBuilder6> implements OptionsMessageOrBuilder {
   /**
    * The helper argument is ignored; construction goes through the no-argument constructor, which
    * starts from OptionsMessage.newInstance().
    */
   public MessageBuilder6(BuilderHelper helper) {
      this();
   }

   @Override
   public boolean hasFlag() {
      return this.instance.hasFlag();
   }

   @Override
   public int getCount() {
      return this.instance.getCount();
   }

   public MessageBuilder6 setFlag(boolean value) {
      // Every write here calls ensureMutable before touching the instance; a new mutator should
      // keep that order.
      this.ensureMutable();
      OptionsMessage.setFlag(this.instance, value);
      return this;
   }

   public MessageBuilder6 setBounds(ByteStringValue value) {
      this.ensureMutable();
      OptionsMessage.setBounds(this.instance, value);
      return this;
   }

   public MessageBuilder6 addItem(Item2 item) {
      this.ensureMutable();
      OptionsMessage.addItem(this.instance, item);
      return this;
   }

   @Override
   public boolean hasEnabled() {
      return this.instance.hasEnabled();
   }

   public MessageBuilder6 setEnabled(boolean value) {
      this.ensureMutable();
      OptionsMessage.setEnabled(this.instance, value);
      return this;
   }

   @Override
   public boolean hasTitle() {
      return this.instance.hasTitle();
   }

   @Override
   public Item2 getItem(int index) {
      return this.instance.getItem(index);
   }

   public MessageBuilder6 setMaxBounds(ByteStringValue value) {
      this.ensureMutable();
      OptionsMessage.setMaxBounds(this.instance, value);
      return this;
   }

   /**
    * setFeatures and setExtras both take a FeatureSupport but call different mutators, so they
    * fill separate fields; getExtras reads back only the one written by setExtras.
    */
   public MessageBuilder6 setFeatures(FeatureSupport value) {
      this.ensureMutable();
      OptionsMessage.setFeatures(this.instance, value);
      return this;
   }

   public MessageBuilder6 setCount(int value) {
      this.ensureMutable();
      OptionsMessage.setCount(this.instance, value);
      return this;
   }

   public MessageBuilder6 clearItems() {
      this.ensureMutable();
      OptionsMessage.clearItems(this.instance);
      return this;
   }

   @Override
   public boolean hasStatus() {
      return this.instance.hasStatus();
   }

   public MessageBuilder6 clearFlag() {
      this.ensureMutable();
      OptionsMessage.clearFlag(this.instance);
      return this;
   }

   @Override
   public boolean hasMode() {
      return this.instance.hasMode();
   }

   @Override
   public List<Item2> getItemsList() {
      // Any attempt to add, remove or replace through the returned list throws
      // UnsupportedOperationException; item changes must go through this builder's item methods.
      return Collections.unmodifiableList(((OptionsMessage)this.instance).getItemsList());
   }

   public MessageBuilder6 clearItemsList() {
      this.ensureMutable();
      OptionsMessage.clearItemsList(this.instance);
      return this;
   }

   public MessageBuilder6 addAllItems(Iterable<? extends Item2> items) {
      this.ensureMutable();
      OptionsMessage.addAllItems(this.instance, items);
      return this;
   }

   public MessageBuilder6 clearOptions() {
      this.ensureMutable();
      OptionsMessage.clearOptions(this.instance);
      return this;
   }

   @Override
   public ByteStringValue getBounds() {
      return this.instance.getBounds();
   }

   @Override
   public boolean hasDefault() {
      return this.instance.hasDefault();
   }

   public MessageBuilder6 clearDefault() {
      this.ensureMutable();
      OptionsMessage.clearDefault(this.instance);
      return this;
   }

   public MessageBuilder6 setExtras(FeatureSupport value) {
      this.ensureMutable();
      OptionsMessage.setExtras(this.instance, value);
      return this;
   }

   @Override
   public FeatureSupport getExtras() {
      return this.instance.getExtras();
   }

   /**
    * setItem replaces the element at index, while addItemAt inserts there and shifts later items
    * along.
    */
   public MessageBuilder6 setItem(int index, Item2 item) {
      this.ensureMutable();
      OptionsMessage.setItem(this.instance, index, item);
      return this;
   }

   public MessageBuilder6 addItemAt(int index, Item2 item) {
      this.ensureMutable();
      OptionsMessage.addItemAt(this.instance, index, item);
      return this;
   }

   public MessageBuilder6() {
      super(OptionsMessage.newInstance());
   }

   public MessageBuilder6 setOptions(OptionsBuilder4 builder) {
      this.ensureMutable();
      // The built OptionsBuilder4 value is stored through setBounds, so it overwrites the same
      // field setBounds and a later setBounds write.
      OptionsMessage.setBounds(this.instance, builder.build());
      return this;
   }

   public MessageBuilder6 setItem(int index, ProtoBuilder2 builder) {
      this.ensureMutable();
      OptionsMessage.setItem(this.instance, index, builder.build());
      return this;
   }

   public MessageBuilder6 setFeatures(FeatureSupportBuilder builder) {
      this.ensureMutable();
      OptionsMessage.setFeatures(this.instance, builder.build());
      return this;
   }

   /**
    * The built Item2 is appended exactly as the direct addItem overload would append it.
    */
   public MessageBuilder6 addItem(ProtoBuilder2 builder) {
      this.ensureMutable();
      OptionsMessage.addItem(this.instance, builder.build());
      return this;
   }

   public MessageBuilder6 addItemAt(int index, ProtoBuilder2 builder) {
      this.ensureMutable();
      OptionsMessage.addItemAt(this.instance, index, builder.build());
      return this;
   }
}
