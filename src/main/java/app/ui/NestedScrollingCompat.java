/*
 * Passes nested-scrolling events from a scrolling child to its ViewParent, using the richest
 * interface the parent implements. Most entry points first check for TypedScrollParent (scroll
 * dispatch checks ConsumingScrollParent first), which accept a type argument. Otherwise they call
 * NestedScrollHelper, but only for type 0, and they catch AbstractMethodError from parents that
 * lack the method. Overloads without a type argument pass 0. scratchOffsets hands out one shared
 * static array, so its contents are valid only until the next call.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.ReplaceWith;

import java.util.Objects;

public final class NestedScrollingCompat {
    public static int[] scratch;
    public static final String TAG;

    static {
        // Derives a base from SeedGenerator2.value() and a mask, then builds TAG one character at
        // a time.
        int mask = 0x24fc6298 ^ 0x23fa3f78;
        short base = (short) (SeedGenerator2.value() ^ (~117841073 & mask | ~mask & 0x7061cb1));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            int value = codec.decode(ch);
            // bitwise addition of base, position and character value
            int sum = (base & base) + (base | base);
            // sum starts at 2*base, because x&x plus x|x is x+x. The loops below add base again,
            // then count, then the character, so each output is 3*base + count + value; for
            // example, base 2, count 1 and value 10 give 4, 6, 7, 17.
            int baseCarry = base;
            // Each loop is carry-propagating addition: XOR adds without carry, and AND shifted
            // left is the carry. It stops once the carry is zero, which also happens for negative
            // inputs because the carry shifts out.
            while (baseCarry != 0) {
                int partial = sum ^ baseCarry;
                baseCarry = (sum & baseCarry) << 1;
                sum = partial;
            }
            int countCarry = count;
            while (countCarry != 0) {
                int partial = sum ^ countCarry;
                countCarry = (sum & countCarry) << 1;
                sum = partial;
            }
            while (value != 0) {
                int partial = sum ^ value;
                value = (sum & value) << 1;
                sum = partial;
            }
            chars[count] = codec.encode(sum);
            // Same trick to increment: (c&1)+(c|1) equals c+1. For example, 4 gives 0+5=5 and 3
            // gives 1+3=4.
            count = (count & 1) + (count | 1);
        }
        TAG = new String(chars, 0, count);
    }

    /**
     * Passes type 0, the only type the helper fallback handles.
     */
    public static boolean startNestedScroll(ViewParent viewParent, View view, View view2, int i) {
        return startNestedScrollCompat(viewParent, view, view2, i, 0);
    }

    public static boolean startNestedScrollCompat(ViewParent viewParent, View view, View view2, int i, int i2) {
        // Typed parents receive every type. Other parents are notified only for type 0; any other
        // type returns false without contacting them.
        if (viewParent instanceof TypedScrollParent) {
            return ((TypedScrollParent) viewParent).onStartNestedScroll(view, view2, i, i2);
        }
        if (i2 == 0) {
            // If the parent's class has no implementation of the called method, an
            // AbstractMethodError is thrown; it is reported as a refusal (false) rather than
            // crashing.
            try {
                return NestedScrollHelper.notifyStartScroll(viewParent, view, view2, i);
            } catch (AbstractMethodError unused) {
                Objects.toString(viewParent);
                return false;
            }
        }
        return false;
    }

    public static void dispatchNestedScroll(ViewParent viewParent, View view, int i, int i2, int i3, int i4) {
        // Fetches freshly zeroed offsets and then drops them, so the caller never sees consumed
        // distances.
        dispatchNestedScrollInternal(viewParent, view, i, i2, i3, i4, 0, scratchOffsets());
    }

    public static void dispatchNestedScrollWithType(ViewParent viewParent, View view, int i, int i2, int i3, int i4, int i5) {
        dispatchNestedScrollInternal(viewParent, view, i, i2, i3, i4, i5, scratchOffsets());
    }

    /**
     * There is no typed path here: every parent goes through the helper, and AbstractMethodError
     * is reported as not consumed.
     */
    public static boolean dispatchNestedFling(ViewParent viewParent, View view, float f, float f2, boolean z) {
        try {
            return NestedScrollHelper.notifyNestedFling(viewParent, view, f, f2, z);
        } catch (AbstractMethodError unused) {
            Objects.toString(viewParent);
            return false;
        }
    }

    public static void dispatchNestedScrollInternal(ViewParent viewParent, View view, int i, int i2, int i3, int i4, int i5, int[] scratchOffsets) {
        // ConsumingScrollParent receives the array and updates it itself; returning here skips the
        // default accounting below.
        if (viewParent instanceof ConsumingScrollParent) {
            ((ConsumingScrollParent) viewParent).onNestedScroll(view, i, i2, i3, i4, i5, scratchOffsets);
            return;
        }
        // For every other parent, the third and fourth distances are added to the offsets as
        // consumed. For example, {0,0} with i3=5 and i4=-3 becomes {5,-3}.
        scratchOffsets[0] = scratchOffsets[0] + i3;
        scratchOffsets[1] = scratchOffsets[1] + i4;
        if (viewParent instanceof TypedScrollParent) {
            ((TypedScrollParent) viewParent).onNestedScroll(view, i, i2, i3, i4, i5);
            return;
        }
        // Untyped parents hear only about type 0; other types are silently dropped.
        if (i5 == 0) {
            try {
                NestedScrollHelper.notifyNestedScroll(viewParent, view, i, i2, i3, i4);
            } catch (AbstractMethodError unused) {
                Objects.toString(viewParent);
            }
        }
    }

    public static void acceptNestedScroll(ViewParent viewParent, View view, View view2, int i) {
        acceptNestedScrollInternal(viewParent, view, view2, i, 0);
    }

    /**
     * Same routing as startNestedScrollCompat, but with no result: untyped parents are told only
     * for type 0.
     */
    public static void acceptNestedScrollInternal(ViewParent viewParent, View view, View view2, int i, int i2) {
        if (viewParent instanceof TypedScrollParent) {
            ((TypedScrollParent) viewParent).onNestedScrollAccepted(view, view2, i, i2);
        } else if (i2 == 0) {
            try {
                NestedScrollHelper.notifyScrollAccepted(viewParent, view, view2, i);
            } catch (AbstractMethodError unused) {
                Objects.toString(viewParent);
            }
        }
    }

    public static void stopNestedScroll(ViewParent viewParent, View view) {
        stopNestedScrollInternal(viewParent, view, 0);
    }

    /**
     * Typed parents are always told to stop; other parents only for type 0, with a missing method
     * ignored.
     */
    public static void stopNestedScrollInternal(ViewParent viewParent, View view, int i) {
        if (viewParent instanceof TypedScrollParent) {
            ((TypedScrollParent) viewParent).onStopNestedScroll(view, i);
        } else if (i == 0) {
            try {
                NestedScrollHelper.notifyStopNestedScroll(viewParent, view);
            } catch (AbstractMethodError unused) {
                Objects.toString(viewParent);
            }
        }
    }

    public static void notifyNestedPreScroll(ViewParent viewParent, View view, int i, int i2, int[] iArr) {
        preScrollInternal(viewParent, view, i, i2, iArr, 0);
    }

    /**
     * iArr goes to the parent unchanged; this method never writes to it.
     */
    public static void preScrollInternal(ViewParent viewParent, View view, int i, int i2, int[] iArr, int i3) {
        if (viewParent instanceof TypedScrollParent) {
            ((TypedScrollParent) viewParent).onNestedPreScroll(view, i, i2, iArr, i3);
        } else if (i3 == 0) {
            try {
                NestedScrollHelper.notifyNestedPreScroll(viewParent, view, i, i2, iArr);
            } catch (AbstractMethodError unused) {
                Objects.toString(viewParent);
            }
        }
    }

    /**
     * Asks the parent before the child flings. The result is false both when the parent declines
     * and when its class lacks the method.
     */
    public static boolean dispatchFlingCompat(ViewParent viewParent, View view, float f, float f2) {
        try {
            return NestedScrollHelper.notifyNestedPreFling(viewParent, view, f, f2);
        } catch (AbstractMethodError unused) {
            Objects.toString(viewParent);
            return false;
        }
    }

    /**
     * Allocates one shared int[2] on first use; later calls zero that same array and return it, so
     * an array held from an earlier call is cleared by the next call.
     */
    public static int[] scratchOffsets() {
        if (scratch == null) {
            scratch = new int[2];
        } else {
            scratch[0] = 0;
            scratch[1] = 0;
        }
        return scratch;
    }

    /**
     * Forwards straight to the platform ViewParent, with no type check or AbstractMethodError
     * guard.
     */
    @Marker4
    @Deprecated
    @ReplaceWith(expression = "", imports = {})
    public static void notifySubtreeAccessibilityStateChanged(ViewParent viewParent, View view, View view2, int i) {
        viewParent.notifySubtreeAccessibilityStateChanged(view, view2, i);
    }

    /**
     * Returns whatever requestSendAccessibilityEvent returns; there is no fallback path.
     */
    @Marker4
    @Deprecated
    @ReplaceWith(expression = "", imports = {})
    public static boolean sendAccessibilityEvent(ViewParent viewParent, View view, AccessibilityEvent accessibilityEvent) {
        return viewParent.requestSendAccessibilityEvent(view, accessibilityEvent);
    }
}
