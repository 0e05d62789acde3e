/*
 * Keeps a process-wide ComponentGraph in a volatile static field built from a format filter, and
 * answers component lookups from it. Class loading sets a tag and registers a ResultConsumer with
 * ServiceHub; load must run before any lookup, since lookups call straight into the cached graph.
 */
package app.ui;

import java.util.List;

public class ProbeRegistry {
    /**
     * Volatile so a graph stored by load on one thread is seen by lookups on others.
     */
    public static volatile ComponentGraph cache;
    public static final String TAG;

    static {
        TAG = TextDecoder.unmask("", (short) (SeedMixer.next() ^ 0xffffa4fe), (short) (SeedMixer.next() ^ 0xffffbc49));
        ServiceHub.get().register(ExecutorKeys.key(), new ResultConsumer(2));
    }

    public static void initialize(FormatFilter format) {
        load(format);
    }

    public static ComponentGraph getCache() {
        return cache;
    }

    public static void load(FormatFilter format) {
        // Replaces any earlier graph outright; the previous one is dropped.
        cache = new ComponentGraph(GraphBuilder.build(format));
        // Starts a log message with a built prefix and appends the graph summary, logged as a
        // warning.
        StringBuilder sb = new StringBuilder(KeyTable.decode("", (short) (Seeds.nextSeed() ^ 0xffffbc45)));
        ComponentGraph graph = cache;
        sb.append(ComponentGraph.summarize(graph));
        String message = sb.toString();
        TaggedLogger.warn(
            StringDecryptorKotlin.sd("", (short) (PcgRandom.next() ^ 0x2c6e)),
            message
        );
    }

    public static <T extends RegistryComponent> T getComponent(Class<T> clazz) {
        // Throws NullPointerException when called before load has stored a graph.
        return cache.findComponent(clazz);
    }

    public static <T extends RegistryComponent> List<T> getComponents(Class<T> clazz) {
        return cache.findComponents(clazz);
    }
}
