/*
 * Builds a ValueListMessage of MapValue entries and exposes it through the read-only RecordTree
 * view. Getters read the inherited message field directly. Each mutator calls ensureIsMutable
 * first, then a static ValueListMessage helper, and returns this for chaining. Overloads that take
 * a CaptureRequestBuilder3 call build() and pass its result on.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class RowListBuilder extends BaseBuilder<ValueListMessage, RowListBuilder> implements RecordTree {
	/**
	 * Delegates to the no-argument constructor, so this builder also begins from
	 * ValueListMessage.newInstance().
	 */
	public RowListBuilder(ChangeTypeSwitchMap changeTypeSwitchMap) {
		this();
	}

	@Override
	public MapValue getValue(int index) {
		return this.message.getValue(index);
	}

	@Override
	public List<MapValue> getValues() {
		// Callers get an unmodifiable view, so mutating it throws UnsupportedOperationException
		// and edits must go through the builder methods.
		return Collections.unmodifiableList(this.message.getValues());
	}

	public RowListBuilder addValue(MapValue value) {
		this.ensureIsMutable();
		ValueListMessage.addValue(this.message, value);
		return this;
	}

	public RowListBuilder setValueAt(int index, MapValue values) {
		this.ensureIsMutable();
		ValueListMessage.setValueAt(this.message, index, values);
		return this;
	}

	public RowListBuilder addAllValues(Iterable<? extends MapValue> values) {
		this.ensureIsMutable();
		ValueListMessage.addAllValues(this.message, values);
		return this;
	}

	public RowListBuilder removeValueAt(int index) {
		this.ensureIsMutable();
		ValueListMessage.removeValueAt(this.message, index);
		return this;
	}

	@Override
	public int getValueCount() {
		return this.message.getValueCount();
	}

	public RowListBuilder clearValues() {
		this.ensureIsMutable();
		ValueListMessage.clearValues(this.message);
		return this;
	}

	public RowListBuilder() {
		super(ValueListMessage.newInstance());
	}

	public RowListBuilder insertValue(int index, MapValue value) {
		this.ensureIsMutable();
		ValueListMessage.insertValue(this.message, index, value);
		return this;
	}

	public RowListBuilder setValueAt(int index, CaptureRequestBuilder3 builder) {
		this.ensureIsMutable();
		ValueListMessage.setValueAt(this.message, index, builder.build());
		return this;
	}

	public RowListBuilder addValue(CaptureRequestBuilder3 builder) {
		this.ensureIsMutable();
		ValueListMessage.addValue(this.message, builder.build());
		return this;
	}

	/**
	 * build() runs after ensureIsMutable, once per call, and ValueListMessage.insertValue receives
	 * its result with the same index.
	 */
	public RowListBuilder insertValue(int index, CaptureRequestBuilder3 builder) {
		this.ensureIsMutable();
		ValueListMessage.insertValue(this.message, index, builder.build());
		return this;
	}

}
