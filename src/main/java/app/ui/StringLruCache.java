/*
 * Process-wide cache mapping string keys to ChartState values through an LruMap that starts with
 * room for 20 entries and can be resized. Null keys are ignored on put and give null on get, so
 * they never reach the map.
 */
package app.ui;

public class StringLruCache {
    public static final StringLruCache INSTANCE = new StringLruCache();
    public final LruMap<String, ChartState> cache = new LruMap<>(20);

    public static StringLruCache getInstance() {
        return INSTANCE;
    }

    public void resize(int maxSize) {
        this.cache.resize(maxSize);
    }

    public void put(String key, ChartState stringState) {
        if (key == null) {
            return;
        }
        this.cache.put(key, stringState);
    }

    public ChartState get(String key) {
        if (key == null) {
            return null;
        }
        return this.cache.get(key);
    }

    public void clear() {
        this.cache.evictAll();
    }
}
