/*
 * A Region2 built from a seed and a from/to pair, with null as its last argument, that also
 * carries a scale.
 */
package app.ui

internal class ScanRange(seed: Long, from: Int, to: Int, val scale: Float) : Region2(seed, from, to, null)
