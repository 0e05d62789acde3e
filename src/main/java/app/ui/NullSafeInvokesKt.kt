package app.ui

/**
 * Invokes the callback only if every argument is non-null, unpacking them into a typed 5-arity
 * callback. Returns null if any argument is null — the function body is not executed, and the
 * null return is indistinguishable from the body returning null.
 */
inline fun <T1, T2, T3, T4, T5, R> ifAllNotNull5(
    a: T1?,
    b: T2?,
    c: T3?,
    d: T4?,
    e: T5?,
    block: Arity5<T1, T2, T3, T4, T5, R>,
): R? = if (listOf(a, b, c, d, e).all { it != null }) block(a as T1, b as T2, c as T3, d as T4, e as T5) else null

/**
 * Invokes the callback only if every argument is non-null, unpacking them into a typed 4-arity
 * callback. Returns null if any argument is null — the function body is not executed, and the
 * null return is indistinguishable from the body returning null.
 */
inline fun <T1, T2, T3, T4, R> ifAllNotNull4(
    a: T1?,
    b: T2?,
    c: T3?,
    d: T4?,
    block: Arity4<T1, T2, T3, T4, R>,
): R? = if (listOf(a, b, c, d).all { it != null }) block(a as T1, b as T2, c as T3, d as T4) else null

/**
 * Invokes the callback only if every argument is non-null, unpacking them into a typed 2-arity
 * callback. Returns null if any argument is null — the function body is not executed, and the
 * null return is indistinguishable from the body returning null.
 */
inline fun <T1, T2, R> ifAllNotNull2(
    a: T1?,
    b: T2?,
    block: Function2<T1, T2, R>,
): R? = if (listOf(a, b).all { it != null }) block(a as T1, b as T2) else null

/**
 * Invokes the callback only if every argument is non-null, unpacking them into a typed 3-arity
 * callback. Returns null if any argument is null — the function body is not executed, and the
 * null return is indistinguishable from the body returning null.
 */
inline fun <T1, T2, T3, R> ifAllNotNull3(
    a: T1?,
    b: T2?,
    c: T3?,
    block: Function3<T1, T2, T3, R>,
): R? = if (listOf(a, b, c).all { it != null }) block(a as T1, b as T2, c as T3) else null
