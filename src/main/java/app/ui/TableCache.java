/*
 * Holds three object pools, each an LruCache3 of 256 entries, plus a 32-slot PathEntry table.
 */
package app.ui;

public class TableCache {
    public ObjectPool<CacheNode> nodeCache = new LruCache3<>(256);
    public ObjectPool<CacheNode> entryCache = new LruCache3<>(256);
    public ObjectPool<PathEntry> labelCache = new LruCache3<>(256);
    public PathEntry[] pathTable = new PathEntry[32];
}
