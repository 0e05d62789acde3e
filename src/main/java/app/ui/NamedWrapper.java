/*
 * Wraps a javax.inject Named annotation and keeps its annotation type, but value() rewrites each
 * code point of the wrapped value with a key read at run time. dispatch also exposes value()
 * through an integer id.
 */
package app.ui;

import java.lang.annotation.Annotation;
import javax.inject.Named;

/**
 * Named annotation whose value is decoded from the wrapped annotation's value.
 */
public class NamedWrapper implements Named {
    public Named named;

    public NamedWrapper(Named named) {
        this.named = named;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Named.class;
    }

    @Override
    public String value() {
        String encoded = named.value();
        // The key is read from KeySource on every call, so the result depends on that source's
        // state at call time.
        short key = (short) (KeySource.seed() ^ 0xffffe49e);
        int[] chars = new int[encoded.length()];
        CodePointReader reader = new CodePointReader(encoded);
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // Each code point is turned into its codec index, shifted by the key plus its
            // position, and turned back. For example, with key 5 the code point at count 2 moves 7
            // index steps.
            chars[count] = codec.fromIndex(key + count + codec.toIndex(codePoint));
            count++;
        }
        return new String(chars, 0, count);
    }

    // Invokes one of the members above, selected by an encoded id.
    public Object dispatch(int id, Object... args) {
        // The divisor is worked out at run time from DispatchKey, so the ids that reach case 2410
        // depend on that value; any other remainder returns null.
        switch (id % (0x866613cd ^ DispatchKey.value())) {
            case 2410:
                return value();
            default:
                return null;
        }
    }
}
