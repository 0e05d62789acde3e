/*
 * Builds and serves a filtered list of resource names over a camera manager wrapper created from
 * the context and the executor's config. At construction it resolves candidate names through
 * CameraIdResolver, filters them, and connects a ResourceStore cache with a ResourceReader.
 * getNames lists the usable names. getResource builds a request object per name and reuses a
 * ResourceEntry that getEntry creates on first use.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResourceRepository implements DataSource2 {
    public final CameraManagerWrapper2 cameraManager;
    public final ResourceReader reader;
    public final List<String> names;
    /**
     * Filled on demand by getEntry and never cleared, so each name's entry is built at most once
     * per repository.
     */
    public final Map<String, ResourceEntry> entries = new HashMap<String, ResourceEntry>();
    public final CameraControl2 cache;
    public final TaskExecutor executor;
    public static final String PREFIX;
    public final DisplaySizeProvider displaySize;
    public final long timeout;
    public final Context context;
    public static final int DEFAULT_MODE = 1;

    public ResourceRepository(Context context, TaskExecutor configManager, LensSelector transformManager, long l) throws ResourceException {
        this.context = context;
        this.executor = configManager;
        this.cameraManager = CameraManagerWrapper2.wrap(context, configManager.getConfig());
        this.displaySize = DisplaySizeProvider.getInstance(context);
        // This runs after cameraManager is assigned because the validity check in filterNames
        // reads that field.
        this.names = this.filterNames(CameraIdResolver.resolve(this, transformManager));
        this.cache = new ResourceStore(this.cameraManager);
        // The reader is built over the cache and then handed to cache.attachReader, so each holds
        // a reference to the other.
        this.reader = new ResourceReader(this.cache, 1);
        this.cache.attachReader(this.reader);
        this.timeout = l;
    }

    /**
     * Keeps names in input order. A name equal to either of two embedded names is kept without
     * validation. Any other name is kept only if ResourceValidator accepts it, and rejected names
     * are logged as warnings and dropped. Both embedded names are rebuilt on every iteration, and
     * duplicates in the input stay duplicated.
     */
    private List<String> filterNames(List<String> list) throws ResourceException {
        ArrayList<String> filtered = new ArrayList<String>();
        for (String name : list) {
            short s = (short)(SlotStore.value() ^ 0x76b5);
            // Decode the first embedded name.
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                codes[n] = codec.encode(s + s + n + codec.decode(c));
                n++;
            }
            String string3 = new String(codes, 0, n);
            if (name.equals(string3)) {
                filtered.add(name);
                continue;
            }
            short s3 = (short)(SeededRandom.value() ^ 0xffffb699);
            short s4 = (short)(SeededRandom.value() ^ 0xffff97c8);
            // Decode the second embedded name.
            int[] codes2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int n6 = 0;
            while (cursor2.hasNext()) {
                int c = cursor2.next();
                CharCodec codec = CharCodec.of(c);
                codes2[n6] = codec.encode(s3 + n6 + codec.decode(c) + s4);
                n6++;
            }
            string3 = new String(codes2, 0, n6);
            if (name.equals(string3)) {
                filtered.add(name);
                continue;
            }
            if (!ResourceValidator.isValid(this.cameraManager, name)) {
                short s5 = (short)(RuntimeChecks.value() ^ 0x5008);
                // Decode the log message start with the shared key table.
                int[] codes3 = new int["".length()];
                StringCursor cursor3 = new StringCursor("");
                int n11 = 0;
                while (cursor3.hasNext()) {
                    int c = cursor3.next();
                    CharCodec codec = CharCodec.of(c);
                    int decoded = codec.decode(c);
                    codes3[n11] = codec.encode((StringCrypt.key[n11 % StringCrypt.key.length]
                            ^ s5 + s5 + n11) + decoded);
                    n11++;
                }
                // The warning text is the decoded opening, then the rejected name, then a decoded
                // ending.
                String string5 = new String(codes3, 0, n11) + name + CryptoUtils.decodeString("", (short)(RuntimeChecks.value() ^ 0x72dc), (short)(RuntimeChecks.value() ^ 0x4a48));
                TaggedLogger.warn(StringDecoder.decode("", (short)(Seeds.value() ^ 0xffffa98e)), string5);
                continue;
            }
            filtered.add(name);
        }
        return filtered;
    }

    static {
        // PREFIX is computed once, at class load, from two seed values. The AND/OR/NOT forms are
        // XORs: (a|b)&(~a|~b) equals a^b, and -394597224 is 0xe87aec98 as an int, so mixed is
        // seed^0xe87aec98 and s is the low 16 bits of mixed^salt.
        int seed = SeedGenerator.value();
        int mixed = (seed | 0xe87aec98) & (~seed | ~-394597224);
        int salt = SeedGenerator2.value();
        short s = (short)(~mixed & salt | ~salt & mixed);
        // Decode the embedded constant.
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            codes[n] = codec.encode(codec.decode(c) - ((s | n) & (~s | ~n)));
            n++;
        }
        PREFIX = new String(codes, 0, n);
    }

    @Override
    public Set<String> getNames() {
        // Returns a fresh copy on each call; LinkedHashSet keeps the filtered order and collapses
        // duplicate names.
        return new LinkedHashSet<String>(this.names);
    }

    @Override
    public CameraControl2 getCache() {
        return this.cache;
    }

    @Override
    public RequestParams getResource(String name) throws ReasonedException {
        // Names outside the filtered list are rejected before any entry is created.
        if (!this.names.contains(name)) {
            throw new IllegalArgumentException(DigestHelper.decode("", (short)(PcgRandom.value() ^ 0xfffffe59), (short)(PcgRandom.value() ^ 0xffffe4ba)));
        }
        // A new ActionHost3 is built on every call, while the entry, cache and reader it receives
        // are shared across calls.
        return new ActionHost3(this.context, this.cameraManager, name, this.getEntry(name), this.cache, this.reader, this.executor.getOptions(), this.executor.getConfig(), this.displaySize, this.timeout);
    }

    public ResourceEntry getEntry(String name) throws ReasonedException {
        try {
            ResourceEntry transformManager = this.entries.get(name);
            if (transformManager == null) {
                transformManager = new ResourceEntry(name, this.cameraManager);
                this.entries.put(name, transformManager);
            }
            return transformManager;
        }
        catch (CameraAccessError cameraAccessError) {
            // Nothing is stored when construction fails, so a later call for the same name tries
            // again.
            throw ExceptionMapper.map(cameraAccessError);
        }
    }

    @Override
    public CameraManagerWrapper2 getCameraManager() {
        return this.cameraManager;
    }
}
