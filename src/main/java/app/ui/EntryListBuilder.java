/*
 * Builds a ChildNode message step by step and exposes it through the read-only ContentTree view.
 * Every getter reads directly from the inherited message field. Every mutator first calls
 * ensureIsMutable, then passes the message and its arguments to a static ChildNode helper, and
 * returns this so calls can be chained. The builder keeps no fields of its own, so the message is
 * the only shared state, and the mutability step runs before any change reaches it. Overloads that
 * take another builder call its build() and pass the result on in the same way as the value
 * overloads.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class EntryListBuilder extends ExtendableBuilder<ChildNode, EntryListBuilder> implements ContentTree {
	/**
	 * Delegates to the no-argument constructor, so this builder starts from a fresh
	 * ChildNode.newInstance() message, just as new EntryListBuilder() does.
	 */
	public EntryListBuilder(BuilderParent<?> builderParent) {
		this();
	}

	/**
	 * ensureIsMutable runs before ChildNode.addChild, and the same order holds for every mutator
	 * below. Returning this allows chains such as addChild(a).addChild(b).setSelected(true).
	 */
	public EntryListBuilder addChild(ChildEntry value) {
		this.ensureIsMutable();
		ChildNode.addChild(this.message, value);
		return this;
	}

	@Override
	public boolean isSelectable() {
		// Queries skip ensureIsMutable and read the current message, so they reflect every change
		// made so far through this builder.
		return this.message.isSelectable();
	}

	public EntryListBuilder addFeature(FeatureSupport value) {
		this.ensureIsMutable();
		ChildNode.addFeature(this.message, value);
		return this;
	}

	@Override
	public ChildEntry getChild(int index) {
		// The index is passed unchanged to the message, so the valid range and what happens when
		// it is out of range are set by ChildNode, not here.
		return this.message.getChild(index);
	}

	@Override
	public int getChildCount() {
		return this.message.getChildCount();
	}

	public EntryListBuilder clearChildren() {
		this.ensureIsMutable();
		ChildNode.clearChildren(this.message);
		return this;
	}

	/**
	 * The same rule applies to ChildNode.removeChild: this method does no bounds check of its own.
	 */
	public EntryListBuilder removeChild(int index) {
		this.ensureIsMutable();
		ChildNode.removeChild(this.message, index);
		return this;
	}

	@Override
	public boolean isExpanded() {
		return this.message.isExpanded();
	}

	@Override
	public boolean isVisible() {
		return this.message.isVisible();
	}

	/**
	 * setItem and insertItem both take an index but call different ChildNode helpers. Choose
	 * between them by which helper's behaviour is needed.
	 */
	public EntryListBuilder setItem(int index, Item2 value) {
		this.ensureIsMutable();
		ChildNode.setItem(this.message, index, value);
		return this;
	}

	public EntryListBuilder addItem(Item2 value) {
		this.ensureIsMutable();
		ChildNode.addItem(this.message, value);
		return this;
	}

	@Override
	public ResolvedType2 getRow(int index) {
		return this.message.getRow(index);
	}

	public EntryListBuilder setSelected(boolean value) {
		this.ensureIsMutable();
		ChildNode.setSelected(this.message, value);
		return this;
	}

	public EntryListBuilder setName(ByteStringValue value) {
		this.ensureIsMutable();
		ChildNode.setName(this.message, value);
		return this;
	}

	@Override
	public boolean isCollapsed() {
		return this.message.isCollapsed();
	}

	@Override
	public boolean isFocusable() {
		return this.message.isFocusable();
	}

	public EntryListBuilder clearItems() {
		this.ensureIsMutable();
		ChildNode.clearItems(this.message);
		return this;
	}

	@Override
	public GroupInfo getGroupInfo() {
		return this.message.getGroupInfo();
	}

	public EntryListBuilder setFeature(FeatureSupport value) {
		this.ensureIsMutable();
		ChildNode.setFeature(this.message, value);
		return this;
	}

	@Override
	public Item2 getItem(int index) {
		return this.message.getItem(index);
	}

	public EntryListBuilder clearTitle() {
		this.ensureIsMutable();
		ChildNode.clearTitle(this.message);
		return this;
	}

	public EntryListBuilder clearSubtitle() {
		this.ensureIsMutable();
		ChildNode.clearSubtitle(this.message);
		return this;
	}

	@Override
	public boolean isHidden() {
		return this.message.isHidden();
	}

	@Override
	public List<ResolvedType2> getRows() {
		return this.message.getRows();
	}

	public EntryListBuilder clearIcon() {
		this.ensureIsMutable();
		ChildNode.clearIcon(this.message);
		return this;
	}

	@Override
	public boolean isCheckable() {
		return this.message.isCheckable();
	}

	public EntryListBuilder clearTag() {
		this.ensureIsMutable();
		ChildNode.clearTag(this.message);
		return this;
	}

	public EntryListBuilder clearExtra() {
		this.ensureIsMutable();
		ChildNode.clearExtra(this.message);
		return this;
	}

	@Override
	public boolean isDraggable() {
		return this.message.isDraggable();
	}

	public EntryListBuilder clearValue() {
		this.ensureIsMutable();
		ChildNode.clearValue(this.message);
		return this;
	}

	@Override
	public boolean isLocked() {
		return this.message.isLocked();
	}

	public EntryListBuilder setSize(SizeSpec value) {
		this.ensureIsMutable();
		ChildNode.setSize(this.message, value);
		return this;
	}

	public EntryListBuilder setEnabled(boolean value) {
		this.ensureIsMutable();
		ChildNode.setEnabled(this.message, value);
		return this;
	}

	public EntryListBuilder setHighlighted(boolean value) {
		this.ensureIsMutable();
		ChildNode.setHighlighted(this.message, value);
		return this;
	}

	/**
	 * The whole Iterable goes to ChildNode.addAllChildren in one call, after a single
	 * ensureIsMutable, rather than through one addChild call per element.
	 */
	public EntryListBuilder addAllChildren(Iterable<? extends ChildEntry> values) {
		this.ensureIsMutable();
		ChildNode.addAllChildren(this.message, values);
		return this;
	}

	public EntryListBuilder setLabel(ByteStringValue value) {
		this.ensureIsMutable();
		ChildNode.setLabel(this.message, value);
		return this;
	}

	@Override
	public boolean isReadOnly() {
		return this.message.isReadOnly();
	}

	/**
	 * Unlike the clear methods below, each of which names one field, this method hands the whole
	 * message to ChildNode.resetState.
	 */
	public EntryListBuilder resetState() {
		this.ensureIsMutable();
		ChildNode.resetState(this.message);
		return this;
	}

	@Override
	public boolean isExpandable() {
		return this.message.isExpandable();
	}

	public EntryListBuilder setVisible(boolean value) {
		this.ensureIsMutable();
		ChildNode.setVisible(this.message, value);
		return this;
	}

	@Override
	public boolean isPinned() {
		return this.message.isPinned();
	}

	@Override
	public StyleSpec getStyle() {
		return this.message.getStyle();
	}

	@Override
	public SizeSpec getSize() {
		return this.message.getSize();
	}

	@Override
	public int getItemCount() {
		return this.message.getItemCount();
	}

	@Override
	public List<Item2> getItems() {
		// The message's list is wrapped with Collections.unmodifiableList. Calling add or set on
		// the returned list throws UnsupportedOperationException, so changes must go through
		// addItem, setItem, insertItem, addAllItems or clearItems.
		return Collections.unmodifiableList(this.message.getItems());
	}

	public EntryListBuilder setStyle(StyleSpec value) {
		this.ensureIsMutable();
		ChildNode.setStyle(this.message, value);
		return this;
	}

	@Override
	public int getPriority() {
		return this.message.getPriority();
	}

	public EntryListBuilder clearSize() {
		this.ensureIsMutable();
		ChildNode.clearSize(this.message);
		return this;
	}

	public EntryListBuilder addRow(ResolvedType2 value) {
		this.ensureIsMutable();
		ChildNode.addRow(this.message, value);
		return this;
	}

	@Override
	public List<ChildEntry> getChildren() {
		// The same read-only wrapping applies here. Children are changed only through addChild,
		// insertChild, setChildAt, removeChild, addAllChildren and clearChildren.
		return Collections.unmodifiableList(this.message.getChildren());
	}

	public EntryListBuilder clearDetails() {
		this.ensureIsMutable();
		ChildNode.clearDetails(this.message);
		return this;
	}

	@Override
	public boolean isDetailed() {
		return this.message.isDetailed();
	}

	public EntryListBuilder setRow(int index, ResolvedType2 value) {
		this.ensureIsMutable();
		ChildNode.setRow(this.message, index, value);
		return this;
	}

	@Override
	public ByteStringValue getName() {
		return this.message.getName();
	}

	public EntryListBuilder setChecked(boolean value) {
		this.ensureIsMutable();
		ChildNode.setChecked(this.message, value);
		return this;
	}

	@Override
	public boolean isChecked() {
		return this.message.isChecked();
	}

	@Override
	public boolean isGrouped() {
		return this.message.isGrouped();
	}

	public EntryListBuilder clearGroup() {
		this.ensureIsMutable();
		ChildNode.clearGroup(this.message);
		return this;
	}

	public EntryListBuilder addAllRows(Iterable<? extends ResolvedType2> values) {
		this.ensureIsMutable();
		ChildNode.addAllRows(this.message, values);
		return this;
	}

	@Override
	public boolean isClickable() {
		return this.message.isClickable();
	}

	@Override
	public boolean isLongClickable() {
		return this.message.isLongClickable();
	}

	public EntryListBuilder setGroupInfo(GroupInfo value) {
		this.ensureIsMutable();
		ChildNode.setGroupInfo(this.message, value);
		return this;
	}

	public EntryListBuilder clearGroupInfo() {
		this.ensureIsMutable();
		ChildNode.clearGroupInfo(this.message);
		return this;
	}

	public EntryListBuilder removeRowAt(int index) {
		this.ensureIsMutable();
		ChildNode.removeRowAt(this.message, index);
		return this;
	}

	public EntryListBuilder setChildAt(int index, ChildEntry value) {
		this.ensureIsMutable();
		ChildNode.setChildAt(this.message, index, value);
		return this;
	}

	@Override
	public FeatureSupport getFeature() {
		return this.message.getFeature();
	}

	public EntryListBuilder setOpen(boolean value) {
		this.ensureIsMutable();
		ChildNode.setOpen(this.message, value);
		return this;
	}

	public EntryListBuilder clearFlags() {
		this.ensureIsMutable();
		ChildNode.clearFlags(this.message);
		return this;
	}

	public EntryListBuilder addAllItems(Iterable<? extends Item2> values) {
		this.ensureIsMutable();
		ChildNode.addAllItems(this.message, values);
		return this;
	}

	/**
	 * ChildNode.newInstance() supplies the message that the superclass stores. Every instance
	 * begins with it, including one made through the BuilderParent constructor.
	 */
	public EntryListBuilder() {
		super(ChildNode.newInstance());
	}

	/**
	 * builder.build() is evaluated after ensureIsMutable and once per call. Its result goes to
	 * ChildNode.setChildAt with the same index.
	 */
	public EntryListBuilder setChildAt(int index, TextStyleBuilder builder) {
		this.ensureIsMutable();
		ChildNode.setChildAt(this.message, index, builder.build());
		return this;
	}

	/**
	 * Same pattern as the FeatureSupport overload, with the value taken from builder.build() at
	 * the moment of the call.
	 */
	public EntryListBuilder addFeature(FeatureSupportBuilder builder) {
		this.ensureIsMutable();
		ChildNode.addFeature(this.message, builder.build());
		return this;
	}

	public EntryListBuilder insertChild(int index, ChildEntry value) {
		this.ensureIsMutable();
		ChildNode.insertChild(this.message, index, value);
		return this;
	}

	/**
	 * The index is passed through unchanged, and the item placed is whatever ProtoBuilder2.build()
	 * returns when this method runs.
	 */
	public EntryListBuilder setItem(int index, ProtoBuilder2 builder) {
		this.ensureIsMutable();
		ChildNode.setItem(this.message, index, builder.build());
		return this;
	}

	/**
	 * The name stored is the result of OptionsBuilder4.build(), passed to ChildNode.setName just
	 * like a ByteStringValue argument.
	 */
	public EntryListBuilder setName(OptionsBuilder4 builder) {
		this.ensureIsMutable();
		ChildNode.setName(this.message, builder.build());
		return this;
	}

	public EntryListBuilder insertItem(int index, Item2 value) {
		this.ensureIsMutable();
		ChildNode.insertItem(this.message, index, value);
		return this;
	}

	/**
	 * The built value goes to ChildNode.addItem, so it ends up where addItem(Item2) would place
	 * it.
	 */
	public EntryListBuilder addItem(ProtoBuilder2 builder) {
		this.ensureIsMutable();
		ChildNode.addItem(this.message, builder.build());
		return this;
	}

	/**
	 * TextStyleBuilder.build() produces the child value, which is then handed to
	 * ChildNode.addChild.
	 */
	public EntryListBuilder addChild(TextStyleBuilder builder) {
		this.ensureIsMutable();
		ChildNode.addChild(this.message, builder.build());
		return this;
	}

	/**
	 * build() runs after the mutability step, and ChildNode.insertItem receives its result
	 * together with the index.
	 */
	public EntryListBuilder insertItem(int index, ProtoBuilder2 builder) {
		this.ensureIsMutable();
		ChildNode.insertItem(this.message, index, builder.build());
		return this;
	}

	/**
	 * The same order applies to children: ensureIsMutable first, then build(), then
	 * ChildNode.insertChild with the index.
	 */
	public EntryListBuilder insertChild(int index, TextStyleBuilder builder) {
		this.ensureIsMutable();
		ChildNode.insertChild(this.message, index, builder.build());
		return this;
	}

}
