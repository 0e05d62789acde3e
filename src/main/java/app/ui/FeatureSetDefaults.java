/*
 * Protocol-buffer-style message holding a repeated list of MenuItemProto entries and two optional
 * Edition fields, a minimum and a maximum. Whether each edition is set is kept in bits 0x1 and 0x2
 * of bitField0_, and the list is copy-on-write: every list mutator first swaps an unmodifiable
 * list for a mutable copy. The mutators are private and reached through the static access*
 * methods. Parsing, builders and the operations in dynamicMethod all start from the single
 * DEFAULT_INSTANCE built in the static initializer, and the parser is made on first request and
 * cached in the volatile PARSER field.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class FeatureSetDefaults
        extends GeneratedMessage<FeatureSetDefaults,
            ItemListBuilder2> implements
        ItemProvider3 {
    public FeatureSetDefaults() {
        // Every new instance starts with the shared empty list, which is why mutators must call
        // ensureDefaultsIsMutable before changing it.
        defaults_ = emptyProtobufList();
    }

    public static final int DEFAULTS_FIELD_NUMBER = 1;
    /**
     * Holds the repeated field; getItemList and getDefaultsList return this same list, not a copy.
     */
    public ProtobufList<MenuItemProto> defaults_;
    @Override
    public List<MenuItemProto> getItemList() { return defaults_; }
    public List<? extends BitNavigator> getDefaultsList() { return defaults_; }
    @Override
    public int getItemCount() { return defaults_.size(); }
    @Override
    public MenuItemProto getItem(int index) { return defaults_.get(index); }
    public BitNavigator getDefaults(int index) { return defaults_.get(index); }
    /**
     * Copy-on-write: the list is replaced only when it cannot be modified, so later mutations
     * never change a list that other instances may share.
     */
    private void ensureDefaultsIsMutable() {
        ProtobufList<MenuItemProto>
                tmp = defaults_;
        if (!tmp.isModifiable()) {
            defaults_ =
                GeneratedMessage.mutableCopy(tmp);
        }
    }

    private void setDefaults(
            int index, MenuItemProto value) {
        // Calling getClass on a null value throws NullPointerException before the list is touched,
        // so null entries are never stored.
        value.getClass();
  ensureDefaultsIsMutable();
        defaults_.set(index, value);
    }
    private void addDefaults(MenuItemProto value) {
        value.getClass();
  ensureDefaultsIsMutable();
        defaults_.add(value);
    }
    private void addDefaults(
            int index, MenuItemProto value) {
        value.getClass();
  ensureDefaultsIsMutable();
        defaults_.add(index, value);
    }
    /**
     * values is not checked for null here; the entries are appended through
     * AbstractMessageBase.addAll after the list is made mutable.
     */
    private void addAllDefaults(
            Iterable<? extends MenuItemProto> values) {
    ensureDefaultsIsMutable();
        AbstractMessageBase.addAll(
                values, defaults_);
    }
    private void clearDefaults() {
        // Clearing swaps in the empty list and does not empty the current one, so a list that
        // another holder still references stays unchanged.
        defaults_ = emptyProtobufList();
    }
    private void removeDefaults(int index) {
        ensureDefaultsIsMutable();
        defaults_.remove(index);
    }

    // Static forms of the private mutators, taking the message to change first
    public static void accessClearDefaults(FeatureSetDefaults message) {
        message.clearDefaults();
    }
    public static void accessAddDefaults(FeatureSetDefaults message, MenuItemProto value) {
        message.addDefaults(value);
    }
    public static void accessAddAllDefaults(FeatureSetDefaults message, Iterable values) {
        message.addAllDefaults(values);
    }
    public static void accessSetDefaults(FeatureSetDefaults message, int index, MenuItemProto value) {
        message.setDefaults(index, value);
    }
    public static void accessAddDefaults(FeatureSetDefaults message, int index, MenuItemProto value) {
        message.addDefaults(index, value);
    }
    public static void accessRemoveDefaults(FeatureSetDefaults message, int index) {
        message.removeDefaults(index);
    }

    public static final int MINIMUM_EDITION_FIELD_NUMBER = 4;
    /**
     * Stores the enum's number, not the enum itself, so a number with no matching Edition can be
     * held.
     */
    public int minimumEdition_;
    @Override public boolean hasMinimumEdition() {
        // Presence is read from bit 0x1 alone; minimumEdition_ may be 0 both when unset and when
        // set to the edition numbered 0.
        return ((bitField0_ & 0x00000001) != 0);
    }
    @Override public Edition getMinimumEdition() {
        Edition result = Edition.forNumber(minimumEdition_);
        // Edition.forNumber gives null for a number it does not know, and that case is reported as
        // Edition.UNKNOWN.
        return result == null ? Edition.UNKNOWN : result;
    }
    private void setMinimumEdition(Edition value) {
        minimumEdition_ = value.getNumber();
        // The number and the presence bit are set together; clearMinimumEdition undoes both,
        // clearing the bit and resetting the number to 0.
        bitField0_ |= 0x00000001;
    }
    private void clearMinimumEdition() {
        bitField0_ = (bitField0_ & ~0x00000001);
        minimumEdition_ = 0;
    }
    public static void accessSetMinimumEdition(FeatureSetDefaults message, Edition value) {
        message.setMinimumEdition(value);
    }
    public static void accessClearMinimumEdition(FeatureSetDefaults message) {
        message.clearMinimumEdition();
    }

    public static final int MAXIMUM_EDITION_FIELD_NUMBER = 5;
    public int maximumEdition_;
    @Override public boolean hasMaximumEdition() {
        // Same scheme as the minimum edition, using bit 0x2 of bitField0_.
        return ((bitField0_ & 0x00000002) != 0);
    }
    @Override public Edition getMaximumEdition() {
        Edition result = Edition.forNumber(maximumEdition_);
        return result == null ? Edition.UNKNOWN : result;
    }
    private void setMaximumEdition(Edition value) {
        maximumEdition_ = value.getNumber();
        bitField0_ |= 0x00000002;
    }
    /**
     * Only bit 0x2 is cleared, so the presence of the minimum edition is unaffected.
     */
    private void clearMaximumEdition() {
        bitField0_ = (bitField0_ & ~0x00000002);
        maximumEdition_ = 0;
    }
    public static void accessSetMaximumEdition(FeatureSetDefaults message, Edition value) {
        message.setMaximumEdition(value);
    }
    public static void accessClearMaximumEdition(FeatureSetDefaults message) {
        message.clearMaximumEdition();
    }

    public static FeatureSetDefaults parseFrom(
            ByteBuffer data)
            throws InvalidMessageException {
        // Each parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessage as the prototype for
        // the input type; the overloads with an ExtensionRegistry also pass it on.
        return GeneratedMessage.parseFromByteBuffer(DEFAULT_INSTANCE, data);
    }
    public static FeatureSetDefaults parseFrom(
            ByteBuffer data,
            ExtensionRegistry extensionRegistry)
            throws InvalidMessageException {
        return GeneratedMessage.parseFromByteBuffer(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeatureSetDefaults parseFrom(ByteString data)
            throws InvalidMessageException {
        return GeneratedMessage.parseFromByteString(DEFAULT_INSTANCE, data);
    }
    public static FeatureSetDefaults parseFrom(
            ByteString data,
            ExtensionRegistry extensionRegistry)
            throws InvalidMessageException {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeatureSetDefaults parseFrom(byte[] data)
            throws InvalidMessageException {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeatureSetDefaults parseFrom(
            byte[] data,
            ExtensionRegistry extensionRegistry)
            throws InvalidMessageException {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeatureSetDefaults parseFrom(InputStream input)
            throws InvalidMessageException {
        return GeneratedMessage.parseFromStream(DEFAULT_INSTANCE, input);
    }

    public static FeatureSetDefaults parseFrom(
            InputStream input,
            ExtensionRegistry extensionRegistry)
            throws InvalidMessageException {
        return GeneratedMessage.parseFromStream(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureSetDefaults parseDelimitedFrom(InputStream input)
            throws InvalidMessageException {
        return GeneratedMessage.parseDelimitedFromStream(DEFAULT_INSTANCE, input);
    }

    public static FeatureSetDefaults parseDelimitedFrom(
            InputStream input,
            ExtensionRegistry extensionRegistry)
            throws InvalidMessageException {
        return GeneratedMessage.parseDelimitedFromStream(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeatureSetDefaults parseFrom(
            CodedInput input)
            throws InvalidMessageException {
        return GeneratedMessage.parseFromCodedInput(DEFAULT_INSTANCE, input);
    }
    public static FeatureSetDefaults parseFrom(
            CodedInput input,
            ExtensionRegistry extensionRegistry)
            throws InvalidMessageException {
        return GeneratedMessage.parseFromCodedInput(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ItemListBuilder2 newBuilder() {
        // The builder comes from the default instance and is cast to ItemListBuilder2, the builder
        // type named in the class's generic parameters.
        return (ItemListBuilder2) DEFAULT_INSTANCE.createBuilder();
    }
    public static ItemListBuilder2 newBuilder(FeatureSetDefaults prototype) {
        // Starts the builder from prototype, so it begins with the prototype's field values.
        return (ItemListBuilder2) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * One entry point for the operations the GeneratedMessage base class asks of this type, chosen
     * by method; any value not handled in the switch throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FeatureSetDefaults();
            }
            case NEW_BUILDER: {
                return new ItemListBuilder2(null);
            }
            // Builds the field description: the object array holds two decoded strings,
            // MenuItemProto.class as the list's element type, a third decoded string, an Edition
            // verifier, a fourth decoded string and the verifier again. The array and the decoded
            // info text go to newMessageInfo together with DEFAULT_INSTANCE.
            case BUILD_INFO: {
                String firstEntry = TextCipher.decodePair("", (short) (RandomSource.nextValue() ^ 0x4330),
                        (short) (RandomSource.nextValue() ^ 0xa));
                String secondEntry = SymbolCipher.decodePair("", (short) (RandomSource.nextValue() ^ 0x5fb3),
                        (short) (RandomSource.nextValue() ^ 0x69c));
                // Decode the fourth entry character by character
                short entryKey = (short) (WeakKeyHelper.nextValue() ^ 0xffffaf25);
                int[] entryCodePoints = new int["".length()];
                CodePointReader entryReader = new CodePointReader("");
                int entryCount = 0;
                while (entryReader.hasNext()) {
                    int codePoint = entryReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    entryCodePoints[entryCount] = mapper.fromValue(mapper.toValue(codePoint) - (entryKey + entryKey + entryCount));
                    entryCount++;
                }
                Object[] objects = new Object[] {
                    firstEntry,
                    secondEntry,
                    MenuItemProto.class,
                    new String(entryCodePoints, 0, entryCount),
                    Edition.internalGetVerifier(),
                    NameCipher.decode("", (short) (KeyMixer.nextValue() ^ 0xffffa607)),
                    Edition.internalGetVerifier(),
                };

                // Decode the message info text character by character
                short infoKey = (short) (PcgRandom.nextValue() ^ 0xffffa734);
                int[] infoCodePoints = new int["".length()];
                CodePointReader infoReader = new CodePointReader("");
                int infoCount = 0;
                while (infoReader.hasNext()) {
                    int codePoint = infoReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    infoCodePoints[infoCount] = mapper.fromValue(infoKey + infoKey + infoCount + mapper.toValue(codePoint));
                    infoCount++;
                }
                String info = new String(infoCodePoints, 0, infoCount);
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking: the volatile field is read once without the lock and again
            // inside it, so only one DefaultParser is made even if several threads ask at the same
            // time.
            case GET_PARSER: {
                Parser<FeatureSetDefaults> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureSetDefaults.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returns the cached flag as it stands, including its start value of 2.
                return memoizedIsInitialized;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Stores 1 for any non-null arg0 and 0 for null; the value of arg0 itself is not
                // examined.
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static FeatureSetDefaults defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final
            FeatureSetDefaults DEFAULT_INSTANCE;
    static {
        FeatureSetDefaults defaultInstance = new FeatureSetDefaults();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(FeatureSetDefaults.class, defaultInstance);
    }

    public static FeatureSetDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FeatureSetDefaults> parser() {
        // Goes through getParserForType on the default instance and does not read PARSER directly.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Starts as null and is set on the first GET_PARSER request in dynamicMethod.
     */
    public static volatile Parser<FeatureSetDefaults> PARSER;

    /**
     * Presence bits for the optional fields: 0x1 for the minimum edition and 0x2 for the maximum
     * edition.
     */
    public int bitField0_;
    /**
     * Starts at 2, a value that SET_MEMOIZED_IS_INITIALIZED never writes, since it writes only 0
     * or 1.
     */
    public byte memoizedIsInitialized = 2;
}
