package app.ui;

import java.util.Collections;
import java.util.List;

public final class OptionsBuilder extends AbstractBuilder<Annotation2, OptionsBuilder> implements MotionState2 {
   public OptionsBuilder() {
      super(Annotation2.create());
   }

   @Override
   public String getName() {
      return this.message.getName();
   }

   public OptionsBuilder setName(String value) {
      this.copyOnWrite();
      Annotation2.setName(this.message, value);
      return this;
   }

   public OptionsBuilder clearBytes() {
      this.copyOnWrite();
      Annotation2.clearBytes(this.message);
      return this;
   }

   @Override
   public int getValueCount() {
      return this.message.getValueCount();
   }

   @Override
   public OptionValue getFirstValue() {
      return this.message.getFirstValue();
   }

   public OptionsBuilder clearValues() {
      this.copyOnWrite();
      Annotation2.clearValues(this.message);
      return this;
   }

   @Override
   public int getMaxValues() {
      return this.message.getMaxValues();
   }

   @Override
   public boolean isAnimating() {
      return this.message.isAnimating();
   }

   public OptionsBuilder setRange(int y, int height) {
      this.copyOnWrite();
      Annotation2.setRange(this.message, y, height);
      return this;
   }

   public OptionsBuilder setBytes(ByteString value) {
      this.copyOnWrite();
      Annotation2.setBytes(this.message, value);
      return this;
   }

   @Override
   public int getValueAt(int index) {
      return this.message.getValueAt(index);
   }

   public OptionsBuilder setCount(int value) {
      this.copyOnWrite();
      Annotation2.setCount(this.message, value);
      return this;
   }

   public OptionsBuilder clearIntegers() {
      this.copyOnWrite();
      Annotation2.clearIntegers(this.message);
      return this;
   }

   @Override
   public List<Integer> getIntegerList() {
      return Collections.unmodifiableList(((Annotation2)this.message).getIntegerList());
   }

   public OptionsBuilder clearItems() {
      this.copyOnWrite();
      Annotation2.clearItems(this.message);
      return this;
   }

   @Override
   public int getSize() {
      return this.message.getSize();
   }

   public OptionsBuilder setLimit(int value) {
      this.copyOnWrite();
      Annotation2.setLimit(this.message, value);
      return this;
   }

   public OptionsBuilder addIntegers(Iterable<? extends Integer> values) {
      this.copyOnWrite();
      Annotation2.addIntegers(this.message, values);
      return this;
   }

   public OptionsBuilder addValue(OptionValue value) {
      this.copyOnWrite();
      Annotation2.addValue(this.message, value);
      return this;
   }

   @Override
   public boolean isHidden() {
      return this.message.isHidden();
   }

   public OptionsBuilder addInteger(int value) {
      this.copyOnWrite();
      Annotation2.addInteger(this.message, value);
      return this;
   }

   @Override
   public ByteString getBytes() {
      return this.message.getBytes();
   }

   @Override
   public boolean isLocked() {
      return this.message.isLocked();
   }

   public OptionsBuilder clearFlags() {
      this.copyOnWrite();
      Annotation2.clearFlags(this.message);
      return this;
   }

   @Override
   public boolean isVisible() {
      return this.message.isVisible();
   }

   public OptionsBuilder(BuilderHelper helper) {
      this();
   }
}
