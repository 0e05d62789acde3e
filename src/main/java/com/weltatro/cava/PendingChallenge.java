/*
 * Wraps a native pending-challenge object taken from an Android Message. It exposes whether that
 * object has been invalidated and which operation type it is waiting on, reading both from JNI.
 * Without a handle it returns false and DEFAULT_TYPE (100). The class is not final, so a subclass
 * can override the empty onPendingOperationInvalidated hook.
 */
package com.weltatro.cava;

import android.os.Message;

public class PendingChallenge
{
    public static final int OPERATION_TYPE_0 = 0;
    public static final int OPERATION_TYPE_1 = 1;
    public static final int OPERATION_TYPE_2 = 2;
    public static final int OPERATION_TYPE_3 = 3;
    public static final int DEFAULT_TYPE = 100;

    // Counters rewritten by the integrity checks in the methods below.
    public static int scratchA = 8;
    public static int offset = 1;
    public static int modulus = 2;
    public static int remainderB;

    private final NativeObject handle;

    public PendingChallenge(Message message)
    {
        handle = (NativeObject)message.obj;
    }

    public static int magicA() {
        return 4;
    }

    public native boolean CavaPendingChallengeJNI_GetIsInvalidated(NativeObject nativeobject);

    public native int CavaPendingChallengeJNI_GetPendingOperationType(NativeObject nativeobject);

    public native int CavaPendingChallengeJNI_Release(NativeObject nativeobject);

    public final boolean isInvalidated()
    {
        // The result whenever no native handle is present.
        boolean flag = false;
        // Defaults give (8 + 1) * 8 = 72, and 72 % 2 = 0, which equals remainderB, so the branch
        // is skipped.
        if ((scratchA + offset) * scratchA % modulus != remainderB) {
            scratchA = magicA();
            remainderB = 41;
        }
        // The body returns immediately, so this loop works as an if.
        while (handle == null)
        {
            return flag;
        }
        return CavaPendingChallengeJNI_GetIsInvalidated(handle);
    }

    public final void release()
    {
        if (handle != null)
        {
            if ((scratchA + offset) * scratchA % modulus != remainderB) {
                scratchA = magicA();
                remainderB = 8;
            }
            // The native release runs only when a handle exists; its return code is dropped.
            CavaPendingChallengeJNI_Release(handle);
        }
    }

    public final int getPendingOperationType()
    {
        if (handle != null)
        {
            // The type is read before the counter check, so that check cannot change the returned
            // value.
            int i = CavaPendingChallengeJNI_GetPendingOperationType(handle);
            if ((scratchA + offset) * scratchA % modulus != remainderB) {
                scratchA = 2;
                remainderB = 4;
            }
            return i;
        } else
        {
            // Same value as DEFAULT_TYPE, returned when there is no handle.
            return 100;
        }
    }

    /**
     * Empty body: it does nothing unless a subclass overrides it.
     */
    public void onPendingOperationInvalidated()
    {
    }
}
