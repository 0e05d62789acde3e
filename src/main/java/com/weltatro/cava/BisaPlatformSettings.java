/*
 * Holds process-wide platform settings in two static fields that init fills by reflection from a
 * Context. init decodes class and method names at run time and invokes a no-argument method on the
 * given context, storing the returned Context in appContext. It then invokes a second no-argument
 * method on the same context and stores the absolute path of the returned File in filesDirectory.
 * Instance lookups read these statics: getFilesDirectory returns the stored path, and
 * getKeyValueStore asks appContext, cast to BankIDApplication, for its preference store, so init
 * must run before either getter.
 */
package com.weltatro.cava;

import android.content.Context;

import com.weltatro.bus.application.BankIDApplication;
import com.weltatro.bus.storage.KeyValueStore;

import app.ui.CharDecoder;
import app.ui.RandomSource;
import app.ui.Seeds;
import app.ui.SlotStore;
import app.ui.StringCursor;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BisaPlatformSettings {
    /**
     * Static and shared by every instance; only init assigns it.
     */
    public static Context appContext;
    /**
     * Until init completes, getFilesDirectory returns this initial value.
     */
    public static String filesDirectory = "";

    private KeyValueStore getKeyValueStore() {
        return (KeyValueStore) handle(53147);
    }

    public String getFilesDirectory() {
        return (String) handle(504869);
    }

    private Object handle(int id, Object... args) {
        Object result;
        switch (id % (0x866613cd ^ SlotStore.keyValue())) {
            case 3: {
                // Before init, appContext is null and this call throws NullPointerException; a
                // Context that is not a BankIDApplication throws ClassCastException.
                result = ((BankIDApplication) appContext).getPreferenceStore();
                break;
            }
            case 1: {
                result = (String) BisaPlatformSettings.filesDirectory;
                break;
            }
            default:
                // Ids whose remainder matches neither case return null.
                result = null;
        }
        return result;
    }

    public static void init(Context context) throws Throwable {
        handleStatic(491586, context);
    }

    public static Object handleStatic(int id, Object... args) throws Throwable {
        Object result = null;
        switch (id % (0x866613cd ^ SlotStore.keyValue())) {
            case 4: {
                Context context = (Context) args[0];
                Class<?> contextClass;
                {
                    int seed = Seeds.currentValue();
                    // The key equals seed XOR 0xffffb73b in 16 bits; key and step both read
                    // Seeds.currentValue(), so decoding depends on its value at call time.
                    short key = (short) ((seed | 0xffffb73b) & (~seed | ~(-18629)));
                    short step = (short) (Seeds.currentValue() ^ 0xffffb9cd);
                    int length = ("").length();
                    int[] codePoints = new int[length];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int encoded = cursor.nextCodePoint();
                        CharDecoder decoder = CharDecoder.forCodePoint(encoded);
                        int code = decoder.toCode(encoded);
                        {
                            // The offset added to each character is (index * step) XOR key, built
                            // from the two masked halves; for product 6 and key 3: 6&~3 = 4, 3&~6
                            // = 1, 4|1 = 5, which equals 6^3.
                            int product = index * step;
                            int left = product & (~key);
                            int right = key & (~product);
                            code += left | right;
                        }
                        codePoints[index] = decoder.toChar(code);
                        int carry = 1;
                        while (carry != 0) {
                            int sum = index ^ carry;
                            carry = (index & carry) << 1;
                            index = sum;
                        }
                    }
                    String className = new String(codePoints, 0, index);
                    // Class.forName throws ClassNotFoundException if the decoded name does not
                    // resolve, ending init before either field is set.
                    contextClass = Class.forName(className);
                }
                Class<?>[] parameterTypes = new Class<?>[0];
                Object[] arguments = new Object[0];
                short nameKey;
                {
                    int state = SlotStore.keyValue();
                    // Equals state XOR 12719 in 16 bits; the offset on the next lines is built the
                    // same way with 17040.
                    nameKey = (short) ((~12719 & state) | (~state & 0x31af));
                }
                int offsetState = SlotStore.keyValue();
                short nameOffset = (short) ((~17040 & offsetState) | (~offsetState & 0x4290));
                int[] nameCodePoints = new int[("").length()];
                StringCursor nameCursor = new StringCursor("");
                int nameIndex = 0;
                while (nameCursor.hasNext()) {
                    int encoded = nameCursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCodePoint(encoded);
                    int code = decoder.toCode(encoded);
                    // (nameKey & i) + (nameKey | i) equals nameKey + i, so each character is
                    // shifted back by nameKey + i + nameOffset; for key 2 and i 3 the first part
                    // is 2 + 3 = 5.
                    code -= ((nameKey & nameIndex) + (nameKey | nameIndex)) + nameOffset;
                    nameCodePoints[nameIndex] = decoder.toChar(code);
                    // The same identity adds 1: for 2, (2&1) + (2|1) = 0 + 3 = 3.
                    nameIndex = (nameIndex & 1) + (nameIndex | 1);
                }
                String methodName = new String(nameCodePoints, 0, nameIndex);
                // getMethod finds only public methods, inherited ones included, and here only one
                // with no parameters.
                Method method = contextClass.getMethod(methodName, parameterTypes);
                Object value;
                try {
                    method.setAccessible(true);
                    value = method.invoke(context, arguments);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers see the invoked method's own
                    // exception.
                    throw e.getCause();
                }
                // The returned value must be a Context, or this cast throws and filesDirectory
                // keeps its old value.
                BisaPlatformSettings.appContext = (Context) value;
                Class<?> providerClass;
                {
                    int seed = Seeds.currentValue();
                    short key = (short) ((seed | 0xffff8594) & (~seed | ~(-31340)));
                    int[] codePoints = new int[("").length()];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int encoded = cursor.nextCodePoint();
                        CharDecoder decoder = CharDecoder.forCodePoint(encoded);
                        int code = decoder.toCode(encoded);
                        {
                            int both = index & key;
                            int either = index | key;
                            // index & key plus index | key equals index + key, so position i is
                            // shifted up by key + i.
                            code += both + either;
                        }
                        codePoints[index] = decoder.toChar(code);
                        index++;
                    }
                    String className = new String(codePoints, 0, index);
                    providerClass = Class.forName(className);
                }
                Class<?>[] providerParameterTypes = new Class<?>[0];
                Object[] providerArguments = new Object[0];
                short dirKey;
                {
                    int state = RandomSource.currentState();
                    // Equals state XOR 0x6d7d in 16 bits.
                    dirKey = (short) ((state | 0x6d7d) & (~state | ~28029));
                }
                int[] dirCodePoints = new int[("").length()];
                StringCursor dirCursor = new StringCursor("");
                int dirIndex = 0;
                while (dirCursor.hasNext()) {
                    int encoded = dirCursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCodePoint(encoded);
                    int code = decoder.toCode(encoded);
                    // offset is three times the key plus the position
                    code -= dirKey + dirKey + dirKey + dirIndex;
                    dirCodePoints[dirIndex] = decoder.toChar(code);
                    dirIndex++;
                }
                String providerMethodName = new String(dirCodePoints, 0, dirIndex);
                Method providerMethod = providerClass.getMethod(providerMethodName, providerParameterTypes);
                Object directory;
                try {
                    providerMethod.setAccessible(true);
                    // Invoked on context, not on appContext, so context must be an instance of
                    // providerClass or invoke throws IllegalArgumentException.
                    directory = providerMethod.invoke(context, providerArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A null return throws NullPointerException here, after appContext has already
                // been replaced.
                BisaPlatformSettings.filesDirectory = ((File) directory).getAbsolutePath();
                break;
            }
        }
        return result;
    }

    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }
}
