/*
 * Builds a Proto media-track message through a fluent builder that can also read back the message
 * it is building through the MediaTrack2 accessors. Every mutator calls ensureIsMutable, then
 * passes the inherited message field to the matching static Proto method, then returns this so
 * calls can chain. Getters read that same message field directly, so they show every change made
 * so far. Overloads that take a MessageBuilder5, MemberBuilder or WrappedBuilder call build() on
 * the argument and then follow the same path as the overload that takes the finished value.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

/**
 * Because it implements MediaTrack2, code that only reads a track can be handed this builder in
 * place of a built Proto.
 */
public final class ProtoBuilder extends AbstractBuilder<Proto, ProtoBuilder> implements MediaTrack2 {
    /**
     * Delegates to the no-argument constructor, so the builder starts from Proto.createDefault();
     * the switchMapHolder21 argument is never read.
     */
    public ProtoBuilder(SwitchMapHolder21 switchMapHolder21) {
        this();
    }

    @Override
    public int getSegmentCount() {
        return message.getSegmentCount();
    }

    @Override
    public Proto.NamedValue getNamedValue(int i) {
        return message.getNamedValue(i);
    }

    @Override
    public Proto.Segment getSegment(int i) {
        return message.getSegment(i);
    }

    /**
     * Every mutator keeps a fixed order: ensureIsMutable first, then the static Proto call on
     * message, then return this. A new mutator should keep that order.
     */
    public ProtoBuilder addSegment(Proto.Segment segment) {
        ensureIsMutable();
        Proto.addSegment(message, segment);
        return this;
    }

    @Override
    public ByteData getNameBytes() {
        return message.getNameBytes();
    }

    public ProtoBuilder addNamedValue(Proto.NamedValue namedValue) {
        ensureIsMutable();
        Proto.addNamedValue(message, namedValue);
        return this;
    }

    @Override
    public int getDuration() {
        return message.getDuration();
    }

    @Override
    public ByteData getMetadata() {
        return message.getMetadata();
    }

    public ProtoBuilder clearCodec() {
        ensureIsMutable();
        Proto.clearCodec(message);
        return this;
    }

    @Override
    public String getMimeType() {
        return message.getMimeType();
    }

    public ProtoBuilder setNameBytes(ByteData byteData) {
        ensureIsMutable();
        Proto.setNameBytes(message, byteData);
        return this;
    }

    public ProtoBuilder clearTypeName() {
        ensureIsMutable();
        Proto.clearTypeName(message);
        return this;
    }

    public ProtoBuilder updateNamedValue(int i, Proto.NamedValue namedValue) {
        ensureIsMutable();
        Proto.updateNamedValue(message, i, namedValue);
        return this;
    }

    /**
     * Calls build() on the argument at this moment and passes the result to Proto.setSegment, just
     * as setSegment(int, Proto.Segment) further down does with a finished segment.
     */
    public ProtoBuilder setSegment(int i, MessageBuilder5 builder) {
        ensureIsMutable();
        Proto.setSegment(message, i, builder.build());
        return this;
    }

    public ProtoBuilder setMetadata(ByteData byteData) {
        ensureIsMutable();
        Proto.setMetadata(message, byteData);
        return this;
    }

    public ProtoBuilder updateSegment(int i, Proto.Segment segment) {
        ensureIsMutable();
        Proto.updateSegment(message, i, segment);
        return this;
    }

    /**
     * Works like updateSegment(int, Proto.Segment) above, except that the segment is first
     * produced by builder.build().
     */
    public ProtoBuilder updateSegment(int i, MessageBuilder5 builder) {
        ensureIsMutable();
        Proto.updateSegment(message, i, builder.build());
        return this;
    }

    /**
     * Builds the FileInfo from the MemberBuilder, then stores it through Proto.setFileInfo, as the
     * FileInfo overload below does.
     */
    public ProtoBuilder setFileInfo(MemberBuilder builder) {
        ensureIsMutable();
        Proto.setFileInfo(message, builder.build());
        return this;
    }

    /**
     * WrappedBuilder overloads such as this one turn the argument into a Proto.NamedValue with
     * build() before it reaches Proto.
     */
    public ProtoBuilder addNamedValue(WrappedBuilder builder) {
        ensureIsMutable();
        Proto.addNamedValue(message, builder.build());
        return this;
    }

    public ProtoBuilder clearMetadata() {
        ensureIsMutable();
        Proto.clearMetadata(message);
        return this;
    }

    @Override
    public String getName() {
        return message.getName();
    }

    public ProtoBuilder setFileInfo(FileInfo fileInfo) {
        ensureIsMutable();
        Proto.setFileInfo(message, fileInfo);
        return this;
    }

    public ProtoBuilder mergeFileInfo(FileInfo fileInfo) {
        ensureIsMutable();
        Proto.mergeFileInfo(message, fileInfo);
        return this;
    }

    /**
     * The whole iterable goes to Proto.addAllSegments in one call, so ensureIsMutable runs once
     * for the batch, not once per element.
     */
    public ProtoBuilder addAllSegments(Iterable<? extends Proto.Segment> iterable) {
        ensureIsMutable();
        Proto.addAllSegments(message, iterable);
        return this;
    }

    /**
     * Returns an unmodifiable view, so callers cannot add or remove named values through the list.
     * Changes must go through the builder methods, which run ensureIsMutable first. The cast
     * selects Proto's own getNamedValueList.
     */
    @Override
    public List<Proto.NamedValue> getNamedValueList() {
        return Collections.unmodifiableList(((Proto)message).getNamedValueList());
    }

    public ProtoBuilder removeSegment(int i) {
        ensureIsMutable();
        Proto.removeSegment(message, i);
        return this;
    }

    @Override
    public Codec getCodec() {
        return message.getCodec();
    }

    public ProtoBuilder setNamedValue(int i, Proto.NamedValue namedValue) {
        ensureIsMutable();
        Proto.setNamedValue(message, i, namedValue);
        return this;
    }

    public ProtoBuilder updateNamedValue(int i, WrappedBuilder builder) {
        ensureIsMutable();
        Proto.updateNamedValue(message, i, builder.build());
        return this;
    }

    public ProtoBuilder clearFileInfo() {
        ensureIsMutable();
        Proto.clearFileInfo(message);
        return this;
    }

    @Override
    public FileInfo getFileInfo() {
        return message.getFileInfo();
    }

    public ProtoBuilder addSegment(MessageBuilder5 builder) {
        ensureIsMutable();
        Proto.addSegment(message, builder.build());
        return this;
    }

    public ProtoBuilder setMimeType(String string2) {
        ensureIsMutable();
        Proto.setMimeType(message, string2);
        return this;
    }

    public ProtoBuilder setLabel(String string2) {
        ensureIsMutable();
        Proto.setLabel(message, string2);
        return this;
    }

    public ProtoBuilder setCodec(Codec codec) {
        ensureIsMutable();
        Proto.setCodec(message, codec);
        return this;
    }

    public ProtoBuilder setSegment(int i, Proto.Segment segment) {
        ensureIsMutable();
        Proto.setSegment(message, i, segment);
        return this;
    }

    @Override
    public int getFrameCount() {
        return message.getFrameCount();
    }

    @Override
    public boolean hasFileInfo() {
        return message.hasFileInfo();
    }

    public ProtoBuilder clearDuration() {
        ensureIsMutable();
        Proto.clearDuration(message);
        return this;
    }

    public ProtoBuilder clearFrameCount() {
        ensureIsMutable();
        Proto.clearFrameCount(message);
        return this;
    }

    /**
     * Like getNamedValueList, this gives a read-only view of the segments, and edits must use
     * addSegment, setSegment, updateSegment or removeSegment.
     */
    @Override
    public List<Proto.Segment> getSegmentList() {
        return Collections.unmodifiableList(((Proto)message).getSegmentList());
    }

    public ProtoBuilder setNamedValue(int i, WrappedBuilder builder) {
        ensureIsMutable();
        Proto.setNamedValue(message, i, builder.build());
        return this;
    }

    /**
     * Hands the iterable to Proto.addAllNamedValue in a single call, matching addAllSegments for
     * segments.
     */
    public ProtoBuilder addAllNamedValue(Iterable<? extends Proto.NamedValue> iterable) {
        ensureIsMutable();
        Proto.addAllNamedValue(message, iterable);
        return this;
    }

    /**
     * Passes Proto.createDefault() to AbstractBuilder. The message field that every getter and
     * mutator here uses comes from that superclass.
     */
    public ProtoBuilder() {
        super(Proto.createDefault());
    }

    /**
     * setDuration and clearDuration both go through Proto, so getDuration returns whatever value
     * the later of those two calls left behind.
     */
    public ProtoBuilder setDuration(int i) {
        ensureIsMutable();
        Proto.setDuration(message, i);
        return this;
    }

    /**
     * setFrameCount pairs with clearFrameCount, and getFrameCount reads the result back from the
     * same message.
     */
    public ProtoBuilder setFrameCount(int i) {
        ensureIsMutable();
        Proto.setFrameCount(message, i);
        return this;
    }
}
