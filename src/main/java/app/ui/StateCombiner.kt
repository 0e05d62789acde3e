/*
 * Merges the color alpha and offset combinations, both made with the matcher, with the format's
 * size spec.
 */
package app.ui

fun StateCombiner(m: Matcher2, f: MediaFormat2): Any {
    var r = merge(
        combine(Color2.alphaOf(f.getColor()), source(Color2.default), m),
        combine(Offset.origin(f.getOffset()), target(Offset.default), m),
        sizeSpec(f.getSize())
    )

    return r
}
