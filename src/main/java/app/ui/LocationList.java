/*
 * A protobuf-style message holding one repeated field of Location values under field number 1.
 * Reads return the backing list directly. Writes go through private mutators that first swap a
 * non-modifiable list for a mutable copy, and public static wrappers expose those mutators. Every
 * parse overload and both builder factories start from the shared DEFAULT_INSTANCE. dynamicMethod
 * answers the runtime's requests for new instances, builders, message info, the default instance
 * and a lazily created parser.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LocationList extends GeneratedMessage<LocationList, CacheBuilder> implements LocationListOrBuilder {
    /**
     * Created and registered in the static block, and used as the template for every parse,
     * builder and parser request.
     */
    public static final LocationList DEFAULT_INSTANCE;
    public static final int LOCATION_FIELD_NUMBER = 1;
    /**
     * Stays null until the first GET_PARSER request; volatile so the parser published under the
     * lock is seen by threads that skip the lock.
     */
    public static volatile Parser<LocationList> PARSER;
    /**
     * Starts as the empty list from emptyProtobufList(), which may be unmodifiable, so every
     * in-place write calls ensureListMutable first.
     */
    public ProtobufList<Location> location_;

    public LocationList() {
        this.location_ = emptyProtobufList();
    }

    static {
        LocationList locationList = new LocationList();
        DEFAULT_INSTANCE = locationList;
        // Registration lets the GeneratedMessage runtime find the default instance by class.
        GeneratedMessage.registerDefaultInstance(LocationList.class, locationList);
    }

    @Override // app.ui.LocationListOrBuilder
    public List<Location> getLocationList() {
        return this.location_;
    }

    /**
     * Hands out the same backing list as getLocationList, typed as read-only views; no copy is
     * made.
     */
    public List<? extends LocationOrBuilder> getLocationOrBuilderList() {
        return this.location_;
    }

    @Override // app.ui.LocationListOrBuilder
    public int getLocationCount() {
        return this.location_.size();
    }

    @Override // app.ui.LocationListOrBuilder
    public Location getLocation(int i) {
        return this.location_.get(i);
    }

    public LocationOrBuilder getLocationOrBuilder(int i) {
        return this.location_.get(i);
    }

    /**
     * Copy-on-write: a list that cannot be modified is replaced by a mutable copy before any set,
     * add or remove, so writes never land on it.
     */
    private void ensureListMutable() {
        ProtobufList<Location> location = this.location_;
        if (!location.isModifiable()) {
            this.location_ = GeneratedMessage.mutableCopy(location);
        }
    }

    private void setLocationAt(int i, Location location) {
        // getClass() on a null argument throws NullPointerException before the list is touched, so
        // null never gets stored.
        location.getClass();
        ensureListMutable();
        this.location_.set(i, location);
    }

    private void addLocationInternal(Location location) {
        location.getClass();
        ensureListMutable();
        this.location_.add(location);
    }

    private void insertLocationAt(int i, Location location) {
        location.getClass();
        ensureListMutable();
        this.location_.add(i, location);
    }

    private void addAllInternal(Iterable<? extends Location> iterable) {
        ensureListMutable();
        Internal.addAll(iterable, this.location_);
    }

    /**
     * Swaps in a fresh empty list instead of clearing in place, so a list handed out earlier by
     * getLocationList keeps its contents.
     */
    private void clearLocationsInternal() {
        this.location_ = emptyProtobufList();
    }

    private void removeLocationAt(int i) {
        ensureListMutable();
        this.location_.remove(i);
    }

    /**
     * Each parseFrom overload hands its input to GeneratedMessage with DEFAULT_INSTANCE as the
     * template, and a parse failure surfaces as the declared ConfigException4.
     */
    public static LocationList parseFrom(ByteBuffer byteBuffer) throws ConfigException4 {
        return GeneratedMessage.parseFromBuffer(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LocationList parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromBuffer(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static LocationList parseFrom(ByteString byteString) throws ConfigException4 {
        return GeneratedMessage.parseFromByteString(DEFAULT_INSTANCE, byteString);
    }

    public static LocationList parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromByteString(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static LocationList parseFrom(byte[] bArr) throws ConfigException4 {
        return GeneratedMessage.parseFromBytes(DEFAULT_INSTANCE, bArr);
    }

    public static LocationList parseFrom(byte[] bArr, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromBytes(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static LocationList parseFrom(InputStream inputStream) throws ConfigException4 {
        return GeneratedMessage.parseFromStream(DEFAULT_INSTANCE, inputStream);
    }

    public static LocationList parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromStream(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * Reads one length-prefixed message from the stream, so several messages can be read back to
     * back.
     */
    public static LocationList parseDelimitedFrom(InputStream inputStream) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFromStream(DEFAULT_INSTANCE, inputStream);
    }

    public static LocationList parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFromStream(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LocationList parseFrom(ByteStringCodedInput byteStringCodedInput) throws ConfigException4 {
        return GeneratedMessage.parseFromCodedInput(DEFAULT_INSTANCE, byteStringCodedInput);
    }

    public static LocationList parseFrom(ByteStringCodedInput byteStringCodedInput, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromCodedInput(DEFAULT_INSTANCE, byteStringCodedInput, extensionRegistry);
    }

    public static CacheBuilder newBuilder() {
        return (CacheBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    /**
     * Starts a builder already merged with the given message's contents.
     */
    public static CacheBuilder newBuilder(LocationList locationList) {
        return (CacheBuilder) DEFAULT_INSTANCE.mergeFromInstance(locationList);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationList();
            case NEW_BUILDER:
                return new CacheBuilder(null);
            case BUILD_MESSAGE_INFO: {
                // Decode the first message-info object, code point by code point
                short shift = (short) (SlotStore.nextKey() ^ 5651);
                short offset = (short) (SlotStore.nextKey() ^ 21646);
                int[] codePoints = new int["AE:9MCJJ<".length()];
                CodePointReader reader = new CodePointReader("AE:9MCJJ<");
                int i = 0;
                while (reader.hasNext()) {
                    int ch = reader.next();
                    CharMapper mapper = CharMapper.of(ch);
                    // Each code point is shifted by shift plus its index and by offset, so equal
                    // characters at different positions map differently.
                    codePoints[i] = mapper.encode(mapper.decode(ch) - (shift + i) - offset);
                    i++;
                }
                // Only the first i slots are used, and the result is passed alongside
                // Location.class as the objects that go with the info string.
                Object[] objects = {new String(codePoints, 0, i), Location.class};
                String info = ZipEntryVerifier.decryptString("zy\u0312\u0311vut\u030dr\u030bp\n", (short) (SeedGenerator2.nextSeed() ^ 26737));
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the fast path reads PARSER once, and the re-read under
                // the class lock ensures concurrent first callers share one DefaultParser.
                Parser<LocationList> parser = PARSER;
                Parser<LocationList> parser2 = parser;
                if (parser == null) {
                    synchronized (LocationList.class) {
                        Parser<LocationList> parser3 = PARSER;
                        parser2 = parser3;
                        if (parser3 == null) {
                            DefaultParser defaultParser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = defaultParser;
                            parser2 = defaultParser;
                        }
                    }
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 unconditionally, so the memoized initialization check always passes;
                // the SET request below stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other request kind is rejected.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Public static wrappers forward to the private mutators, so null checks and copy-on-write
     * apply to every external write.
     */
    public static void setLocation(LocationList locationList, int i, Location location) {
        locationList.setLocationAt(i, location);
    }

    public static void addLocation(LocationList locationList, Location location) {
        locationList.addLocationInternal(location);
    }

    public static void insertLocation(LocationList locationList, int i, Location location) {
        locationList.insertLocationAt(i, location);
    }

    /**
     * The raw Iterable goes unchecked into addAllInternal.
     */
    public static void addAllLocation(LocationList locationList, Iterable iterable) {
        locationList.addAllInternal(iterable);
    }

    public static void clearLocation(LocationList locationList) {
        locationList.clearLocationsInternal();
    }

    public static void removeLocation(LocationList locationList, int i) {
        locationList.removeLocationAt(i);
    }

    public static LocationList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static LocationList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Resolved through the default instance, which ends in the GET_PARSER branch of dynamicMethod.
     */
    public static Parser<LocationList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
