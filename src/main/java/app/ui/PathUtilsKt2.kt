/*
 * Converts between android.graphics.Path and the Canvas2 type through ArrayPathWrapper, and maps
 * PathDirection values to the platform enum.
 */
package app.ui

import android.graphics.Path

fun newPathWrapper(): Canvas2 {
    return ArrayPathWrapper()
}

fun unwrapPath(race: Canvas2): Path {
    // Only an ArrayPathWrapper can be unwrapped, and any other Canvas2 throws
    // UnsupportedOperationException.
    if (race is ArrayPathWrapper) {
        return race.internalPath
    }
    throw UnsupportedOperationException("")
}

fun directionOf(counter: PathDirection): Path.Direction {
    // The when is exhaustive over both PathDirection values, so there is no fallback branch.
    return when (counter) {
        PathDirection.CounterClockwise -> Path.Direction.CCW
        PathDirection.Clockwise -> Path.Direction.CW
    }
}

fun wrapPath(path: Path): Canvas2 {
    return ArrayPathWrapper(path)
}

fun failWith(indent: String): Nothing {
    throw IllegalStateException(indent)
}

fun toPlatformDirection(counter: PathDirection): Path.Direction {
    return directionOf(counter)
}
