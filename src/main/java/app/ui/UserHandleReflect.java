/*
 * Looks up a UserHandle method and constructor that each take an int, makes them accessible, and
 * caches them in public static fields. The method name is built from StringCursor with keys from
 * RandomSource2 before getDeclaredMethod runs. getUserHandle passes user ids to UserHandles and
 * uses neither cached member.
 */
package app.ui;

import android.os.UserHandle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class UserHandleReflect {
    public static Constructor<UserHandle> constructor;
    public static Method method;

    public static Method getUserMethod() throws NoSuchMethodException {
        // The name is built and looked up only while method is null; if getDeclaredMethod throws,
        // the field stays null and the next call tries again.
        if (method == null) {
            short first = (short) (RandomSource2.nextInt() ^ 0x66c4);
            short second = (short) (RandomSource2.nextInt() ^ 0x6cac);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codes[count] = decoder.toChar(first + count + decoder.lookup(codePoint) + second);
                count++;
            }
            method = UserHandle.class.getDeclaredMethod(new String(codes, 0, count), Integer.TYPE);
            method.setAccessible(true);
        }
        return method;
    }

    public static UserHandle getUserHandle(int userId) {
        return UserHandles.getUserHandle(userId);
    }

    public static Constructor<UserHandle> getUserConstructor() throws NoSuchMethodException {
        // Cached after the first successful lookup; a NoSuchMethodException leaves the field null
        // for the next attempt.
        if (constructor == null) {
            constructor = UserHandle.class.getDeclaredConstructor(Integer.TYPE);
            constructor.setAccessible(true);
        }
        return constructor;
    }
}
