/*
 * Resolves classes by name through a cache kept per class loader, checks whether they are Fragment
 * subclasses, and creates Fragment instances through their public no-argument constructor.
 * instantiate calls loadFragmentClass, which calls loadClass. Lookup and construction failures are
 * rethrown as WrappedException, whose message joins a prefix, the class name and a suffix. The
 * cache is a static map shared by every caller in the process.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;

public class FragmentLoader {
    // Classes already looked up, per class loader and class name.
    public static final ArrayMap2<ClassLoader, ArrayMap2<String, Class<?>>> classCache = new ArrayMap2<>();

    /**
     * Returns false instead of throwing when the class cannot be found, so callers can probe any
     * name.
     */
    public static boolean isFragmentClass(ClassLoader classLoader, String className) {
        try {
            return Fragment.class.isAssignableFrom(loadClass(classLoader, className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static Class<? extends Fragment> loadFragmentClass(ClassLoader classLoader, String className) {
        // The message prefix is computed before the lookup, so it is built on every call,
        // including successful ones.
        String prefix = LabelDecoder.decode("", (short) (SeededRandom.nextValue() ^ 0xffffff98));
        try {
            return (Class<? extends Fragment>)loadClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked WrappedException that carries the original
            // ClassNotFoundException as its cause.
            throw new WrappedException(
                TextJoiner.join(prefix, className,
                    NoteDecoder.decode("", (short) (SeedSource.nextValue() ^ 0xffffbee1)))
                , e);
        } catch(ClassCastException e) {
            short base = (short) (PcgRandom.nextValue() ^ 0xffff886a);
            short offset = (short) (PcgRandom.nextValue() ^ 0xffff85ba);
            // Decode the message suffix.
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Each character is produced by shifting its index within its CharMapper range by
                // base, offset and its position.
                codePoints[count] = mapper.fromIndex(base + count + mapper.toIndex(codePoint) + offset);
                count++;
            }
            throw new WrappedException(
                TextJoiner.join(prefix, className, new String(codePoints, 0, count))
                , e
            );
        }
    }

    public static Class<?> loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        // The outer map is keyed on the loader, so one class name loaded through different loaders
        // gets separate entries.
        ArrayMap2<String, Class<?>> classCacheForLoader = classCache.get(classLoader);
        if(classCacheForLoader == null) {
            classCacheForLoader = new ArrayMap2<>();
            classCache.put(classLoader, classCacheForLoader);
        }
        // Only successful lookups are stored. A name that throws ClassNotFoundException is not
        // cached and is looked up again on the next call.
        Class<?> clazz = classCacheForLoader.get(className);
        if(clazz == null) {
            // Passing false loads the class without running its static initializers at lookup
            // time.
            clazz = Class.forName(className, false, classLoader);
            classCacheForLoader.put(className, clazz);
        }
        return clazz;
    }

    public Fragment instantiate(ClassLoader classLoader, String className) {
        short base = (short) (SeededRandom.nextValue() ^ 0xffffe5bc);
        short step = (short) (SeededRandom.nextValue() ^ 0xffffec07);
        // Decode the message suffix.
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint)
                - (KeyTable.KEYS[count % KeyTable.KEYS.length] ^ count * step + base));
            count++;
        }
        String suffix = new String(codePoints, 0, count);
        short shift = (short) (PcgRandom.nextValue() ^ 0xffffa418);
        // Decode the message prefix.
        int[] prefixCodePoints = new int["".length()];
        CodePointIterator prefixIterator = new CodePointIterator("");
        int prefixCount = 0;
        while (prefixIterator.hasNext()) {
            int codePoint = prefixIterator.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            prefixCodePoints[prefixCount] = mapper.fromIndex(shift + shift + shift + prefixCount + mapper.toIndex(codePoint));
            prefixCount++;
        }
        String prefix = new String(prefixCodePoints, 0, prefixCount);
        try {
            Class<? extends Fragment> cls = loadFragmentClass(classLoader, className);
            // getConstructor only finds a public constructor with no parameters; if there is none,
            // the NoSuchMethodException branch below handles it.
            return cls.getConstructor().newInstance();
        } catch (InstantiationException e) {
            // This branch covers a class that cannot be instantiated, such as an abstract one. It
            // shares its message with the inaccessible-constructor case.
            throw new WrappedException(
                TextJoiner.join(prefix, className, suffix)
                , e
            );
        } catch (IllegalAccessException e) {
            throw new WrappedException(
                TextJoiner.join(prefix, className, suffix)
                , e
            );
        } catch (NoSuchMethodException e) {
            throw new WrappedException(
                TextJoiner.join(prefix, className,
                    PairKeyDecoder.decode("", (short) (SeedGenerator.nextValue() ^ 0x5852), (short) (SeedGenerator.nextValue() ^ 0x7040)))
                , e);
        } catch (InvocationTargetException e) {
            // InvocationTargetException means the constructor itself threw; that exception is kept
            // inside the wrapped cause.
            throw new WrappedException(
                TextJoiner.join(prefix, className,
                    DualKeyDecoder.decode("", (short) (SeedSource.nextValue() ^ 0xffffbe13), (short) (SeedSource.nextValue() ^ 0xffffcc9c)))
                , e
            );
        }
    }
}
