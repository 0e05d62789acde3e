/*
 * Checks once, at class-load time, whether two classes can be loaded by name. Static fields
 * initialize in textual order, so classRef is set before available, and available is computed
 * while forceAvailable still holds its default false.
 */
package app.ui;

public final class ClassLookup {
    public static boolean forceAvailable;
    public static final Class<?> classRef = loadClass(ReflectionUtils2.decodeString("",
            (short) (SeededRandom.nextValue() ^ 0xffff95c1), (short) (SeededRandom.nextValue() ^ 0xffffb193)));
    public static final boolean available = !ClassLookup.forceAvailable
            && loadClass(CacheUtils.decodeString("",
            (short) (SeedGenerator.nextValue() ^ 0xffff95ec))) != null;

    public static boolean isAvailable() {
        // True when forced, or when the first class loaded but available came out false.
        return forceAvailable || (classRef != null && !available);
    }

    // Returns null instead of throwing when the class cannot be loaded.
    public static <T> Class<T> loadClass(String name) {
        try {
            return (Class<T>) Class.forName(name);
        } catch (Throwable th) {
            return null;
        }
    }

    public static Class<?> getClassRef() {
        return classRef;
    }
}
