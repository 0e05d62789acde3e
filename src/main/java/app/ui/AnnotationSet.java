/*
 * Message type holding one repeated Annotation2 field with field number 1. Readers return the
 * backing list directly. Writers are private and reached through static wrappers, and each writer
 * copies the list on first write through ensureMutable. Every parseFrom overload hands
 * DEFAULT_INSTANCE to a MessageBase helper. dynamicMethod gives the base class its factories,
 * schema info and a lazily created parser.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnnotationSet extends
        MessageBase<AnnotationSet, ResultListBuilder>
        implements TreeNode2 {

    public static final int ANNOTATION_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list, so any write must first go through ensureMutable.
     */
    public MessageList<Annotation2> annotation_ =
            emptyProtobufList();

    @Override
    public List<Annotation2> getAnnotationList() {
        return annotation_;
    }

    /**
     * Returns the same list object as getAnnotationList, seen through its MotionState2 element
     * type; nothing is copied.
     */
    public List<? extends MotionState2> getAnnotationStateList() {
        return annotation_;
    }

    @Override
    public int getAnnotationCount() {
        return annotation_.size();
    }

    @Override
    public Annotation2 getAnnotation(int index) {
        return annotation_.get(index);
    }

    public MotionState2 getAnnotationState(
            int index) {
        return annotation_.get(index);
    }

    /**
     * Copy-on-write: if the current list is not modifiable, it is replaced by a mutable copy
     * before the caller writes, so the unmodifiable list itself is never changed.
     */
    private void ensureMutable() {
        MessageList<Annotation2> tmp = annotation_;
        if (!tmp.isModifiable()) {
            annotation_ =
                    MessageBase.mutableCopy(tmp);
        }
    }

    private void setAnnotation(
            int index, Annotation2 value) {
        // getClass() throws NullPointerException for a null value before the list is touched, so
        // null elements are rejected and the list stays unchanged.
        value.getClass();
        ensureMutable();
        annotation_.set(index, value);
    }

    private void addAnnotation(Annotation2 value) {
        value.getClass();
        ensureMutable();
        annotation_.add(value);
    }

    private void addAnnotation(
            int index, Annotation2 value) {
        value.getClass();
        ensureMutable();
        annotation_.add(index, value);
    }

    /**
     * Unlike the single-element writers, this one makes no null check here. The copy is made
     * first, and then MessageLists.addAll appends values to annotation_ (the source list comes
     * first in its arguments).
     */
    private void addAllAnnotation(
            Iterable<? extends Annotation2> values) {
        ensureMutable();
        MessageLists.addAll(values, annotation_);
    }

    private void clearAnnotation() {
        // The list is replaced rather than cleared in place, so the next write copies the empty
        // list again through ensureMutable.
        annotation_ = emptyProtobufList();
    }

    private void removeAt(int index) {
        ensureMutable();
        annotation_.remove(index);
    }

    // Static entry points to the private mutators.
    public static void removeAnnotationFrom(AnnotationSet message, int index) {
        message.removeAt(index);
    }

    public static void clearAnnotationOf(AnnotationSet message) {
        message.clearAnnotation();
    }

    public static void addAllAnnotationTo(AnnotationSet message, Iterable values) {
        message.addAllAnnotation(values);
    }

    public static void setAnnotationOf(AnnotationSet message, int index, Annotation2 value) {
        message.setAnnotation(index, value);
    }

    public static void addAnnotationAt(AnnotationSet message, int index, Annotation2 value) {
        message.addAnnotation(index, value);
    }

    public static void addAnnotationTo(AnnotationSet message, Annotation2 value) {
        message.addAnnotation(value);
    }

    public static AnnotationSet parseFrom(
            ByteBuffer data)
            throws ConfigException4 {
        // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype to the matching
        // MessageBase helper. The Ext variants also pass the extension registry, and each overload
        // declares ConfigException4.
        return MessageBase.parseFromBuffer(DEFAULT_INSTANCE, data);
    }

    public static AnnotationSet parseFrom(
            ByteBuffer data,
            ExtensionTable extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseFromBufferExt(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnnotationSet parseFrom(
            ByteBlock data)
            throws ConfigException4 {
        return MessageBase.parseFromByteString(DEFAULT_INSTANCE, data);
    }

    public static AnnotationSet parseFrom(
            ByteBlock data,
            ExtensionTable extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseFromByteStringExt(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnnotationSet parseFrom(byte[] data)
            throws ConfigException4 {
        return MessageBase.parseFromBytes(DEFAULT_INSTANCE, data);
    }

    public static AnnotationSet parseFrom(
            byte[] data,
            ExtensionTable extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseFromBytesExt(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnnotationSet parseFrom(InputStream input)
            throws ConfigException4 {
        return MessageBase.parseFromStream(DEFAULT_INSTANCE, input);
    }

    public static AnnotationSet parseFrom(
            InputStream input,
            ExtensionTable extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseFromStreamExt(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnnotationSet parseDelimitedFrom(InputStream input)
            throws ConfigException4 {
        // Goes through the delimited-stream helpers of MessageBase rather than the plain stream
        // ones.
        return MessageBase.parseDelimitedFromStream(DEFAULT_INSTANCE, input);
    }

    public static AnnotationSet parseDelimitedFrom(
            InputStream input,
            ExtensionTable extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseDelimitedFromStreamExt(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnnotationSet parseFrom(
            ByteStringCodedInput input)
            throws ConfigException4 {
        return MessageBase.parseFromCodedInput(DEFAULT_INSTANCE, input);
    }

    public static AnnotationSet parseFrom(
            ByteStringCodedInput input,
            ExtensionTable extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseFromCodedInputExt(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResultListBuilder newBuilder() {
        // Builders are created by the default instance; the cast relies on createBuilder returning
        // a ResultListBuilder.
        return (ResultListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ResultListBuilder newBuilder(
            AnnotationSet prototype) {
        // Starts the builder from the given prototype message instead of from empty.
        return (ResultListBuilder) DEFAULT_INSTANCE
                .createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            MessageMethod method,
            Object arg0, Object arg1) {
        // The base class dispatches through this switch. Any MessageMethod not listed falls
        // through to UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AnnotationSet();
            }
            case NEW_BUILDER: {
                return new ResultListBuilder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // The message info combines one decoded string with the Annotation2 element class,
                // and its layout comes from a second decoded string.
                Object[] objects = new Object[]{StringDecoderC.decryptString("", (short) (Seeds.firstSeed() ^ 0xffffaacd)),
                        Annotation2.class,};
                String info = StringCrypt.decodeLegacy("", (short) (Seeds.firstSeed() ^ 0xffffc722));
                return MessageBase.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronized read avoids taking the lock once
                // PARSER is set, and the second read inside the lock ensures only one
                // DefaultParser is ever stored.
                MessageParser<AnnotationSet> parser = PARSER;
                if (parser == null) {
                    synchronized (AnnotationSet.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultParser<AnnotationSet>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports 1, so the message is treated as initialized; the SET case returns
                // null and stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final AnnotationSet DEFAULT_INSTANCE;

    static {
        // Created and registered once when the class loads, before any parse or builder call can
        // use DEFAULT_INSTANCE.
        AnnotationSet defaultInstance = new AnnotationSet();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(
                AnnotationSet.class, defaultInstance);
    }

    public static AnnotationSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static AnnotationSet defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser<AnnotationSet> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Volatile, so a parser stored under the lock is fully visible to threads that read it without
     * the lock.
     */
    public static volatile MessageParser<AnnotationSet> PARSER;

}
