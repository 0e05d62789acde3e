/*
 * Wraps a NativeObject and exposes its state, an enabled flag and an overlap test, all backed by
 * external native functions. The constructor reads the state code and the enabled flag once,
 * through the companion's static wrappers, and caches them. The instance methods route through
 * dispatch, and the static wrappers route through dispatchStatic, which calls the matching
 * external function. Both dispatchers reduce the id by a runtime seed, so the branch a fixed id
 * reaches depends on that seed. An id that reduces to no branch yields null, which fails the casts
 * in the typed callers.
 */
package app.ui

import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.cava.NativeObject
import kotlin.jvm.JvmStatic

@OpenForTesting
public class NativeBridge5(nativeObject: NativeObject) {
    private final val nativeObject: NativeObject

    private final val enabled: Boolean

    private final val state: ScanEvent

    init {
        this.nativeObject = nativeObject;
        // The native state code is used directly as an index into ScanEvent.values(); a code below
        // 0 or at least the entry count throws ArrayIndexOutOfBoundsException during construction.
        this.state = ScanEvent.values()[readStateCode(nativeObject)];
        this.enabled = isEnabled(nativeObject);
    }

    public fun overlaps(other: NativeBridge5?): Boolean {
        return this.dispatch(259081, other) as Boolean;
    }

    public fun getState(): ScanEvent {
        return this.dispatch(39859) as ScanEvent;
    }

    public fun isEnabled(): Boolean {
        return this.dispatch(53146) as Boolean;
    }

    public fun getNativeObject(): NativeObject {
        return this.dispatch(604516) as NativeObject;
    }

    public fun reset() {
        this.dispatch(292297);
    }

    /**
     * Passes any caller-chosen id to dispatch, so every dispatch branch is reachable from outside
     * with an id that reduces to it.
     */
    public fun invokeMember(id: Int, vararg args: Any?): Any? {
        return this.dispatch(id, *args);
    }

    // Member ids are reduced by a runtime seed before they select a branch.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        var result: Any? = null;
        when (id % (0x866613cd.toInt() xor SlotStore.seedValue())) {
            1 -> result = this.state;
            2 -> result = this.enabled;
            3 -> result = this.nativeObject;
            4 -> {
                val other = args[0] as NativeBridge5?;
                // A null other counts as not overlapping and never reaches native code; otherwise
                // the two wrapped native objects are compared through the static overlaps.
                result = if (other != null) overlaps(this.nativeObject, other.nativeObject) else false;
            }
            5 -> decodeState(this.nativeObject);
            else -> return null;
        }
        return result;
    }

    public companion object {
        @JvmStatic
        public external fun decodeStateNative(nativeObject: NativeObject?): Int

        @JvmStatic
        public fun decodeState(nativeObject: NativeObject): Int {
            return dispatchStatic(471664, nativeObject) as Int;
        }

        @JvmStatic
        public fun overlaps(a: NativeObject?, b: NativeObject?): Boolean {
            return dispatchStatic(205943, a, b) as Boolean;
        }

        @JvmStatic
        public external fun overlapsNative(first: NativeObject?, second: NativeObject?): Boolean

        @JvmStatic
        public fun readStateCode(nativeObject: NativeObject): Int {
            return dispatchStatic(651022, nativeObject) as Int;
        }

        @JvmStatic
        public external fun readStateCodeNative(nativeObject: NativeObject?): Int

        @JvmStatic
        public fun isEnabled(nativeObject: NativeObject): Boolean {
            return dispatchStatic(564664, nativeObject) as Boolean;
        }

        @JvmStatic
        public external fun isEnabledNative(nativeObject: NativeObject?): Boolean

        @JvmStatic
        public fun dispatchStatic(reason: Int, vararg varargs: Any?): Any? {
            // Arguments are read by position and cast to NativeObject?, so null reaches the native
            // side unchanged; the overlap branch needs at least two varargs.
            when (reason % (0x866613cd.toInt() xor SlotStore.seedValue())) {
                8 -> return readStateCodeNative(varargs[0] as NativeObject?);
                9 -> return isEnabledNative(varargs[0] as NativeObject?);
                10 -> return overlapsNative(
                        varargs[0] as NativeObject?,
                        varargs[1] as NativeObject?
                    );
                11 -> return decodeStateNative(varargs[0] as NativeObject?);
                else -> return null;
            }
        }
    }
}
