/*
 * Registers one listener for the linear-acceleration and gyroscope sensors and holds thirteen
 * Vector3Accumulator fields, each selected by a SampleKind. The constructor loads a Resources
 * object through reflection to derive a pixel-to-millimetre scale. Instance operations go through
 * dispatchLocked and the static field accessors through dispatchStatic, and both pick their case
 * by reducing an id with a runtime key. A ReentrantLock guards the accumulators, and getValue
 * returns a field only while the calling thread holds it. Callers therefore bracket reads with
 * acquireLock and releaseLock, as both collect methods do, and registration flags stop the
 * listener from being registered twice.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.TypedValue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class SensorTracker {
    /**
     * The target of the reflective calls in the constructor and in the register and unregister
     * operations.
     */
    public Context context;

    /**
     * Guards the accumulators. Because it is reentrant, an operation that holds it can call
     * another operation that takes it again on the same thread.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public Vector3Accumulator valueA;
    public Vector3Accumulator valueB;
    public Vector3Accumulator valueC, valueD, valueE, valueF, valueG;
    public Vector3Accumulator valueH, valueI;
    public Vector3Accumulator valueK, valueL, valueM;
    public Vector3Accumulator valueN;

    /**
     * Millimetres per pixel, set once in the constructor and applied to the E and F samples when
     * they are collected.
     */
    public float scale = 0.0f;

    /**
     * Starts at SENSOR_DELAY_UI and is read and written through the static accessors.
     */
    public int modeA = SensorManager.SENSOR_DELAY_UI;
    public int modeB = SensorManager.SENSOR_DELAY_UI;

    /**
     * Each flag holds the boolean that registerListener returns, so a failed registration leaves
     * it false and the next register operation tries again.
     */
    public boolean accelRegistered = false;
    public boolean gyroRegistered = false;

    public SensorTracker(Context context) throws Throwable {
        this.context = context;
        // rebuild the class name code point by code point
        int seed = SlotStore.nextInt();
        // Equivalent to seed XOR 4332 cut to 16 bits, so the key depends on the value SlotStore
        // returns at runtime.
        short key = (short) (~4332 & seed | ~seed & 0x10ec);
        int[] classCodes = new int["".length()];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        // Each code point is mapped to a value by its codec, reduced by a shift that depends on
        // its index, and mapped back to a code point.
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // The sum equals three times the key, and the loop below adds the index using XOR and
            // carries. For key 2 at index 1 the shift is 6 + 1 = 7.
            int shift = (key & key) + (key | key) + key;
            int offset = classLength;
            while (offset != 0) {
                int sum = shift ^ offset;
                offset = (shift & offset) << 1;
                shift = sum;
            }
            classCodes[classLength] = codec.fromValue(value - shift);
            // Adds one to classLength by carry propagation, which is the same as classLength++.
            int carry = 1;
            while (carry != 0) {
                int sum = classLength ^ carry;
                carry = (classLength & carry) << 1;
                classLength = sum;
            }
        }
        // Fails with ClassNotFoundException if the rebuilt name matches no class; the constructor
        // declares Throwable, so the exception reaches the caller.
        Class<?> clazz = Class.forName(new String(classCodes, 0, classLength));
        Class<?>[] parameterTypes = new Class<?>[0];
        Object[] arguments = new Object[0];
        // rebuild the method name code point by code point
        int seedA = SeededRandom.nextInt();
        // Equivalent to seedA XOR -25739 cut to 16 bits; the step below is likewise seedB XOR
        // -22492.
        short mask = (short) ((seedA | 0xffff9b75) & (~seedA | ~-25739));
        int seedB = SeededRandom.nextInt();
        short step = (short) (~-22492 & seedB | ~seedB & ~0x57db);
        int[] methodCodes = new int["".length()];
        CodePointReader methodReader = new CodePointReader("");
        int methodLength = 0;
        while (methodReader.hasNext()) {
            int codePoint = methodReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int product = methodLength * step;
            // The amount subtracted is (index times step) XOR mask. For index 2, step 3 and mask 1
            // it is 6 XOR 1 = 7.
            methodCodes[methodLength] = codec.fromValue(value - ((product | mask) & (~product | ~mask)));
            methodLength++;
        }
        // The method is looked up with no parameters and invoked on the context with no arguments.
        // Its result is cast to Resources, so any other return type fails with ClassCastException.
        Method method = clazz.getMethod(new String(methodCodes, 0, methodLength), parameterTypes);
        Object invoke;
        try {
            method.setAccessible(true);
            invoke = method.invoke(context, arguments);
        } catch (InvocationTargetException ite) {
            // Rethrows the exception that the invoked method threw, so callers see the original
            // cause rather than the reflection wrapper.
            throw ite.getCause();
        }
        Resources res = (Resources) invoke;
        // applyDimension gives the number of pixels in one millimetre on this display, so its
        // inverse converts pixels to millimetres. At 16 px per mm the scale is 0.0625.
        this.scale = 1.0f / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1.0f, res.getDisplayMetrics());

        // The A and B kinds use the four-argument constructor and the others a five-argument form.
        // Each kind has its own accumulator so that a reset can target one mode's set.
        this.valueA = new Vector3Accumulator(SampleKind.KIND_A1, 0.0f, 0.0f, 0.0f);
        this.valueB = new Vector3Accumulator(SampleKind.KIND_A2, 0.0f, 0.0f, 0.0f);
        this.valueC = new Vector3Accumulator(SampleKind.KIND_C1, 0.0f, 0.0f, 0, 0);
        this.valueD = new Vector3Accumulator(SampleKind.KIND_C2, 0.0f, 0.0f, 0, 0);
        this.valueE = new Vector3Accumulator(SampleKind.KIND_C3, 0.0f, 0.0f, 0, 0);
        this.valueF = new Vector3Accumulator(SampleKind.KIND_D1, 0.0f, 0.0f, 0, 0);
        this.valueG = new Vector3Accumulator(SampleKind.KIND_D2, 0.0f, 0.0f, 0, 0);
        this.valueH = new Vector3Accumulator(SampleKind.KIND_B1, 0.0f, 0.0f, 0.0f);
        this.valueI = new Vector3Accumulator(SampleKind.KIND_B2, 0.0f, 0.0f, 0.0f);
        this.valueK = new Vector3Accumulator(SampleKind.KIND_E1, 0.0f, 0.0f, 0, 0);
        this.valueM = new Vector3Accumulator(SampleKind.KIND_E3, 0.0f, 0.0f, 0, 0);
        this.valueL = new Vector3Accumulator(SampleKind.KIND_E2, 0.0f, 0.0f, 0, 0);
        this.valueN = new Vector3Accumulator(SampleKind.KIND_F1, 0.0f, 0.0f, 0, 0);
    }

    /**
     * Field initializers run before the constructor body, so when the listener is created the
     * accumulators are still null.
     */
    public final SensorEventListener listener = new SensorListener(this);

    /**
     * Each wrapper passes a fixed id to dispatchLocked, which decides which operation runs.
     */
    public void applyMode(SensorMode mode) { dispatchLocked(239154, mode); }

    public void update() { dispatchLocked(172723); }

    public void acquireLock() { dispatchLocked(511515); }

    public void releaseLock() { dispatchLocked(298942); }

    /**
     * Returns five entries every time, plus the A1 and B1 entries when those accumulators hold
     * samples.
     */
    public ArrayList<Vector3Accumulator> collectSamples() {
        ArrayList<Vector3Accumulator> result = new ArrayList<>();

        // getValue returns null unless this thread holds the lock, so every read below must stay
        // between acquireLock and the release in finally.
        acquireLock();
        try {
            result.add(new Vector3Accumulator(getValue(SampleKind.KIND_C1)));
            result.add(getValue(SampleKind.KIND_C2).copy());
            result.add(getValue(SampleKind.KIND_D1).copy());
            // E1 and E2 are multiplied by the millimetre-per-pixel scale; the other kinds are
            // returned without scaling.
            result.add(getValue(SampleKind.KIND_E1).copy().scaledBy(this.scale));
            result.add(getValue(SampleKind.KIND_E2).copy().scaledBy(this.scale));

            // A1 and B1 are optional: a null accumulator, or one with a zero count, is left out
            // rather than added as an empty entry.
            Vector3Accumulator a1 = getValue(SampleKind.KIND_A1);
            if (a1 != null && a1.count() > 0) {
                result.add(a1.copy());
            }
            Vector3Accumulator b1 = getValue(SampleKind.KIND_B1);
            if (b1 != null && b1.count() > 0) {
                result.add(b1.copy());
            }
        } finally {
            // Releasing in finally keeps the lock balanced even if a read throws; an unreleased
            // lock would block other threads' collection.
            releaseLock();
        }
        return result;
    }

    /**
     * Mirrors collectSamples for the second mode's kinds (C3, D2, E3, F1, A2 and B2) and shares C1
     * with it.
     */
    public ArrayList<Vector3Accumulator> collectDynamicSamples() {
        ArrayList<Vector3Accumulator> result = new ArrayList<>();

        acquireLock();
        try {
            result.add(new Vector3Accumulator(getValue(SampleKind.KIND_C1)));
            result.add(getValue(SampleKind.KIND_C3).copy());
            result.add(getValue(SampleKind.KIND_D2).copy());
            // E3 and F1 get the same millimetre scaling as E1 and E2.
            result.add(getValue(SampleKind.KIND_E3).copy().scaledBy(this.scale));
            result.add(getValue(SampleKind.KIND_F1).copy().scaledBy(this.scale));

            Vector3Accumulator a2 = getValue(SampleKind.KIND_A2);
            if (a2 != null && a2.count() > 0) {
                result.add(a2.copy());
            }
            Vector3Accumulator b2 = getValue(SampleKind.KIND_B2);
            if (b2 != null && b2.count() > 0) {
                result.add(b2.copy());
            }
        } finally {
            releaseLock();
        }
        return result;
    }

    public void dispose() { dispatchLocked(411874); }

    // Operation ids are reduced by a runtime key to select the field access.
    public static Object dispatchStatic(int id, Object... args) {
        // An id that matches no case leaves the result null; cases 16 and 17 write a mode field
        // and also return null.
        Object result = null;
        // The divisor is a constant XOR a runtime value, so which case an id reaches depends on
        // what SlotStore returns when the call runs.
        switch (id % (0x866613cd ^ SlotStore.nextInt())) {
            case 10:
                result = ((SensorTracker) (args[0])).modeA;
                break;
            case 11:
                result = ((SensorTracker) (args[0])).modeB;
                break;
            case 12:
                result = ((SensorTracker) (args[0])).valueA;
                break;
            case 13:
                result = ((SensorTracker) (args[0])).valueB;
                break;
            case 14:
                result = ((SensorTracker) (args[0])).valueH;
                break;
            case 15:
                result = ((SensorTracker) (args[0])).valueI;
                break;
            // Expects args[1] to be an Integer, which is unboxed into the int field.
            case 16:
                ((SensorTracker) (args[0])).modeA = (Integer) (args[1]);
                break;
            case 17:
                ((SensorTracker) (args[0])).modeB = (Integer) (args[1]);
                break;
        }
        return result;
    }

    // Operation ids are reduced by a runtime key to select the operation.
    private Object dispatchLocked(int id, Object... args) {
        try {
            // The result stays null in every case except the lookup, because the other cases act
            // only by side effect.
            Object result = null;
            switch (id % (0x866613cd ^ SlotStore.nextInt())) {
                case 3:
                    SampleKind kind = (SampleKind) (args[0]);
                    // A lookup made without holding the lock returns null rather than an
                    // accumulator, which forces callers to hold the lock for every read.
                    if (this.lock.isHeldByCurrentThread()) {
                        switch (kind) {
                            case KIND_A1:
                                result = this.valueA;
                                break;
                            case KIND_A2:
                                result = this.valueB;
                                break;
                            case KIND_B1:
                                result = this.valueH;
                                break;
                            case KIND_B2:
                                result = this.valueI;
                                break;
                            case KIND_C1:
                                result = this.valueC;
                                break;
                            case KIND_C2:
                                result = this.valueD;
                                break;
                            case KIND_C3:
                                result = this.valueE;
                                break;
                            case KIND_D1:
                                result = this.valueF;
                                break;
                            case KIND_D2:
                                result = this.valueG;
                                break;
                            case KIND_E1:
                                result = this.valueK;
                                break;
                            case KIND_E2:
                                result = this.valueL;
                                break;
                            case KIND_E3:
                                result = this.valueM;
                                break;
                            case KIND_F1:
                                result = this.valueN;
                                break;
                        }
                    }
                    break;
                case 4:
                    // Locks without a matching unlock inside this call. Case 7 releases it, so
                    // each acquire must be paired with one release.
                    this.lock.lock();
                    break;
                case 5:
                    // Taking the lock here serializes registration with reads, resets and
                    // unregistration.
                    acquireLock();
                    try {
                        {
                            Context ctx = this.context;
                            SensorManager manager;
                            int seedA = SeedGenerator.nextInt();
                            int seedB = SeedGenerator.nextInt();
                            // The decoded string becomes the single argument of a method found by
                            // reflection on the context, and the result is cast to SensorManager.
                            String argument = DigestHelper.decodeText("", (short) (~-6819 & seedA | ~seedA & ~0x1aa2), (short) ((seedB | 0xffff83cd) & (~seedB | ~-31795)));
                            int seedC = Seeds.nextInt();
                            String className = StringCrypt.decodeSimple("", (short) (~-5934 & seedC | ~seedC & ~0x172d));
                            Class<?> clazz = Class.forName(className);
                            Class<?>[] parameterTypes = new Class<?>[1];
                            // rebuild the parameter type name code point by code point
                            short key = (short) (SeededRandom.nextInt() ^ 0xffffa9f7);
                            int[] typeCodes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int typeLength = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.toValue(codePoint);
                                int mixed = ~typeLength & key | ~key & typeLength;
                                typeCodes[typeLength] = codec.fromValue((mixed & value) + (mixed | value));
                                typeLength = (typeLength & 1) + (typeLength | 1);
                            }
                            String typeName = new String(typeCodes, 0, typeLength);
                            parameterTypes[0] = Class.forName(typeName);
                            Object[] arguments = new Object[]{argument};
                            int seedD = SeedGenerator.nextInt();
                            String methodName = TextDecoder.decode("", (short) ((seedD | 0xffffc757) & (~seedD | ~-14505)));
                            Method method = clazz.getMethod(methodName, parameterTypes);
                            Object invokeResult;
                            try {
                                method.setAccessible(true);
                                invokeResult = method.invoke(ctx, arguments);
                            } catch (InvocationTargetException ite) {
                                throw ite.getCause();
                            }
                            // A null manager skips registration entirely and leaves both flags
                            // unchanged.
                            manager = (SensorManager) (invokeResult);
                            if (manager != null) {
                                // Checking the flag first keeps the listener from being registered
                                // twice for the same sensor; both sensors use SENSOR_DELAY_GAME.
                                if (!this.accelRegistered) {
                                    this.accelRegistered = manager.registerListener(
                                            this.listener, manager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), SensorManager.SENSOR_DELAY_GAME);
                                }
                                if (!this.gyroRegistered) {
                                    this.gyroRegistered = manager.registerListener(
                                            this.listener, manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
                                }
                            }
                        }
                    } finally {
                        releaseLock();
                    }
                    break;
                case 6:
                    // The mode chooses which accumulator set is reset, and KIND_BOTH runs both
                    // blocks.
                    SensorMode mode = (SensorMode) (args[0]);
                    acquireLock();
                    try {
                        if (mode == SensorMode.KIND_ONE || mode == SensorMode.KIND_BOTH) {
                            this.valueA.reset();
                            this.valueH.reset();
                            this.valueD.reset();
                            this.valueF.reset();
                            this.valueK.reset();
                            this.valueL.reset();
                            // C is reset in both blocks because both collections share it, so
                            // KIND_BOTH resets it twice.
                            this.valueC.reset();
                        }
                        if (mode == SensorMode.KIND_TWO || mode == SensorMode.KIND_BOTH) {
                            this.valueB.reset();
                            this.valueI.reset();
                            this.valueE.reset();
                            this.valueG.reset();
                            this.valueM.reset();
                            this.valueN.reset();
                            this.valueC.reset();
                        }
                    } finally {
                        releaseLock();
                    }
                    break;
                case 7:
                    // Throws IllegalMonitorStateException if the current thread does not hold the
                    // lock, and the catch below passes it on unchanged.
                    this.lock.unlock();
                    break;
                case 8:
                    acquireLock();
                    try {
                        {
                            Context ctx = this.context;
                            SensorManager manager;
                            // rebuild the argument code point by code point
                            short shift = (short) (SaltSource.nextInt() ^ 0x7a45);
                            int seedA = SaltSource.nextInt();
                            short offset = (short) (~19780 & seedA | ~seedA & 0x4d44);
                            int[] argumentCodes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int argumentLength = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                // The new value is the code point's value plus the shift plus the
                                // index, minus the offset, because (shift & i) + (shift | i)
                                // equals shift + i. With shift 4, offset 1 and index 2 the value
                                // rises by 5.
                                argumentCodes[argumentLength] = codec.fromValue((shift & argumentLength) + (shift | argumentLength) + codec.toValue(codePoint) - offset);
                                int carry = 1;
                                while (carry != 0) {
                                    int sum = argumentLength ^ carry;
                                    carry = (argumentLength & carry) << 1;
                                    argumentLength = sum;
                                }
                            }
                            String argument = new String(argumentCodes, 0, argumentLength);
                            short keyA = (short) (SlotStore.nextInt() ^ 0x2632);
                            int seedB = SlotStore.nextInt();
                            // The class name, the parameter type name and the method name are each
                            // decoded with runtime keys before the reflective lookup, as in the
                            // register case.
                            String className = DecodeHelperZip.decryptPair("", keyA, (short) (~18391 & seedB | ~seedB & 0x47d7));
                            Class<?> clazz = Class.forName(className);
                            Class<?>[] parameterTypes = new Class<?>[1];
                            String typeName = StringCrypt.decodeMasked("", (short) (SeedGenerator.nextInt() ^ 0xffff8384));
                            parameterTypes[0] = Class.forName(typeName);
                            Object[] arguments = new Object[]{argument};
                            int seedC = MaskSource.nextInt();
                            String methodName = NameDecoder.decode("", (short) ((seedC | 0x1609) & (~seedC | ~5641)));
                            Method method = clazz.getMethod(methodName, parameterTypes);
                            Object invokeResult;
                            try {
                                method.setAccessible(true);
                                invokeResult = method.invoke(ctx, arguments);
                            } catch (InvocationTargetException ite) {
                                throw ite.getCause();
                            }
                            manager = (SensorManager) (invokeResult);
                            if (manager != null) {
                                // Unregistering removes the listener from all its sensors at once,
                                // so both flags are cleared together and a later register
                                // operation registers both sensors again.
                                manager.unregisterListener(this.listener);
                                this.accelRegistered = false;
                                this.gyroRegistered = false;
                            }
                        }
                    } finally {
                        releaseLock();
                    }
                    break;
            }
            return result;
        } catch (Throwable t) {
            // Checked exceptions from reflection, including causes taken out of
            // InvocationTargetException, leave this method unchanged without being declared.
            throw rethrow(t);
        }
    }

    /**
     * Exposes the dispatcher directly, and the id is reduced the same way as in the named
     * wrappers.
     */
    public Object dispatch(int id, Object... args) { return dispatchLocked(id, args); }

    /**
     * Returns null when the calling thread does not hold the lock.
     */
    public Vector3Accumulator getValue(SampleKind kind) { return (Vector3Accumulator) (dispatchLocked(192650, kind)); }

    /**
     * Each static accessor passes a fixed id and the tracker to dispatchStatic and casts the
     * result back.
     */
    public static Vector3Accumulator getValueI(SensorTracker owner) { return (Vector3Accumulator) (dispatchStatic(577954, owner)); }

    public static void setModeA(SensorTracker owner, int mode) { dispatchStatic(212593, owner, mode); }

    public static Vector3Accumulator getValueJ(SensorTracker owner) { return (Vector3Accumulator) (dispatchStatic(53156, owner)); }

    public static void setModeB(SensorTracker owner, int mode) { dispatchStatic(604529, owner, mode); }

    public static int getModeB(SensorTracker owner) { return (Integer) (dispatchStatic(524807, owner)); }

    public static Vector3Accumulator getValueA(SensorTracker owner) { return (Vector3Accumulator) (dispatchStatic(252448, owner)); }

    public static Vector3Accumulator getValueB(SensorTracker owner) { return (Vector3Accumulator) (dispatchStatic(13301, owner)); }

    public static int getModeA(SensorTracker owner) { return (Integer) (dispatchStatic(13297, owner)); }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept throwing any Throwable. At runtime the
        // throwable is rethrown as it is, and the declared RuntimeException is never produced.
        throw (T) thrown;
    }
}
