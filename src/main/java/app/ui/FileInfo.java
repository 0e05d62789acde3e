/*
 * Protocol-buffer style message with one string field, the file name, at field number 1, backed by
 * a default instance that the static block creates and registers. dynamicMethod is the single
 * dispatcher the GeneratedMessage base uses to make instances and builders, build schema info, and
 * return the default instance, a lazily created parser or the initialization state. Every
 * parseFrom and parseDelimitedFrom overload delegates to GeneratedMessage with DEFAULT_INSTANCE as
 * the prototype. The static setters forward to private mutators that change the given instance in
 * place.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FileInfo extends GeneratedMessage<FileInfo, MemberBuilder>
        implements FileInfoOrBuilder {
    public static final FileInfo DEFAULT_INSTANCE;
    public static final int FILE_NAME_FIELD_NUMBER = 1;
    /**
     * Volatile, so that the double-checked creation in GET_PARSER hands other threads a fully
     * built parser.
     */
    public static volatile Parser<FileInfo> PARSER;
    /**
     * Starts as the empty string, so a fresh instance reads as an unset name rather than as null.
     */
    public String fileName_ = "";

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FileInfo();
            case NEW_BUILDER:
                return new MemberBuilder(null);
            case BUILD_INFO: {
                // Decodes the field name list and the message info string.
                short fieldBase = (short) (RandomSource2.nextValue() ^ 0x5abd);
                short fieldShift = (short) (RandomSource2.nextValue() ^ 0x3eac);
                int[] fieldChars = new int["".length()];
                CodePointIterator fieldReader = new CodePointIterator("");
                int fieldLength = 0;
                while (fieldReader.hasNext()) {
                    int codePoint = fieldReader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    fieldChars[fieldLength] = mapper.toCodePoint(fieldBase + fieldLength + mapper.toValue(codePoint) - fieldShift);
                    fieldLength++;
                }
                Object[] objects = {new String(fieldChars, 0, fieldLength)};
                short infoBase = (short) (SeededRandom.nextValue() ^ 0xfffff922);
                short infoStep = (short) (SeededRandom.nextValue() ^ 0xffffc97e);
                int[] infoChars = new int["".length()];
                CodePointIterator infoReader = new CodePointIterator("");
                int infoLength = 0;
                while (infoReader.hasNext()) {
                    int codePoint = infoReader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Because + binds tighter than ^, the KeyTable entry, cycling by position, is
                    // XORed with twice the base plus position times step, and the mapped value is
                    // added after that.
                    int value = mapper.toValue(codePoint);
                    infoChars[infoLength] = mapper.toCodePoint((KeyTable.VALUES[infoLength % KeyTable.VALUES.length]
                            ^ infoBase + infoBase + infoLength * infoStep) + value);
                    infoLength++;
                }
                String info = new String(infoChars, 0, infoLength);
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked read serves the common case. The second read inside the lock stops
                // two racing threads from each creating and publishing their own parser.
                Parser<FileInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (FileInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_INITIALIZED:
                // Returns 1 for every instance without inspecting any field.
                return (byte) 1;
            case SET_INITIALIZED:
                // There is nothing to record, because the initialized answer is fixed.
                return null;
            default:
                // Any request not listed above is not served by this message type.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getFileName() {
        return this.fileName_;
    }

    @Override
    public ByteString getFileNameBytes() {
        // Converts the current string on each call; this class caches no bytes.
        return ByteString.fromString(this.fileName_);
    }

    public static FileInfo parseFrom(InputStream inputStream) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FileInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FileInfo parseFrom(ByteBuffer byteBuffer) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static FileInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FileInfo parseFrom(ByteString byteString) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static FileInfo parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static FileInfo parseFrom(byte[] data) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FileInfo parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FileInfo parseDelimitedFrom(InputStream inputStream) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FileInfo parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FileInfo parseFrom(ByteStringCodedInput byteStringCodedInput) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteStringCodedInput);
    }

    public static FileInfo parseFrom(ByteStringCodedInput byteStringCodedInput, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteStringCodedInput, extensionRegistry);
    }

    public static MemberBuilder newBuilder() {
        // Both factories ask the default instance for a builder and cast the result to
        // MemberBuilder.
        return (MemberBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MemberBuilder newBuilder(FileInfo fileInfo) {
        return (MemberBuilder) DEFAULT_INSTANCE.createBuilder(fileInfo);
    }

    static {
        // Every parse method, builder factory and dispatcher case reads DEFAULT_INSTANCE. The
        // static block therefore sets it during class initialization, before any of them can run,
        // and registers it with GeneratedMessage under this class.
        FileInfo fileInfo = new FileInfo();
        DEFAULT_INSTANCE = fileInfo;
        GeneratedMessage.registerDefaultInstance(FileInfo.class, fileInfo);
    }

    public static FileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Second accessor for the shared default instance.
    public static FileInfo accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void doSetFileName(String str) {
        // Calling getClass on a null string throws NullPointerException, so null is rejected
        // before the field changes.
        str.getClass();
        this.fileName_ = str;
    }

    private void doClearFileName() {
        // Resets the field to whatever the default instance holds, so a cleared name and a
        // never-set name read the same.
        this.fileName_ = getDefaultInstance().getFileName();
    }

    private void doSetFileNameBytes(ByteString byteString) {
        // The check runs before the conversion, so the field is assigned only after the bytes have
        // passed it.
        Internal.checkUtf8(byteString);
        this.fileName_ = byteString.toStringUtf8();
    }

    public static Parser<FileInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * These static entry points let code outside the class reach the private mutators. Each one
     * alters the instance passed in.
     */
    public static void setFileName(FileInfo fileInfo, String str) {
        fileInfo.doSetFileName(str);
    }

    public static void clearFileName(FileInfo fileInfo) {
        fileInfo.doClearFileName();
    }

    public static void setFileNameBytes(FileInfo fileInfo, ByteString byteString) {
        fileInfo.doSetFileNameBytes(byteString);
    }
}
