package app.ui

import android.util.Pair

inline fun <F, S> Pair4<out F, out S>.toTuple(): Pair7<F, S> =
    Pair7(first, second)

inline operator fun <F, S> Pair7<F, S>.component2(): S =
    second

inline fun <F, S> Pair7<F, S>.toKotlinPair(): Pair4<F, S> =
    Pair4(first, second)

inline operator fun <F, S> Pair7<F, S>.component1(): F =
    first

inline fun <F, S> Pair4<out F, out S>.toAndroidPair(): Pair<F, S> =
    Pair(first, second)

inline operator fun <F, S> Pair<F, S>.component1(): F =
    first

inline operator fun <F, S> Pair<F, S>.component2(): S =
    second

inline fun <F, S> Pair<F, S>.toKotlinPair(): Pair4<F, S> =
    Pair4(first, second)
