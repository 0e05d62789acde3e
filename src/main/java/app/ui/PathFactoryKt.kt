/*
 * Builds a PathSegmentIterator2 over an android Path, either with default settings or with an
 * explicit conversion mode and a precision that defaults to 0.25.
 */
package app.ui

import android.graphics.Path

fun createIterator(path: Path): PathSegmentIterator2 {
    return PathSegmentIterator2(path = path)
}

fun createIteratorWithMode(
    path: Path,
    conversionMode: ConversionMode,
    defaultPrecision: Float = 0.25f,
): PathSegmentIterator2 {
    return PathSegmentIterator2(path, conversionMode, defaultPrecision)
}
