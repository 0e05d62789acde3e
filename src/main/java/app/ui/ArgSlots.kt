/*
 * Wraps a scope and a positional argument array and exposes sixteen accessors. Each accessor
 * returns the argument at a fixed index as an AnchorSet. When the array is too short for that
 * index, the accessor uses scope.defaultValue() instead. Index 0 builds the AnchorSet with the
 * constructor; indexes 1 to 15 go through scope.anchorSetOf.
 */
package app.ui

class ArgSlots(
    @JvmField val scope: CounterScope,
    @JvmField val args: Array<Any?>,
) {
    /**
     * Only arg0 passes the raw value straight to the AnchorSet constructor. With an empty args
     * array it returns AnchorSet(scope.defaultValue()).
     */
    fun arg0(): AnchorSet = AnchorSet(if (0 < args.size) args[0] else scope.defaultValue())
    /**
     * The bounds check only tests the array length, so a null element that is present is passed on
     * as null rather than replaced by the default. With args of size 3, arg3 through arg15 all get
     * the default.
     */
    fun arg1(): AnchorSet = scope.anchorSetOf(if (1 < args.size) args[1] else scope.defaultValue())
    fun arg2(): AnchorSet = scope.anchorSetOf(if (2 < args.size) args[2] else scope.defaultValue())
    fun arg3(): AnchorSet = scope.anchorSetOf(if (3 < args.size) args[3] else scope.defaultValue())
    fun arg4(): AnchorSet = scope.anchorSetOf(if (4 < args.size) args[4] else scope.defaultValue())
    fun arg5(): AnchorSet = scope.anchorSetOf(if (5 < args.size) args[5] else scope.defaultValue())
    fun arg6(): AnchorSet = scope.anchorSetOf(if (6 < args.size) args[6] else scope.defaultValue())
    fun arg7(): AnchorSet = scope.anchorSetOf(if (7 < args.size) args[7] else scope.defaultValue())
    fun arg8(): AnchorSet = scope.anchorSetOf(if (8 < args.size) args[8] else scope.defaultValue())
    fun arg9(): AnchorSet = scope.anchorSetOf(if (9 < args.size) args[9] else scope.defaultValue())
    fun arg10(): AnchorSet = scope.anchorSetOf(if (10 < args.size) args[10] else scope.defaultValue())
    fun arg11(): AnchorSet = scope.anchorSetOf(if (11 < args.size) args[11] else scope.defaultValue())
    fun arg12(): AnchorSet = scope.anchorSetOf(if (12 < args.size) args[12] else scope.defaultValue())
    fun arg13(): AnchorSet = scope.anchorSetOf(if (13 < args.size) args[13] else scope.defaultValue())
    fun arg14(): AnchorSet = scope.anchorSetOf(if (14 < args.size) args[14] else scope.defaultValue())
    fun arg15(): AnchorSet = scope.anchorSetOf(if (15 < args.size) args[15] else scope.defaultValue())
}
