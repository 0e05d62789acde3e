/*
 * Answers SIM and device identity questions by reading the maximum subscription count, checking
 * for a GSM phone type, and collecting device identifiers either per slot or after a query on the
 * app's dialog controller. Every public method forwards a fixed selector and its arguments to
 * dispatch. dispatch switches on the selector modulo a value computed at run time and casts args
 * according to the chosen case. Several cases call back into the public methods, so one request
 * can pass through dispatch more than once. Class names, method names and a stored setting key are
 * decoded at run time and reached through reflection, and the static field decoded is filled once
 * when the class loads.
 */
package app.ui;

import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.weltatro.bus.application.BankIDApplication;
import com.weltatro.bus.storage.KeyValueStore;
import com.weltatro.cava.BisaPlatformInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SimSlotHelper {
    /**
     * Case 3 of dispatch compares the stored setting against the literal 168, which equals this
     * value.
     */
    public static final int MODE_PRIMARY = 168;
    public static final int MODE_SECONDARY = 169;
    public static final String decoded;

    static {
        int seed = Seeds.next();
        // The two constants fold into one fixed mask, so mixed is SeedGenerator2.next() XOR that
        // mask.
        int mixed = SeedGenerator2.next() ^ (0x340252b3 ^ 0xbb0bc52f);
        // (seed | C) & (~seed | ~C) is seed ^ C, so key is SeedProvider.next() ^ seed ^
        // 0x682c105f.
        short key = (short) (SeedProvider.next() ^ (seed | 0x682c105f) & (~seed | ~1747718239));
        int offsetSeed = SeedProvider.next();
        // This mix of ANDs and ORs equals mixed ^ offsetSeed.
        short offset = (short) (~mixed & offsetSeed | ~offsetSeed & mixed);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        // Decodes the obfuscated string one code point at a time
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int value = decoder.computeValue(codePoint);
            int base = key + index;
            // (base & value) + (base | value) equals base + value, and the carry loop below adds
            // offset bit by bit, so each output is value + key + index + offset.
            int sum = (base & value) + (base | value);
            int carry = offset;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            codePoints[index] = decoder.toChar(sum);
            index++;
        }
        decoded = new String(codePoints, 0, index);
    }

    /**
     * Each wrapper unboxes or casts dispatch's result; if its selector lands in the default case,
     * the null makes intValue or booleanValue throw NullPointerException.
     */
    public static int getNumSimSlots(Context context) throws Throwable {
        return ((Integer) dispatch(584588, context)).intValue();
    }

    public static boolean isGsmPhone(TelephonyManager telephonyManager) throws Throwable {
        return ((Boolean) dispatch(159438, telephonyManager)).booleanValue();
    }

    public static boolean hasSimCards(Context context) throws Throwable {
        return ((Boolean) dispatch(558017, context)).booleanValue();
    }

    public static String[] getDeviceIds(Context context, TelephonyManager telephonyManager) throws Throwable {
        return (String[]) dispatch(212583, context, telephonyManager);
    }

    public static String[] getDeviceIdsForSlot(Context context, int simSlot) throws Throwable {
        return (String[]) dispatch(239151, context, simSlot);
    }

    public static String[] tryGetDeviceIds(Context context, TelephonyManager telephonyManager) throws Throwable {
        return (String[]) dispatch(597878, context, telephonyManager);
    }

    // Selects the operation by the selector modulo a runtime-computed divisor
    public static Object dispatch(int arg4, Object... args) throws Throwable {
        // Java's remainder keeps the sign of the selector, so the positive selectors used here
        // give a non-negative case; if the divisor evaluates to zero, this throws
        // ArithmeticException.
        switch (arg4 % (0x866613cd ^ SlotStore.next())) {
            case 3: {
                // This case expects a Context and an Integer. It reads a stored setting and
                // obtains a TelephonyManager reflectively. For GSM phones it returns device
                // identifiers only when a dialog query accepts; otherwise it returns null.
                Context context = (Context) args[0];
                ((Integer) args[1]).intValue();
                short classKey = (short) (SeedSource.next() ^ 0xffffd35a);
                int[] classChars = new int["".length()];
                StringCursor classCursor = new StringCursor("");
                int classIndex = 0;
                while (classCursor.hasNext()) {
                    int codePoint = classCursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    int value = decoder.computeValue(codePoint);
                    short mask = StringCrypt.keys[classIndex % StringCrypt.keys.length];
                    // (k & k) + (k | k) is 2*classKey, and the next expression adds classIndex to
                    // it before the XOR with the rotating key entry.
                    int doubled = (classKey & classKey) + (classKey | classKey);
                    classChars[classIndex] = decoder.toChar((mask ^ (doubled & classIndex) + (doubled | classIndex)) + value);
                    classIndex++;
                }
                Class<?> cls = Class.forName(new String(classChars, 0, classIndex));
                Class<?>[] clsArr = new Class[0];
                Object[] objArr = new Object[0];
                int methodSeed = PcgRandom.next();
                // The method name is decoded with two keys, looked up with no parameters, and
                // invoked on context.
                Method method = cls.getMethod(CryptoUtils.decodeString("",
                        (short) ((methodSeed | 0xffffca7d) & (~methodSeed | ~-13699)),
                        (short) (PcgRandom.next() ^ 0xffffd106)), clsArr);
                Object invoke;
                try {
                    method.setAccessible(true);
                    invoke = method.invoke(context, objArr);
                } catch (InvocationTargetException e) {
                    // Unwrapping InvocationTargetException lets callers see the exception the
                    // reflected method itself threw.
                    throw e.getCause();
                }
                // The invoked method's result must be the app's own application class, or this
                // cast throws ClassCastException.
                BankIDApplication application = (BankIDApplication) (Context) invoke;
                KeyValueStore store = application.getSettingsStore();
                int keySeed = SeedGenerator2.next();
                // (~18437 & s | ~s & 0x4805) is s ^ 0x4805, since 18437 is 0x4805.
                int loadInt = store.loadInt(RuntimeChecks.decode("",
                        (short) (~18437 & keySeed | ~keySeed & 0x4805)));
                short serviceKey = (short) (SlotStore.next() ^ 0x1f2d);
                int stepSeed = SlotStore.next();
                short serviceStep = (short) ((stepSeed | 0x3538) & (~stepSeed | ~13624));
                int[] serviceChars = new int["".length()];
                StringCursor serviceCursor = new StringCursor("");
                int serviceIndex = 0;
                while (serviceCursor.hasNext()) {
                    int codePoint = serviceCursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    int value = decoder.computeValue(codePoint);
                    int sum = serviceIndex * serviceStep ^ serviceKey;
                    // This loop adds value to sum without using +, and the loop after it adds 1 to
                    // serviceIndex the same way.
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (sum & value) << 1;
                        sum = partial;
                    }
                    serviceChars[serviceIndex] = decoder.toChar(sum);
                    int increment = 1;
                    while (increment != 0) {
                        int partial = serviceIndex ^ increment;
                        increment = (serviceIndex & increment) << 1;
                        serviceIndex = partial;
                    }
                }
                String serviceName = new String(serviceChars, 0, serviceIndex);
                short managerKey = (short) (SeedSource.next() ^ 0xffffe56d);
                int offsetSeed = SeedSource.next();
                // ~-25046 equals 0x61d5, so the expression is ~(offsetSeed ^ 0x61d5).
                short managerOffset = (short) (~-25046 & offsetSeed | ~offsetSeed & ~0x61d5);
                int[] managerChars = new int["".length()];
                StringCursor managerCursor = new StringCursor("");
                int managerIndex = 0;
                while (managerCursor.hasNext()) {
                    int codePoint = managerCursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    int value = decoder.computeValue(codePoint);
                    int shift = managerKey;
                    int addend = managerIndex;
                    // The carry loop computes managerKey + managerIndex, so each character is
                    // value minus the key, its index and managerOffset.
                    while (addend != 0) {
                        int partial = shift ^ addend;
                        addend = (shift & addend) << 1;
                        shift = partial;
                    }
                    managerChars[managerIndex] = decoder.toChar(value - shift - managerOffset);
                    managerIndex++;
                }
                Class<?> cls2 = Class.forName(new String(managerChars, 0, managerIndex));
                Class<?>[] clsArr2 = new Class[1];
                int typeSeed = SlotStore.next();
                // The parameter type of the method looked up below is itself a decoded class name.
                clsArr2[0] = Class.forName(StringDecoder.decode("",
                        (short) (~23875 & typeSeed | ~typeSeed & 0x5d43)));
                Object[] objArr2 = {serviceName};
                int nameSeed = PcgRandom.next();
                short nameKey = (short) ((nameSeed | 0xffffde0e) & (~nameSeed | ~-8690));
                int[] nameChars = new int["".length()];
                StringCursor nameCursor = new StringCursor("");
                int nameIndex = 0;
                while (nameCursor.hasNext()) {
                    int codePoint = nameCursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    int value = decoder.computeValue(codePoint);
                    // shift starts at 2*nameKey and the loop adds nameKey again, so each character
                    // is value - (3*nameKey + nameIndex).
                    int shift = (nameKey & nameKey) + (nameKey | nameKey);
                    int addend = nameKey;
                    while (addend != 0) {
                        int partial = shift ^ addend;
                        addend = (shift & addend) << 1;
                        shift = partial;
                    }
                    nameChars[nameIndex] = decoder.toChar(value - (shift + nameIndex));
                    int increment = 1;
                    while (increment != 0) {
                        int partial = nameIndex ^ increment;
                        increment = (nameIndex & increment) << 1;
                        nameIndex = partial;
                    }
                }
                // The decoded method is found with one parameter of the decoded type and invoked
                // on context with serviceName; its result must be a TelephonyManager.
                Method method2 = cls2.getMethod(new String(nameChars, 0, nameIndex), clsArr2);
                Object service;
                try {
                    method2.setAccessible(true);
                    service = method2.invoke(context, objArr2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                TelephonyManager tM2 = (TelephonyManager) service;
                boolean isGsmPhone = isGsmPhone(tM2);
                String[] strArr = null;
                if (isGsmPhone) {
                    PermissionMode defaultMode = PermissionMode.DEFAULT;
                    // ALTERNATE is chosen only when BisaPlatformInfo.cachedBool is false and the
                    // stored setting is 168 or -1; every other combination keeps DEFAULT.
                    PermissionMode modeValue = !BisaPlatformInfo.cachedBool && (168 == loadInt || -1 == loadInt)
                            ? PermissionMode.ALTERNATE : defaultMode;
                    PackageQuery query = new PackageQuery2(7532, modeValue, PermissionSource.ALLOWED);
                    // The query is enqueued on the dialog controller, and the value from await()
                    // is checked by the same query. Identifiers are read only when it accepts, so
                    // non-GSM phones and refused queries return null.
                    if (query.accepts(application.getDialogController().enqueue(null, query).await())) {
                        strArr = getDeviceIds(context, tM2);
                    }
                }
                return strArr;
            }
            case 4: {
                // This case expects a Context and returns the maximum number of active
                // subscriptions, or 1 when no SubscriptionManager is available.
                SubscriptionManager from = SubscriptionManager.from((Context) args[0]);
                if (from != null) {
                    return Integer.valueOf(from.getActiveSubscriptionInfoCountMax());
                }
                return 1;
            }
            case 5: {
                // This case expects a Context. It decodes a service name and a class, calls a
                // one-argument method of that class on the context, and reports whether the
                // resulting TelephonyManager is GSM.
                Context context2 = (Context) args[0];
                short serviceKey = (short) (SlotStore.next() ^ 0x2641);
                short serviceStep = (short) (SlotStore.next() ^ 0x1089);
                int[] serviceChars = new int["".length()];
                StringCursor serviceCursor = new StringCursor("");
                int serviceIndex = 0;
                while (serviceCursor.hasNext()) {
                    int codePoint = serviceCursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    serviceChars[serviceIndex] = decoder.toChar(decoder.computeValue(codePoint) - (serviceIndex * serviceStep ^ serviceKey));
                    int increment = 1;
                    while (increment != 0) {
                        int partial = serviceIndex ^ increment;
                        increment = (serviceIndex & increment) << 1;
                        serviceIndex = partial;
                    }
                }
                String serviceName = new String(serviceChars, 0, serviceIndex);
                Class<?> cls3 = Class.forName(DigestHelper.decodeString("",
                        (short) (Seeds.next() ^ 0xffff8faf), (short) (Seeds.next() ^ 0xffffa7c3)));
                Class<?>[] clsArr4 = new Class[1];
                int typeSeed = SlotStore.next();
                clsArr4[0] = Class.forName(StringCrypt.decode("",
                        (short) (~16131 & typeSeed | ~typeSeed & 0x3f03)));
                Object[] objArr4 = {serviceName};
                int nameSeed = SeedSource.next();
                // As with managerOffset above, this is ~(nameSeed ^ 0x345a), since ~-13403 equals
                // 0x345a.
                short nameKey = (short) (~-13403 & nameSeed | ~nameSeed & ~0x345a);
                int[] nameChars = new int["".length()];
                StringCursor nameCursor = new StringCursor("");
                int nameIndex = 0;
                while (nameCursor.hasNext()) {
                    int codePoint = nameCursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    // (k | i) & (~k | ~i) is nameKey ^ nameIndex, which is then added to the code
                    // point's value.
                    nameChars[nameIndex] = decoder.toChar(((nameKey | nameIndex) & (~nameKey | ~nameIndex)) + decoder.computeValue(codePoint));
                    nameIndex++;
                }
                Method method3 = cls3.getMethod(new String(nameChars, 0, nameIndex), clsArr4);
                Object service;
                try {
                    method3.setAccessible(true);
                    service = method3.invoke(context2, objArr4);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return Boolean.valueOf(isGsmPhone((TelephonyManager) service));
            }
            case 6: {
                TelephonyManager telephonyManager = (TelephonyManager) args[0];
                // Phone type 1 is TelephonyManager.PHONE_TYPE_GSM; a null manager reports false
                // rather than throwing.
                return Boolean.valueOf(telephonyManager != null && 1 == telephonyManager.getPhoneType());
            }
            case 7: {
                Context context3 = (Context) args[0];
                TelephonyManager telephonyManager2 = (TelephonyManager) args[1];
                String[] strArr2 = null;
                // Any exception from tryGetDeviceIds is dropped so that the single-identifier
                // fallback can run.
                try {
                    strArr2 = tryGetDeviceIds(context3, telephonyManager2);
                } catch (Exception e6) {
                }
                if (strArr2 == null) {
                    try {
                        // Wraps the one identifier from getDeviceId() in a one-element array; if
                        // that also throws, strArr2 is still null and null is returned.
                        return new String[]{telephonyManager2.getDeviceId()};
                    } catch (Exception e7) {
                        return strArr2;
                    }
                } else {
                    return strArr2;
                }
            }
            case 8: {
                Context context4 = (Context) args[0];
                TelephonyManager telephonyManager3 = (TelephonyManager) args[1];
                // Allocates one entry per slot and fills slot i with getDeviceId(i); zero slots
                // give an empty array, and a negative count throws NegativeArraySizeException.
                int numSimSlots = getNumSimSlots(context4);
                String[] strArr3 = new String[numSimSlots];
                int i11 = 0;
                while (true) {
                    int i12 = i11 + 1;
                    // i12 is computed before the check, so the loop stops once i11 reaches
                    // numSimSlots and never writes past the array.
                    if (i11 >= numSimSlots) {
                        return strArr3;
                    }
                    strArr3[i11] = telephonyManager3.getDeviceId(i11);
                    i11 = i12;
                }
            }
            default:
                return null;
        }
    }
}
