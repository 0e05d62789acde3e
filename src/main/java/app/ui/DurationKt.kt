/*
 * Top-level functions grouped under the JVM class name DurationKt, each passing its arguments
 * unchanged to a matching static helper on CoroutineScope and returning that helper's result. All
 * of them except awaitPassDefault carry the Java Deprecated annotation. Most take a CoroutineScope
 * plus one Long, Int, Float or UnitRect value, while runTimedLegacy and runLimitedLegacy take a
 * time, a suspending block and the caller's continuation.
 */
@file:JvmName("DurationKt")

package app.ui

// Static forwarders to the static helpers of CoroutineScope

@java.lang.Deprecated
fun addLong(scope: CoroutineScope, value: Long): Long {
    return CoroutineScope.addLong(scope, value)
}

@java.lang.Deprecated
fun floatOfInt(scope: CoroutineScope, value: Long): Float {
    return CoroutineScope.floatOfInt(scope, value)
}

@java.lang.Deprecated
fun fromFloat(scope: CoroutineScope, value: Float): Long {
    return CoroutineScope.fromFloat(scope, value)
}

@java.lang.Deprecated
fun extent(scope: CoroutineScope): Long {
    return CoroutineScope.extent(scope)
}

@java.lang.Deprecated
fun minusLong(scope: CoroutineScope, value: Long): Long {
    return CoroutineScope.minusLong(scope, value)
}

@java.lang.Deprecated
fun floatToLong(scope: CoroutineScope, value: Float): Long {
    return CoroutineScope.floatToLong(scope, value)
}

/**
 * Forwards mask and marker untouched, so which parameters fall back to defaults is decided
 * entirely by CoroutineScope.awaitDefault.
 */
fun awaitPassDefault(scope: CoroutineScope, pass: PointerPass?, continuation: Continuation<*>?, mask: Int, marker: Any?): Any? {
    return CoroutineScope.awaitDefault(scope, pass, continuation, mask, marker)
}

@java.lang.Deprecated
fun convertRect(scope: CoroutineScope, rect: UnitRect): ScaledRect {
    return CoroutineScope.convertRect(scope, rect)
}

@java.lang.Deprecated
fun longToInt(scope: CoroutineScope, value: Long): Int {
    return CoroutineScope.longToInt(scope, value)
}

@java.lang.Deprecated
fun adjustFloat(scope: CoroutineScope, value: Float): Float {
    return CoroutineScope.adjustFloat(scope, value)
}

@java.lang.Deprecated
fun toFloatSeconds(scope: CoroutineScope, value: Long): Float {
    return CoroutineScope.toFloatSeconds(scope, value)
}

@java.lang.Deprecated
fun toLong(scope: CoroutineScope, value: Float): Int {
    return CoroutineScope.toLong(scope, value)
}

@java.lang.Deprecated
fun transformFloat(scope: CoroutineScope, value: Float): Float {
    return CoroutineScope.transformFloat(scope, value)
}

@java.lang.Deprecated
fun <T> runTimedLegacy(
    scope: CoroutineScope,
    time: Long,
    block: Function2<in CoroutineScope, in Continuation<in T>, out Any?>,
    continuation: Continuation<in T>
): Any? {
    // Takes the continuation explicitly and returns Any?, which is the shape of a compiled suspend
    // call, so it can be invoked from Java.
    return CoroutineScope.runTimedLegacy(scope, time, block, continuation)
}

@java.lang.Deprecated
fun <T> runLimitedLegacy(
    scope: CoroutineScope,
    time: Long,
    block: Function2<in CoroutineScope, in Continuation<in T>, out Any?>,
    continuation: Continuation<in T>
): Any? {
    // Same shape as runTimedLegacy, but forwarding to runLimitedLegacy.
    return CoroutineScope.runLimitedLegacy(scope, time, block, continuation)
}

@java.lang.Deprecated
fun intToFloat(scope: CoroutineScope, value: Int): Float {
    return CoroutineScope.intToFloat(scope, value)
}

@java.lang.Deprecated
fun intToLong(scope: CoroutineScope, value: Int): Long {
    return CoroutineScope.intToLong(scope, value)
}
