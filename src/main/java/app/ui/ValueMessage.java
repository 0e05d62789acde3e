/*
 * Holds at most one value out of eight kinds (boolean, float, int, long, string, string set,
 * double, bytes) as a single slot. valueCase_ records which member is set and value_ holds it
 * boxed, with 0 meaning none. Setters overwrite both fields together, clearers act only when their
 * own member is active, and getters return the type's default when another member is set. Static
 * wrappers let other classes mutate a message in place. dynamicMethod supplies instances, builder,
 * parser and message info to GeneratedMessage, and the parse overloads delegate there with the
 * default instance as prototype.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ValueMessage extends GeneratedMessage<ValueMessage, ConfigBuilder9> implements ConfigAccessor2 {
    public static final int BOOLEAN_FIELD_NUMBER = 1;
    public static final int BYTES_FIELD_NUMBER = 8;
    /**
     * Shared prototype with no member set; every parse, builder and getDefaultInstance call uses
     * this one object.
     */
    public static final ValueMessage DEFAULT_INSTANCE;
    public static final int DOUBLE_FIELD_NUMBER = 7;
    public static final int FLOAT_FIELD_NUMBER = 2;
    public static final int INTEGER_FIELD_NUMBER = 3;
    public static final int LONG_FIELD_NUMBER = 4;
    /**
     * Built lazily in the GET_PARSER case under the class lock; volatile so a thread that skips
     * the lock still sees a fully constructed parser.
     */
    public static volatile Parser<ValueMessage> PARSER;
    public static final int STRING_FIELD_NUMBER = 5;
    public static final int STRING_SET_FIELD_NUMBER = 6;
    /**
     * Member number in use: 1 boolean, 2 float, 3 int, 4 long, 5 string, 6 string set, 7 double, 8
     * bytes, 0 none. It must always match the runtime type of value_, because the getters cast
     * without checking.
     */
    public int valueCase_ = 0;
    public Object value_;

    static {
        // Created in the static initializer, so DEFAULT_INSTANCE exists before any static method
        // below can read it.
        ValueMessage defaultInstance = new ValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ValueMessage.class, defaultInstance);
    }

    private void clearStringSet() {
        // Like every clearX, this does nothing when another member is active, so clearing the
        // string set never drops, say, a stored long.
        if (this.valueCase_ == 6) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void setBoolean(boolean z) {
        this.valueCase_ = 1;
        this.value_ = Boolean.valueOf(z);
    }

    private void setBytes(ByteString byteString) {
        // getClass() serves as the null check: a null argument throws NullPointerException before
        // either field changes.
        byteString.getClass();
        this.valueCase_ = 8;
        this.value_ = byteString;
    }

    private void setStringFromBytes(ByteString byteString) {
        // Stores the decoded String rather than the ByteString, so getString's cast still holds; a
        // null argument throws here, before valueCase_ changes.
        this.value_ = byteString.toStringUtf8();
        this.valueCase_ = 5;
    }

    private void setString(String str) {
        str.getClass();
        this.valueCase_ = 5;
        this.value_ = str;
    }

    private void clearInteger() {
        if (this.valueCase_ == 3) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void clearDouble() {
        if (this.valueCase_ == 7) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void setLong(long j) {
        this.valueCase_ = 4;
        this.value_ = Long.valueOf(j);
    }

    private void clearFloat() {
        if (this.valueCase_ == 2) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void setInteger(int i) {
        this.valueCase_ = 3;
        this.value_ = Integer.valueOf(i);
    }

    private void clearValue() {
        // Unlike the per-member clearers, this resets regardless of which member was active.
        this.valueCase_ = 0;
        this.value_ = null;
    }

    private void clearBytes() {
        if (this.valueCase_ == 8) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void clearLong() {
        if (this.valueCase_ == 4) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void clearBoolean() {
        if (this.valueCase_ == 1) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void setStringSet(StringList stringList) {
        stringList.getClass();
        this.value_ = stringList;
        this.valueCase_ = 6;
    }

    private void clearString() {
        if (this.valueCase_ == 5) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void setDouble(double d) {
        this.valueCase_ = 7;
        this.value_ = Double.valueOf(d);
    }

    private void setFloat(float f) {
        this.valueCase_ = 2;
        this.value_ = Float.valueOf(f);
    }

    private void mergeStringSet(StringList stringList) {
        stringList.getClass();
        // Merges only into an active string set that is not the shared default, comparing by
        // identity. In that case the current list is copied into a builder and the argument merged
        // in. In every other case, including another member being set or none, the argument simply
        // replaces value_.
        if (this.valueCase_ == 6 && this.value_ != StringList.getDefaultInstance()) {
            this.value_ = ((StringListBuilder2) StringList.toBuilder((StringList) this.value_).mergeFrom(stringList)).buildPartial();
        } else {
            this.value_ = stringList;
        }
        this.valueCase_ = 6;
    }

    @Override
    public ByteString getStringBytes() {
        // Encodes anew on each call; with no string set, it returns the UTF-8 bytes of the empty
        // string, not null.
        return ByteString.copyFromUtf8(this.valueCase_ == 5 ? (String) this.value_ : "");
    }

    @Override
    public StringList getStringSet() {
        if (this.valueCase_ == 6) {
            return (StringList) this.value_;
        }
        // Falls back to the shared empty list rather than null, so callers need no null check.
        return StringList.getDefaultInstance();
    }

    @Override
    public boolean hasInteger() {
        return this.valueCase_ == 3;
    }

    @Override
    public double getDouble() {
        if (this.valueCase_ == 7) {
            // The cast relies on the invariant that member 7 always pairs with a boxed Double.
            return ((Double) this.value_).doubleValue();
        }
        return 0.0d;
    }

    @Override
    public float getFloat() {
        if (this.valueCase_ == 2) {
            return ((Float) this.value_).floatValue();
        }
        return 0.0f;
    }

    @Override
    public String getString() {
        if (this.valueCase_ == 5) {
            return (String) this.value_;
        }
        return "";
    }

    @Override
    public boolean hasLong() {
        return this.valueCase_ == 4;
    }

    @Override
    public ByteString getBytes() {
        if (this.valueCase_ == 8) {
            return (ByteString) this.value_;
        }
        // Non-string getters likewise return a fixed default (EMPTY, 0, 0.0, false) rather than
        // throwing when another member is set.
        return ByteString.EMPTY;
    }

    @Override
    public int getInteger() {
        if (this.valueCase_ == 3) {
            return ((Integer) this.value_).intValue();
        }
        return 0;
    }

    @Override
    public long getLong() {
        if (this.valueCase_ == 4) {
            return ((Long) this.value_).longValue();
        }
        return 0L;
    }

    @Override
    public boolean getBoolean() {
        if (this.valueCase_ == 1) {
            return ((Boolean) this.value_).booleanValue();
        }
        return false;
    }

    @Override
    public boolean hasFloat() {
        return this.valueCase_ == 2;
    }

    @Override
    public boolean hasStringSet() {
        return this.valueCase_ == 6;
    }

    @Override
    public boolean hasBytes() {
        return this.valueCase_ == 8;
    }

    @Override
    public boolean hasString() {
        return this.valueCase_ == 5;
    }

    @Override
    public boolean hasDouble() {
        return this.valueCase_ == 7;
    }

    @Override
    public boolean hasBoolean() {
        return this.valueCase_ == 1;
    }

    @Override
    public ValueCase getValueCase() {
        // Derived from valueCase_ alone, so it always agrees with the hasX methods.
        return ValueCase.forNumber(this.valueCase_);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ValueMessage();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new ConfigBuilder9(null);
            case GET_PARSER:
                Parser<ValueMessage> parser = PARSER;
                // Double-checked locking: the re-read inside synchronized stops two threads from
                // each creating and publishing a parser.
                if (parser == null) {
                    synchronized (ValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case NEW_MESSAGE_INFO: {
                // The objects array and the info string are rebuilt on every NEW_MESSAGE_INFO
                // call, not cached, and are handed with DEFAULT_INSTANCE to newMessageInfo.
                Object[] objects = {DigestHelper.decodeString("", (short) (RandomSource2.next() ^ 0x77d8), (short) (RandomSource2.next() ^ 0x771f)),
                        RuntimeChecks.decodeString("", (short) (PcgRandom.next() ^ 0xffff8cb0), (short) (PcgRandom.next() ^ 0xffffb2bf)),
                        StringList.class};
                String info = ZipEntryVerifier.decryptString("", (short) (Seeds.next() ^ 0xffffb523));
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns byte 1 on every call; because the SET case stores nothing, this answer
                // never changes.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other MethodToInvoke is rejected with UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static ValueMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearBoolean(ValueMessage valueMessage) {
        // The static set, clear and merge wrappers from here on forward straight to the private
        // mutators and share their null and case rules.
        valueMessage.clearBoolean();
    }

    public static void clearBytes(ValueMessage valueMessage) {
        valueMessage.clearBytes();
    }

    public static void clearDouble(ValueMessage valueMessage) {
        valueMessage.clearDouble();
    }

    public static void clearFloat(ValueMessage valueMessage) {
        valueMessage.clearFloat();
    }

    public static void clearInteger(ValueMessage valueMessage) {
        valueMessage.clearInteger();
    }

    public static void clearLong(ValueMessage valueMessage) {
        valueMessage.clearLong();
    }

    public static void clearString(ValueMessage valueMessage) {
        valueMessage.clearString();
    }

    public static void clearStringSet(ValueMessage valueMessage) {
        valueMessage.clearStringSet();
    }

    public static void clearValue(ValueMessage valueMessage) {
        valueMessage.clearValue();
    }

    public static ConfigBuilder9 newBuilder() {
        // The builder starts from the default instance, so no member is set until a setter runs.
        return (ConfigBuilder9) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigBuilder9 toBuilder(ValueMessage valueMessage) {
        // The builder is seeded from the given message through createBuilder rather than from the
        // empty default.
        return (ConfigBuilder9) DEFAULT_INSTANCE.createBuilder(valueMessage);
    }

    public static Parser<ValueMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setBoolean(ValueMessage valueMessage, boolean z) {
        valueMessage.setBoolean(z);
    }

    public static void setBytes(ValueMessage valueMessage, ByteString byteString) {
        valueMessage.setBytes(byteString);
    }

    public static void setDouble(ValueMessage valueMessage, double d) {
        valueMessage.setDouble(d);
    }

    public static void setFloat(ValueMessage valueMessage, float f) {
        valueMessage.setFloat(f);
    }

    public static void setInteger(ValueMessage valueMessage, int i) {
        valueMessage.setInteger(i);
    }

    public static void setLong(ValueMessage valueMessage, long j) {
        valueMessage.setLong(j);
    }

    public static void setString(ValueMessage valueMessage, String str) {
        valueMessage.setString(str);
    }

    public static void setStringFromBytes(ValueMessage valueMessage, ByteString byteString) {
        valueMessage.setStringFromBytes(byteString);
    }

    public static void setStringSet(ValueMessage valueMessage, StringList stringList) {
        valueMessage.setStringSet(stringList);
    }

    public static void mergeStringSet(ValueMessage valueMessage, StringList stringList) {
        valueMessage.mergeStringSet(stringList);
    }

    public static ValueMessage parseFrom(InputStream inputStream) throws ConfigException4 {
        // Every parse overload passes DEFAULT_INSTANCE to GeneratedMessage as the prototype and
        // declares ConfigException4 for failures; the overloads with an ExtensionRegistry also
        // forward that registry.
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ValueMessage parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistryLite) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ValueMessage parseDelimitedFrom(InputStream inputStream) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ValueMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistryLite) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ValueMessage parseFrom(ByteBuffer byteBuffer) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ValueMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistryLite) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ValueMessage parseFrom(ByteString byteString) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ValueMessage parseFrom(ByteString byteString, ExtensionRegistry extensionRegistryLite) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ValueMessage parseFrom(byte[] bytes) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ValueMessage parseFrom(byte[] bytes, ExtensionRegistry extensionRegistryLite) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static ValueMessage parseFrom(ByteStringCodedInput codedInputStream) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ValueMessage parseFrom(ByteStringCodedInput codedInputStream, ExtensionRegistry extensionRegistryLite) throws ConfigException4 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
