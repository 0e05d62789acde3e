/*
 * Null-aware helpers over java.util.Objects: null hashes to 0, null prints as the given fallback,
 * and checkNotNull throws NullPointerException carrying the supplied message.
 */
package app.ui;

import java.util.Objects;

public class ObjectUtils {
    public static <T> T requireNonNull(T t) {
        return (T) Objects.requireNonNull(t);
    }

    public static int hashCodeOf(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    public static String toStringOr(Object obj, String str) {
        return obj != null ? obj.toString() : str;
    }

    public static boolean equal(Object obj, Object obj2) {
        return Objects.equals(obj, obj2);
    }

    public static int hashAll(Object... objArr) {
        // The varargs array goes straight to Objects.hash, so argument order changes the result.
        return Objects.hash(objArr);
    }

    public static <T> T checkNotNull(T t, String str) {
        if (t == null) {
            throw new NullPointerException(str);
        }
        return t;
    }
}
