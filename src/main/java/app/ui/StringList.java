/*
 * Message type with one repeated string field, field number 1. It is built on GeneratedMessage and
 * keeps its values in a ProtobufList. Every parse method and builder starts from the single
 * DEFAULT_INSTANCE created in the static block. dynamicMethod is the hook the base class calls to
 * create instances and builders, describe the schema or get the parser. The mutators are private
 * and copy the list before their first write. They are reached through the public static wrappers
 * that take the target message as their first argument.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StringList extends GeneratedMessage<StringList, StringListBuilder2> implements ItemCatalog {
    /**
     * Set and registered in the static block before any parse or builder call can use it.
     */
    public static final StringList DEFAULT_INSTANCE;
    /**
     * Created on first GET_PARSER. It is volatile so the double-checked locking there publishes a
     * fully built parser to other threads.
     */
    public static volatile Parser<StringList> PARSER = null;
    public static final int STRINGS_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list. ensureStringsIsMutable swaps in a private copy before
     * anything is written.
     */
    public ProtobufList<String> strings_ = GeneratedMessage.emptyProtobufList();

    public static StringList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getString(int i) {
        return this.strings_.get(i);
    }

    @Override
    public ByteString getStringBytes(int i) {
        // Encodes to UTF-8 on every call, because only the String form is stored.
        return ByteString.copyFromUtf8(this.strings_.get(i));
    }

    @Override
    public List<String> getStringsList() {
        return this.strings_;
    }

    @Override
    public int getStringsCount() {
        return this.strings_.size();
    }

    private void setString(int i, String str) {
        // getClass() throws NullPointerException for a null value before the list is touched.
        str.getClass();
        ensureStringsIsMutable();
        this.strings_.set(i, str);
    }

    private void addString(String str) {
        str.getClass();
        ensureStringsIsMutable();
        this.strings_.add(str);
    }

    private void addAllStrings(Iterable<String> iterable) {
        ensureStringsIsMutable();
        Internal.addAll(iterable, this.strings_);
    }

    /**
     * Replaces the field with a new empty list instead of emptying the current one, so a list
     * returned earlier by getStringsList is left as it was.
     */
    private void clearStrings() {
        this.strings_ = GeneratedMessage.emptyProtobufList();
    }

    private void ensureStringsIsMutable() {
        ProtobufList<String> protobufList = this.strings_;
        // Copies only when the current list is not modifiable. After the first copy, later writes
        // go into the same list without copying again.
        if (!protobufList.isModifiable()) {
            this.strings_ = GeneratedMessage.mutableCopy(protobufList);
        }
    }

    private void addStringBytes(ByteString byteString) {
        ensureStringsIsMutable();
        // The bytes are stored as a decoded String, so getStringBytes encodes them again on read.
        this.strings_.add(byteString.toStringUtf8());
    }

    public static StringList parseFrom(ByteBuffer byteBuffer) throws ConfigException4 {
        // Every parseFrom and parseDelimitedFrom overload hands DEFAULT_INSTANCE to
        // GeneratedMessage as the prototype and reports failure as ConfigException4.
        return (StringList) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static StringList parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static StringList parseFrom(ByteString byteString) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static StringList parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static StringList parseFrom(byte[] bArr) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static StringList parseFrom(byte[] bArr, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static StringList parseFrom(InputStream inputStream) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StringList parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static StringList parseDelimitedFrom(InputStream inputStream) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StringList parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static StringList parseFrom(ByteStringCodedInput codedStream) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, codedStream);
    }

    public static StringList parseFrom(ByteStringCodedInput codedStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return (StringList) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, codedStream, extensionRegistry);
    }

    public static StringListBuilder2 newBuilder() {
        // Both builder factories start from DEFAULT_INSTANCE. The second one seeds the builder
        // with the given message.
        return (StringListBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static StringListBuilder2 newBuilder(StringList stringList) {
        return (StringListBuilder2) DEFAULT_INSTANCE.createBuilder(stringList);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new StringList();
            case NEW_BUILDER:
                return new StringListBuilder2(null);
            case BUILD_INFO:
                // The decoded field-name array and the decoded info string are handed to
                // newMessageInfo together with DEFAULT_INSTANCE.
                Object[] objArr = {ProcessUtils.decodeString("", (short) (RandomSource2.value() ^ 21559))};
                String decode = CryptoUtils.decode("", (short) (SlotStore.value() ^ 13076));
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, decode, objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lock-free read first. Only when it finds null does it take the class lock and
                // read again, so a single DefaultParser ends up stored.
                Parser<StringList> parser = PARSER;
                if (parser == null) {
                    synchronized (StringList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, and the matching set request does
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any request not listed above throws.
                throw new UnsupportedOperationException();
        }
    }

    static {
        StringList stringList = new StringList();
        DEFAULT_INSTANCE = stringList;
        // DEFAULT_INSTANCE is assigned before registration, so the registered object and the field
        // are one and the same.
        GeneratedMessage.registerDefaultInstance(StringList.class, stringList);
    }

    public static Parser<StringList> parser() {
        // Gets the parser through DEFAULT_INSTANCE.getParserForType.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * These public static wrappers forward to the private mutators of the message given as the
     * first argument. Each follows the null check and copy-on-first-write rules of the method it
     * calls.
     */
    public static void setString(StringList stringList, int i, String str) {
        stringList.setString(i, str);
    }

    public static void addString(StringList stringList, String str) {
        stringList.addString(str);
    }

    public static void addAllStrings(StringList stringList, Iterable iterable) {
        stringList.addAllStrings(iterable);
    }

    public static void clearStrings(StringList stringList) {
        stringList.clearStrings();
    }

    public static void addStringBytes(StringList stringList, ByteString byteString) {
        stringList.addStringBytes(byteString);
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static StringList defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
