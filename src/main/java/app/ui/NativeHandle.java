/*
 * Wraps a NativeObject and exposes typed Java methods that all funnel through one private
 * dispatcher, invoke, which picks a native call from the remainder of an opcode. Object results
 * from the native side are wrapped in a FaceStepUpSession or a new NativeHandle, and a null result
 * stays null. The handle id is fetched once in the constructor. close runs through the same
 * dispatcher as every other wrapper.
 */
package app.ui;

import com.weltatro.cava.NativeObject;

import java.io.Closeable;

public class NativeHandle implements Closeable {
    /**
     * Passed to every native call. Only the capacity and size cases check it for null; the other
     * cases hand it to native code as it is.
     */
    public final NativeObject nativeObject;
    public final int handleId;

    public NativeHandle(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        // Read once here. Because the field is final, getState returns this snapshot and does not
        // query the native side again.
        handleId = readHandleId(nativeObject);
    }

    public native int readHandleId(NativeObject nativeObject);

    /** The native handle's id; 0 when the library holds nothing for it. */
    public int getState() {
        return handleId;
    }

    /**
     * Each wrapper passes a fixed opcode and casts whatever invoke returns. An unmatched remainder
     * yields null, which the String and session wrappers return as is.
     */
    public FaceStepUpSession openSession(int flags, boolean strict, boolean force) {
        return (FaceStepUpSession) invoke(0x52b78, flags, strict, force);
    }

    public FaceStepUpSession openNamed(String name) {
        return (FaceStepUpSession) invoke(0x1a04, name);
    }

    public FaceStepUpSession getSession(int index) {
        return (FaceStepUpSession) invoke(0x9874a, index);
    }

    /**
     * The boolean and int wrappers unbox the result. If invoke returns null, the unboxing throws
     * NullPointerException.
     */
    public boolean checkFlags(int mask, boolean required, boolean fallback) {
        return (boolean) invoke(0x78053, mask, required, fallback);
    }

    public String label(int index) {
        return (String) invoke(0x2a2c1, index);
    }

    public String text(int index) {
        return (String) invoke(0x61506, index);
    }

    public String describe(int index) {
        return (String) invoke(0x5e11c, index);
    }

    public int getLimit() {
        return (int) invoke(0x45be8);
    }

    public int getSize() {
        return (int) invoke(0x2d6ac);
    }

    public int getCount() {
        return (int) invoke(0x10394);
    }

    public void clear() {
        invoke(0x441f8);
    }

    public void reset() {
        invoke(0x3725f);
    }

    public NativeHandle getHandle() {
        return (NativeHandle) invoke(0x4dda4);
    }

    /**
     * Exposes the dispatcher for any opcode. The arguments must match the types and count that the
     * selected case casts, or a ClassCastException or ArrayIndexOutOfBoundsException follows.
     */
    public Object dispatch(int opcode, Object... args) {
        return invoke(opcode, args);
    }

    public native Object objectAt(NativeObject nativeObject, int index);

    public native String valueAt(NativeObject nativeObject, int index);

    public native boolean isEnabledAt(NativeObject nativeObject, int index, boolean required, boolean fallback);

    public native String nameAt(NativeObject nativeObject, int index);

    public native String nameOf(NativeObject nativeObject, int index);

    public native int capacityOf(NativeObject nativeObject);

    public native int sizeOf(NativeObject nativeObject);

    public native int lengthOf(NativeObject nativeObject);

    public native Object resolve(NativeObject self, int flags, boolean strict, boolean allowDefault);

    public native Object lookup(NativeObject self, String name);

    public native Object peek(NativeObject self);

    @Override
    public void close() {
        // Closing goes through the dispatcher as well. The release call is reached only through
        // case 26.
        invoke(0x1baf8);
    }

    public native void release(NativeObject self);

    private Object invoke(int opcode, Object... args) {
        // The divisor is recomputed on every call from SlotStore.nextValue(), so which case an
        // opcode reaches depends on that value. Java's % keeps the sign of the opcode, so a
        // negative remainder matches no case.
        switch (opcode % (0x866613cd ^ SlotStore.nextValue())) {
            case 14: {
                int index = (int) args[0];
                return valueAt(nativeObject, index);
            }
            case 15: {
                int flags = (int) args[0];
                boolean strict = (boolean) args[1];
                boolean force = (boolean) args[2];
                NativeObject result = (NativeObject) resolve(nativeObject, flags, strict, force);
                // A null native result gives null, not an empty session. The same rule holds in
                // the other wrapping cases.
                return result != null ? new FaceStepUpSession(result) : null;
            }
            case 16: {
                int index = (int) args[0];
                NativeObject result = (NativeObject) objectAt(nativeObject, index);
                return result != null ? new FaceStepUpSession(result) : null;
            }
            case 17: {
                String name = (String) args[0];
                NativeObject result = (NativeObject) lookup(nativeObject, name);
                return result != null ? new FaceStepUpSession(result) : null;
            }
            case 18: {
                int index = (int) args[0];
                return nameOf(nativeObject, index);
            }
            case 19: {
                int index = (int) args[0];
                return nameAt(nativeObject, index);
            }
            case 20: {
                NativeObject result = (NativeObject) peek(nativeObject);
                // Wrapping in a new NativeHandle runs its constructor, which calls readHandleId on
                // the peeked object.
                return result != null ? new NativeHandle(result) : null;
            }
            case 21: {
                int index = (int) args[0];
                boolean required = (boolean) args[1];
                boolean allow = (boolean) args[2];
                return isEnabledAt(nativeObject, index, required, allow);
            }
            case 22:
                return handleId;
            case 23:
                // Gives 0 instead of calling native code when nativeObject is null.
                return nativeObject != null ? capacityOf(nativeObject) : 0;
            case 24:
                return nativeObject != null ? sizeOf(nativeObject) : 0;
            case 25: {
                // The returned length is discarded, so this case, like 26 and 469, ends with null.
                lengthOf(nativeObject);
                break;
            }
            case 26: {
                release(nativeObject);
                break;
            }
            case 469:
                reset();
                break;
        }
        return null;
    }
}
