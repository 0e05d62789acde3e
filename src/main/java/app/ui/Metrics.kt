/*
 * Value holder pairing a float with a packed point and a source.
 */
package app.ui

data class Metrics(val value: Float, val packedPoint: PackedPoint, val source: ValueSource<Float>)
