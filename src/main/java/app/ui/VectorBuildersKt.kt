/*
 * Factory helpers for VectorBuilder: a shared default instance, fresh builders, builders filled by
 * a caller lambda, and fixed-arity overloads that add one to five color-stop pairs in argument
 * order.
 */
package app.ui

@JvmField
val defaultVectorBuilder: VectorBuilder = VectorBuilder(0)

fun getDefaultBuilder(): Vector = defaultVectorBuilder

/**
 * Returns that same shared instance, not a new one.
 */
fun defaultVector(): Vector = getDefaultBuilder()

fun newBuilder(): VectorBuilder = VectorBuilder()

/**
 * Creates a fresh builder on each call, lets the lambda fill it, and then returns it.
 */
fun buildVector(builder: SingleArgFunction<VectorBuilder, kotlin.Unit>): Vector = newBuilder().apply { builder.invoke(this) }

/**
 * Same as above, except builderSize is passed to the constructor instead of using the no-argument
 * one.
 */
fun buildVector(builderSize: Int, builder: SingleArgFunction<VectorBuilder, kotlin.Unit>): Vector = VectorBuilder(builderSize).apply { builder.invoke(this) }

/**
 * Each builderOf overload has a vectorOf twin with an identical body; they differ only in the
 * declared return type, VectorBuilder versus Vector.
 */
fun builderOf(color: Long, stop: Float): VectorBuilder = VectorBuilder().apply {
    add(color, stop)
}

fun vectorOf(color: Long, stop: Float): Vector = VectorBuilder().apply {
    add(color, stop)
}

fun builderOf(color0: Long, stop0: Float, color1: Long, stop1: Float): VectorBuilder = VectorBuilder().apply {
    add(color0, stop0)
    add(color1, stop1)
}

/**
 * Pairs are added in argument order, so (c0, 0f, c1, 1f) adds c0 at stop 0 and then c1 at stop 1.
 */
fun vectorOf(color0: Long, stop0: Float, color1: Long, stop1: Float): Vector = VectorBuilder().apply {
    add(color0, stop0)
    add(color1, stop1)
}

fun builderOf(color0: Long, stop0: Float, color1: Long, stop1: Float, color2: Long, stop2: Float): VectorBuilder = VectorBuilder().apply {
    add(color0, stop0)
    add(color1, stop1)
    add(color2, stop2)
}

fun vectorOf(color0: Long, stop0: Float, color1: Long, stop1: Float, color2: Long, stop2: Float): Vector = VectorBuilder().apply {
    add(color0, stop0)
    add(color1, stop1)
    add(color2, stop2)
}

fun builderOf(color0: Long, stop0: Float, color1: Long, stop1: Float, color2: Long, stop2: Float, color3: Long, stop3: Float): VectorBuilder = VectorBuilder().apply {
    add(color0, stop0)
    add(color1, stop1)
    add(color2, stop2)
    add(color3, stop3)
}

fun vectorOf(color0: Long, stop0: Float, color1: Long, stop1: Float, color2: Long, stop2: Float, color3: Long, stop3: Float): Vector = VectorBuilder().apply {
    add(color0, stop0)
    add(color1, stop1)
    add(color2, stop2)
    add(color3, stop3)
}

/**
 * Five pairs is the largest fixed overload; for more pairs, use buildVector with a lambda.
 */
fun builderOf(color0: Long, stop0: Float, color1: Long, stop1: Float, color2: Long, stop2: Float, color3: Long, stop3: Float, color4: Long, stop4: Float): VectorBuilder = VectorBuilder().apply {
    add(color0, stop0)
    add(color1, stop1)
    add(color2, stop2)
    add(color3, stop3)
    add(color4, stop4)
}

fun vectorOf(color0: Long, stop0: Float, color1: Long, stop1: Float, color2: Long, stop2: Float, color3: Long, stop3: Float, color4: Long, stop4: Float): Vector = VectorBuilder().apply {
    add(color0, stop0)
    add(color1, stop1)
    add(color2, stop2)
    add(color3, stop3)
    add(color4, stop4)
}
